/*
 * Holds a set of String constants, each set once to whatever StringDecoder.decode returns for its
 * literal argument, plus one group of int constants. The strings sit in ten nested interfaces of
 * different sizes and one field on the outer interface, and callers reach each by a qualified name
 * such as EncodedStringsH.encodedText42. Each of those eleven interfaces runs its own static
 * initialization the first time a caller reads one of its String fields, and only then calls
 * decode for that interface's fields. The int group holds compile-time constants, which are copied
 * into the code that reads them, so reading them never starts any initialization here.
 */
package unnamed;

/**
 * A class that implements EncodedStrings can use encodedText0 by its simple name, but the nested
 * interfaces are not inherited as fields, so their members still need a qualifier such as
 * EncodedStringsB.encodedText5. Reading a nested member does not initialize this outer interface,
 * and reading this interface's field does not initialize any nested one.
 */
public interface EncodedStrings {
    /**
     * The initializer runs once, on the first read of EncodedStrings.encodedText0, and every later
     * reader gets that same String reference. If decode throws here, the JVM reports
     * ExceptionInInitializerError on that first read and NoClassDefFoundError on every later
     * attempt to use the interface.
     */
    public static final String encodedText0 = StringDecoder.decode("");

    /**
     * Nested interfaces are implicitly static members with their own initialization. The first
     * read of any of EncodedStringsA's four fields calls decode for all four, top to bottom,
     * before the read returns. Decode is not called for any other group's fields.
     */
    interface EncodedStringsA {
        /**
         * Inside EncodedStringsA the simple name encodedText0 means this field and shadows the
         * outer EncodedStrings.encodedText0. Code placed in this interface that needs the outer
         * value must write EncodedStrings.encodedText0.
         */
        public static final String encodedText0 = StringDecoder.decode("");

        /**
         * Initializers run in textual order. A new initializer here that reads
         * EncodedStringsA.encodedText0 sees its value already set. One that reads
         * EncodedStringsA.encodedText3 through its qualified name would see null, because that
         * field is assigned further down.
         */
        public static final String encodedText1 = StringDecoder.decode("");

        public static final String encodedText2 = StringDecoder.decode("");

        public static final String encodedText3 = StringDecoder.decode("");
    }

    interface EncodedStringsB {
        /**
         * EncodedStringsB holds eight fields numbered 0 to 7. Asking for any one of them, for
         * example encodedText6, triggers all eight decode calls in order, so a failure in
         * encodedText0's call also makes encodedText6 unreachable.
         */
        public static final String encodedText0 = StringDecoder.decode("");

        public static final String encodedText1 = StringDecoder.decode("");

        public static final String encodedText2 = StringDecoder.decode("");

        public static final String encodedText3 = StringDecoder.decode("");

        public static final String encodedText4 = StringDecoder.decode("");

        public static final String encodedText5 = StringDecoder.decode("");

        public static final String encodedText6 = StringDecoder.decode("");

        public static final String encodedText7 = StringDecoder.decode("");
    }

    interface EncodedStringsC {
        /**
         * EncodedStringsC has three fields, 0 to 2. Numbering restarts at 0 in every nested
         * interface, so the same simple name names different values in different groups, and the
         * qualifier alone decides which one is read.
         */
        public static final String encodedText0 = StringDecoder.decode("");

        public static final String encodedText1 = StringDecoder.decode("");

        public static final String encodedText2 = StringDecoder.decode("");
    }

    interface EncodedStringsD {
        /**
         * EncodedStringsD holds five fields, numbered 0 to 4. Adding a field at the end keeps the
         * existing names bound to the same arguments. Renumbering would change which literal each
         * caller's name is bound to.
         */
        public static final String encodedText0 = StringDecoder.decode("");

        public static final String encodedText1 = StringDecoder.decode("");

        public static final String encodedText2 = StringDecoder.decode("");

        public static final String encodedText3 = StringDecoder.decode("");

        public static final String encodedText4 = StringDecoder.decode("");
    }

    interface EncodedStringsE {
        /**
         * EncodedStringsE holds four fields, numbered 0 to 3. When several threads read one of
         * them at the same moment, the JVM's initialization lock lets only one thread run the four
         * decode calls. The others wait and then see the finished values.
         */
        public static final String encodedText0 = StringDecoder.decode("");

        public static final String encodedText1 = StringDecoder.decode("");

        public static final String encodedText2 = StringDecoder.decode("");

        public static final String encodedText3 = StringDecoder.decode("");
    }

    interface EncodedStringsF {
        /**
         * EncodedStringsF has the same four-field shape as E and A. Each of these groups
         * initializes on its own, so a first read of F.encodedText1 does not run E's or A's decode
         * calls.
         */
        public static final String encodedText0 = StringDecoder.decode("");

        public static final String encodedText1 = StringDecoder.decode("");

        public static final String encodedText2 = StringDecoder.decode("");

        public static final String encodedText3 = StringDecoder.decode("");
    }

    interface EncodedStringsG {
        /**
         * EncodedStringsG holds sixteen fields, numbered 0 to 15. All sixteen decode calls run as
         * one unit during G's initialization, and their cost falls on whichever caller first reads
         * any G field.
         */
        public static final String encodedText0 = StringDecoder.decode("");

        public static final String encodedText1 = StringDecoder.decode("");

        public static final String encodedText2 = StringDecoder.decode("");

        public static final String encodedText3 = StringDecoder.decode("");

        public static final String encodedText4 = StringDecoder.decode("");

        public static final String encodedText5 = StringDecoder.decode("");

        public static final String encodedText6 = StringDecoder.decode("");

        public static final String encodedText7 = StringDecoder.decode("");

        public static final String encodedText8 = StringDecoder.decode("");

        public static final String encodedText9 = StringDecoder.decode("");

        public static final String encodedText10 = StringDecoder.decode("");

        public static final String encodedText11 = StringDecoder.decode("");

        public static final String encodedText12 = StringDecoder.decode("");

        public static final String encodedText13 = StringDecoder.decode("");

        public static final String encodedText14 = StringDecoder.decode("");

        /**
         * encodedText15 is the last field of G. An initializer added after it could read all
         * sixteen earlier values, because they are already assigned by the time it runs.
         */
        public static final String encodedText15 = StringDecoder.decode("");
    }

    interface EncodedStringsH {
        /**
         * EncodedStringsH is the largest group, with 139 fields numbered 0 to 138. The first read
         * of any member, even encodedText0, waits for all 139 decode calls. If StringDecoder's own
         * setup reads a field of this interface on the same thread, that read sees null, because
         * the JVM hands a half-initialized interface back to the thread that is initializing it.
         */
        public static final String encodedText0 = StringDecoder.decode("");

        public static final String encodedText1 = StringDecoder.decode("");

        public static final String encodedText2 = StringDecoder.decode("");

        public static final String encodedText3 = StringDecoder.decode("");

        public static final String encodedText4 = StringDecoder.decode("");

        public static final String encodedText5 = StringDecoder.decode("");

        public static final String encodedText6 = StringDecoder.decode("");

        public static final String encodedText7 = StringDecoder.decode("");

        public static final String encodedText8 = StringDecoder.decode("");

        public static final String encodedText9 = StringDecoder.decode("");

        public static final String encodedText10 = StringDecoder.decode("");

        public static final String encodedText11 = StringDecoder.decode("");

        public static final String encodedText12 = StringDecoder.decode("");

        public static final String encodedText13 = StringDecoder.decode("");

        public static final String encodedText14 = StringDecoder.decode("");

        public static final String encodedText15 = StringDecoder.decode("");

        public static final String encodedText16 = StringDecoder.decode("");

        public static final String encodedText17 = StringDecoder.decode("");

        public static final String encodedText18 = StringDecoder.decode("");

        public static final String encodedText19 = StringDecoder.decode("");

        public static final String encodedText20 = StringDecoder.decode("");

        public static final String encodedText21 = StringDecoder.decode("");

        public static final String encodedText22 = StringDecoder.decode("");

        public static final String encodedText23 = StringDecoder.decode("");

        public static final String encodedText24 = StringDecoder.decode("");

        public static final String encodedText25 = StringDecoder.decode("");

        public static final String encodedText26 = StringDecoder.decode("");

        public static final String encodedText27 = StringDecoder.decode("");

        public static final String encodedText28 = StringDecoder.decode("");

        public static final String encodedText29 = StringDecoder.decode("");

        public static final String encodedText30 = StringDecoder.decode("");

        public static final String encodedText31 = StringDecoder.decode("");

        public static final String encodedText32 = StringDecoder.decode("");

        public static final String encodedText33 = StringDecoder.decode("");

        public static final String encodedText34 = StringDecoder.decode("");

        public static final String encodedText35 = StringDecoder.decode("");

        public static final String encodedText36 = StringDecoder.decode("");

        public static final String encodedText37 = StringDecoder.decode("");

        public static final String encodedText38 = StringDecoder.decode("");

        public static final String encodedText39 = StringDecoder.decode("");

        public static final String encodedText40 = StringDecoder.decode("");

        public static final String encodedText41 = StringDecoder.decode("");

        public static final String encodedText42 = StringDecoder.decode("");

        public static final String encodedText43 = StringDecoder.decode("");

        public static final String encodedText44 = StringDecoder.decode("");

        public static final String encodedText45 = StringDecoder.decode("");

        public static final String encodedText46 = StringDecoder.decode("");

        public static final String encodedText47 = StringDecoder.decode("");

        public static final String encodedText48 = StringDecoder.decode("");

        public static final String encodedText49 = StringDecoder.decode("");

        public static final String encodedText50 = StringDecoder.decode("");

        public static final String encodedText51 = StringDecoder.decode("");

        public static final String encodedText52 = StringDecoder.decode("");

        public static final String encodedText53 = StringDecoder.decode("");

        public static final String encodedText54 = StringDecoder.decode("");

        public static final String encodedText55 = StringDecoder.decode("");

        public static final String encodedText56 = StringDecoder.decode("");

        public static final String encodedText57 = StringDecoder.decode("");

        public static final String encodedText58 = StringDecoder.decode("");

        public static final String encodedText59 = StringDecoder.decode("");

        public static final String encodedText60 = StringDecoder.decode("");

        public static final String encodedText61 = StringDecoder.decode("");

        public static final String encodedText62 = StringDecoder.decode("");

        public static final String encodedText63 = StringDecoder.decode("");

        public static final String encodedText64 = StringDecoder.decode("");

        public static final String encodedText65 = StringDecoder.decode("");

        public static final String encodedText66 = StringDecoder.decode("");

        public static final String encodedText67 = StringDecoder.decode("");

        public static final String encodedText68 = StringDecoder.decode("");

        public static final String encodedText69 = StringDecoder.decode("");

        /**
         * Fields in the middle of H are set only after every field above them. If decode throws
         * for one of them, H's initialization stops there, and all 139 names become unusable, not
         * just the later ones.
         */
        public static final String encodedText70 = StringDecoder.decode("");

        public static final String encodedText71 = StringDecoder.decode("");

        public static final String encodedText72 = StringDecoder.decode("");

        public static final String encodedText73 = StringDecoder.decode("");

        public static final String encodedText74 = StringDecoder.decode("");

        public static final String encodedText75 = StringDecoder.decode("");

        public static final String encodedText76 = StringDecoder.decode("");

        public static final String encodedText77 = StringDecoder.decode("");

        public static final String encodedText78 = StringDecoder.decode("");

        public static final String encodedText79 = StringDecoder.decode("");

        public static final String encodedText80 = StringDecoder.decode("");

        public static final String encodedText81 = StringDecoder.decode("");

        public static final String encodedText82 = StringDecoder.decode("");

        public static final String encodedText83 = StringDecoder.decode("");

        public static final String encodedText84 = StringDecoder.decode("");

        public static final String encodedText85 = StringDecoder.decode("");

        public static final String encodedText86 = StringDecoder.decode("");

        public static final String encodedText87 = StringDecoder.decode("");

        public static final String encodedText88 = StringDecoder.decode("");

        public static final String encodedText89 = StringDecoder.decode("");

        public static final String encodedText90 = StringDecoder.decode("");

        public static final String encodedText91 = StringDecoder.decode("");

        public static final String encodedText92 = StringDecoder.decode("");

        public static final String encodedText93 = StringDecoder.decode("");

        public static final String encodedText94 = StringDecoder.decode("");

        public static final String encodedText95 = StringDecoder.decode("");

        public static final String encodedText96 = StringDecoder.decode("");

        public static final String encodedText97 = StringDecoder.decode("");

        public static final String encodedText98 = StringDecoder.decode("");

        public static final String encodedText99 = StringDecoder.decode("");

        public static final String encodedText100 = StringDecoder.decode("");

        public static final String encodedText101 = StringDecoder.decode("");

        public static final String encodedText102 = StringDecoder.decode("");

        public static final String encodedText103 = StringDecoder.decode("");

        public static final String encodedText104 = StringDecoder.decode("");

        public static final String encodedText105 = StringDecoder.decode("");

        public static final String encodedText106 = StringDecoder.decode("");

        public static final String encodedText107 = StringDecoder.decode("");

        public static final String encodedText108 = StringDecoder.decode("");

        public static final String encodedText109 = StringDecoder.decode("");

        public static final String encodedText110 = StringDecoder.decode("");

        public static final String encodedText111 = StringDecoder.decode("");

        public static final String encodedText112 = StringDecoder.decode("");

        public static final String encodedText113 = StringDecoder.decode("");

        public static final String encodedText114 = StringDecoder.decode("");

        public static final String encodedText115 = StringDecoder.decode("");

        public static final String encodedText116 = StringDecoder.decode("");

        public static final String encodedText117 = StringDecoder.decode("");

        public static final String encodedText118 = StringDecoder.decode("");

        public static final String encodedText119 = StringDecoder.decode("");

        public static final String encodedText120 = StringDecoder.decode("");

        public static final String encodedText121 = StringDecoder.decode("");

        public static final String encodedText122 = StringDecoder.decode("");

        public static final String encodedText123 = StringDecoder.decode("");

        public static final String encodedText124 = StringDecoder.decode("");

        public static final String encodedText125 = StringDecoder.decode("");

        public static final String encodedText126 = StringDecoder.decode("");

        public static final String encodedText127 = StringDecoder.decode("");

        public static final String encodedText128 = StringDecoder.decode("");

        public static final String encodedText129 = StringDecoder.decode("");

        public static final String encodedText130 = StringDecoder.decode("");

        public static final String encodedText131 = StringDecoder.decode("");

        public static final String encodedText132 = StringDecoder.decode("");

        public static final String encodedText133 = StringDecoder.decode("");

        public static final String encodedText134 = StringDecoder.decode("");

        public static final String encodedText135 = StringDecoder.decode("");

        public static final String encodedText136 = StringDecoder.decode("");

        public static final String encodedText137 = StringDecoder.decode("");

        /**
         * encodedText138 is the highest index in H. Any code that steps through these names by
         * number has 0 to 138 as its range.
         */
        public static final String encodedText138 = StringDecoder.decode("");
    }

    interface EncodedStringsI {
        /**
         * EncodedStringsI holds twenty-seven fields, numbered 0 to 26. Its initialization does not
         * depend on H's, so I's values can be read even if H has failed to initialize.
         */
        public static final String encodedText0 = StringDecoder.decode("");

        public static final String encodedText1 = StringDecoder.decode("");

        public static final String encodedText2 = StringDecoder.decode("");

        public static final String encodedText3 = StringDecoder.decode("");

        public static final String encodedText4 = StringDecoder.decode("");

        public static final String encodedText5 = StringDecoder.decode("");

        public static final String encodedText6 = StringDecoder.decode("");

        public static final String encodedText7 = StringDecoder.decode("");

        public static final String encodedText8 = StringDecoder.decode("");

        public static final String encodedText9 = StringDecoder.decode("");

        public static final String encodedText10 = StringDecoder.decode("");

        public static final String encodedText11 = StringDecoder.decode("");

        public static final String encodedText12 = StringDecoder.decode("");

        public static final String encodedText13 = StringDecoder.decode("");

        public static final String encodedText14 = StringDecoder.decode("");

        public static final String encodedText15 = StringDecoder.decode("");

        public static final String encodedText16 = StringDecoder.decode("");

        public static final String encodedText17 = StringDecoder.decode("");

        public static final String encodedText18 = StringDecoder.decode("");

        public static final String encodedText19 = StringDecoder.decode("");

        public static final String encodedText20 = StringDecoder.decode("");

        public static final String encodedText21 = StringDecoder.decode("");

        public static final String encodedText22 = StringDecoder.decode("");

        public static final String encodedText23 = StringDecoder.decode("");

        public static final String encodedText24 = StringDecoder.decode("");

        public static final String encodedText25 = StringDecoder.decode("");

        /**
         * encodedText26 closes I. A caller that reads I.encodedText26 first still pays for the
         * twenty-six calls above it, because the whole interface initializes at once.
         */
        public static final String encodedText26 = StringDecoder.decode("");
    }

    interface EncodedStringsJ {
        /**
         * EncodedStringsJ holds twenty-five fields, numbered 0 to 24, and follows the same pattern
         * as the other string groups: one decode call per field, all run when J is first read.
         */
        public static final String encodedText0 = StringDecoder.decode("");

        public static final String encodedText1 = StringDecoder.decode("");

        public static final String encodedText2 = StringDecoder.decode("");

        public static final String encodedText3 = StringDecoder.decode("");

        public static final String encodedText4 = StringDecoder.decode("");

        public static final String encodedText5 = StringDecoder.decode("");

        public static final String encodedText6 = StringDecoder.decode("");

        public static final String encodedText7 = StringDecoder.decode("");

        public static final String encodedText8 = StringDecoder.decode("");

        public static final String encodedText9 = StringDecoder.decode("");

        public static final String encodedText10 = StringDecoder.decode("");

        public static final String encodedText11 = StringDecoder.decode("");

        public static final String encodedText12 = StringDecoder.decode("");

        public static final String encodedText13 = StringDecoder.decode("");

        public static final String encodedText14 = StringDecoder.decode("");

        public static final String encodedText15 = StringDecoder.decode("");

        public static final String encodedText16 = StringDecoder.decode("");

        public static final String encodedText17 = StringDecoder.decode("");

        public static final String encodedText18 = StringDecoder.decode("");

        public static final String encodedText19 = StringDecoder.decode("");

        public static final String encodedText20 = StringDecoder.decode("");

        public static final String encodedText21 = StringDecoder.decode("");

        public static final String encodedText22 = StringDecoder.decode("");

        public static final String encodedText23 = StringDecoder.decode("");

        /**
         * encodedText24 is the last String field in the file. After J's initializer finishes,
         * every J field holds its final reference, and none can be reassigned.
         */
        public static final String encodedText24 = StringDecoder.decode("");
    }

    /**
     * All six fields are constant variables set from int literals. The compiler copies their
     * values into every class that uses them, so reading them does not initialize this interface,
     * and changing a value takes effect only after every user is recompiled. Because they are
     * constants, they may also serve as switch case labels.
     */
    interface EncodedIntConstants {
        /**
         * Each name's digit matches its value, even though the fields are declared in the order 1,
         * 3, 5, 4, 2, 0. Moving these lines changes nothing, since no value here depends on
         * another.
         */
        public static final int encodedInt1 = 1;

        public static final int encodedInt3 = 3;

        public static final int encodedInt5 = 5;

        public static final int encodedInt4 = 4;

        public static final int encodedInt2 = 2;

        /**
         * Together the six fields cover every integer from 0 to 5 exactly once, so no two names
         * share a value.
         */
        public static final int encodedInt0 = 0;
    }
}
