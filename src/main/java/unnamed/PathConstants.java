/*
 * Holds shared constants as fields of a top-level interface and its nested interfaces, all of them
 * implicitly public, static and final. The int members are compile-time constants, so javac copies
 * their values into every class that reads them. Each String member is instead filled by a
 * StringDecoder.decode call when its interface is first initialized, so those strings are set at
 * run time and are not copied into callers. The separator comes from File.separator, and nothing
 * in this file ties one group's numbers to another's.
 */
package unnamed;

import java.io.File;

public interface PathConstants {
    /**
     * Set by a method call, so this is not a compile-time constant and cannot serve as a switch
     * case label. The decode call runs while PathConstants itself is being initialized.
     */
    String first = StringDecoder.decode("");

    /**
     * Initialized after first, in textual order, within the same static initialization. An
     * exception thrown by decode here would make initialization of the whole interface fail, and
     * later reads would fail too.
     */
    String third = StringDecoder.decode("");

    // Separator used in file paths (e.g. "/" or "\")
    String separator = File.separator;

    /**
     * Nested interfaces are implicitly static, so callers reach these fields as
     * PathConstants.ConstantSet01.TEXT_1. Each nested interface is initialized on its own, the
     * first time one of its String fields is read.
     */
    interface ConstantSet01 {
        String TEXT_1 = StringDecoder.decode("");
        String TEXT_2 = StringDecoder.decode("");
    }

    interface ConstantSet02 {
        String TEXT_1 = StringDecoder.decode("");
        String TEXT_2 = StringDecoder.decode("");
    }

    /**
     * Members are declared out of numeric order, which has no effect on their values. Because
     * these are compile-time constants, changing a value means recompiling every class that reads
     * it.
     */
    interface ConstantSet03 {
        int VALUE_2 = 2;
        int VALUE_1 = 1;
    }

    interface ConstantSet04 {
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_1 = 1;
    }

    interface ConstantSet05 {
        int VALUE_1 = 1;
    }

    interface ConstantSet06 {
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_1 = 1;
    }

    /**
     * The values skip 7 and 8, so a loop from VALUE_1 up to VALUE_9 meets numbers that have no
     * named constant here.
     */
    interface ConstantSet07 {
        int VALUE_2 = 2;
        int VALUE_9 = 9;
        int VALUE_4 = 4;
        int VALUE_6 = 6;
        int VALUE_5 = 5;
        int VALUE_3 = 3;
        int VALUE_1 = 1;
    }

    /**
     * Holds 1 to 4, 8 and 12, with no member for 5 to 7 or 9 to 11.
     */
    interface ConstantSet08 {
        int VALUE_2 = 2;
        int VALUE_4 = 4;
        int VALUE_12 = 12;
        int VALUE_8 = 8;
        int VALUE_3 = 3;
        int VALUE_1 = 1;
    }

    interface ConstantSet09 {
        int VALUE_2 = 2;
        int VALUE_12 = 12;
        int VALUE_4 = 4;
        int VALUE_6 = 6;
        int VALUE_5 = 5;
        int VALUE_3 = 3;
        int VALUE_1 = 1;
    }

    interface ConstantSet10 {
        int VALUE_2 = 2;
        int VALUE_8 = 8;
        int VALUE_4 = 4;
        int VALUE_10 = 10;
        int VALUE_9 = 9;
        int VALUE_3 = 3;
        int VALUE_1 = 1;
    }

    interface ConstantSet11 {
        int VALUE_2 = 2;
        int VALUE_4 = 4;
        int VALUE_1 = 1;
    }

    /**
     * Holds 1, 2, 4, 8, 9 and 12. Its declaration order differs from ConstantSet08's even where
     * the values match.
     */
    interface ConstantSet12 {
        int VALUE_2 = 2;
        int VALUE_8 = 8;
        int VALUE_12 = 12;
        int VALUE_9 = 9;
        int VALUE_4 = 4;
        int VALUE_1 = 1;
    }

    /**
     * The only group in this file with a negative member, so a range check that assumes values of
     * 1 or more rejects VALUE_NEG_1.
     */
    interface ConstantSet13 {
        /**
         * Being deprecated makes each use compile with a warning, but the value still inlines like
         * any other int constant.
         */
        @Deprecated int VALUE_NEG_1 = -1;
        int VALUE_2 = 2;
        int VALUE_5 = 5;
        int VALUE_1 = 1;
    }

    interface ConstantSet14 {
        int VALUE_2 = 2;
        int VALUE_12 = 12;
        int VALUE_5 = 5;
        int VALUE_9 = 9;
        int VALUE_8 = 8;
        int VALUE_4 = 4;
        int VALUE_1 = 1;
    }

    interface ConstantSet15 {
        int VALUE_6 = 6;
        int VALUE_8 = 8;
        int VALUE_1 = 1;
    }

    interface ConstantSet16 {
        int VALUE_2 = 2;
        int VALUE_4 = 4;
        int VALUE_1 = 1;
    }

    interface ConstantSet17 {
        int VALUE_2 = 2;
        int VALUE_7 = 7;
        int VALUE_4 = 4;
        int VALUE_6 = 6;
        int VALUE_5 = 5;
        int VALUE_3 = 3;
        int VALUE_1 = 1;
    }

    /**
     * Its four String members are decoded in declaration order when ConstantSet18 is first
     * initialized, and none of them is a compile-time constant.
     */
    interface ConstantSet18 {
        String TEXT_1 = StringDecoder.decode("");
        String TEXT_2 = StringDecoder.decode("");
        String TEXT_3 = StringDecoder.decode("");
        String TEXT_4 = StringDecoder.decode("");
    }

    interface ConstantSet19 {
        String TEXT_1 = StringDecoder.decode("");
        String TEXT_2 = StringDecoder.decode("");
        String TEXT_3 = StringDecoder.decode("");
    }

    interface ConstantSet20 {
        int VALUE_2 = 2;
        int VALUE_4 = 4;
        int VALUE_3 = 3;
        int VALUE_1 = 1;
    }

    /**
     * The only group with a zero member. Zero is also the default value of an unassigned int
     * field, so a stored VALUE_0 looks the same as a field that was never set.
     */
    interface ConstantSet21 {
        int VALUE_1 = 1;
        int VALUE_0 = 0;
    }

    interface ConstantSet22 {
        int VALUE_1 = 1;
    }

    /**
     * Same content as ConstantSet22, but a separate type, so changing one leaves the other's
     * VALUE_1 unchanged.
     */
    interface ConstantSet23 {
        int VALUE_1 = 1;
    }

    interface ConstantSet24 {
        int VALUE_2 = 2;
        int VALUE_4 = 4;
        int VALUE_3 = 3;
        int VALUE_1 = 1;
    }

    interface ConstantSet25 {
        int VALUE_2 = 2;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_3 = 3;
        int VALUE_1 = 1;
    }

    /**
     * The names change from ConstantSet to ConstantGroup here. The prefix has no effect, and these
     * members behave like the sets above.
     */
    interface ConstantGroup26 {
        int VALUE_2 = 2;
        int VALUE_4 = 4;
        int VALUE_3 = 3;
        int VALUE_1 = 1;
    }

    interface ConstantGroup27 {
        int VALUE_2 = 2;
        int VALUE_4 = 4;
        int VALUE_6 = 6;
        int VALUE_5 = 5;
        int VALUE_3 = 3;
        int VALUE_1 = 1;
    }

    interface ConstantGroup28 {
        int VALUE_2 = 2;
        int VALUE_4 = 4;
        int VALUE_3 = 3;
        int VALUE_1 = 1;
    }

    /**
     * Runs from 1 to 11 but has no member for 8.
     */
    interface ConstantGroup29 {
        int VALUE_2 = 2;
        int VALUE_7 = 7;
        int VALUE_9 = 9;
        int VALUE_4 = 4;
        int VALUE_6 = 6;
        int VALUE_5 = 5;
        int VALUE_3 = 3;
        int VALUE_1 = 1;
        int VALUE_10 = 10;
        int VALUE_11 = 11;
    }

    interface ConstantGroup30 {
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_1 = 1;
    }

    interface ConstantGroup31 {
        int VALUE_2 = 2;
        int VALUE_6 = 6;
        int VALUE_4 = 4;
        int VALUE_7 = 7;
        int VALUE_5 = 5;
        int VALUE_3 = 3;
        int VALUE_1 = 1;
    }

    interface ConstantGroup32 {
        int VALUE_2 = 2;
        int VALUE_4 = 4;
        int VALUE_6 = 6;
        int VALUE_5 = 5;
        int VALUE_3 = 3;
        int VALUE_1 = 1;
    }

    interface ConstantGroup33 {
        int VALUE_2 = 2;
        int VALUE_4 = 4;
        int VALUE_6 = 6;
        int VALUE_5 = 5;
        int VALUE_3 = 3;
        int VALUE_1 = 1;
    }

    interface ConstantGroup34 {
        int VALUE_2 = 2;
        int VALUE_4 = 4;
        int VALUE_6 = 6;
        int VALUE_5 = 5;
        int VALUE_3 = 3;
        int VALUE_1 = 1;
    }

    interface ConstantGroup35 {
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_1 = 1;
    }

    interface ConstantGroup36 {
        int VALUE_2 = 2;
        int VALUE_1 = 1;
    }

    interface ConstantGroup37 {
        int VALUE_2 = 2;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_3 = 3;
        int VALUE_1 = 1;
    }

    /**
     * Covers every value from 1 to 11, with three of them also reachable through deprecated names.
     */
    interface ConstantGroup38 {
        int VALUE_2 = 2;
        int VALUE_6 = 6;
        /**
         * Deprecated, yet it is still the only name in this group for 7.
         */
        @Deprecated int VALUE_7 = 7;
        int VALUE_10 = 10;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        /**
         * Shares the value 5 with VALUE_5, so comparing against either name matches both. The two
         * also cannot both label cases in one switch, since duplicate case labels do not compile.
         */
        @Deprecated int VALUE_5_DEPRECATED = 5;
        @Deprecated int VALUE_3 = 3;
        int VALUE_1 = 1;
        int VALUE_11 = 11;
        int VALUE_8 = 8;
        int VALUE_9 = 9;
    }

    /**
     * Runs from 2 to 15 with no member for 1, unlike ConstantGroup38 above. Two of its names, for
     * 7 and 9, are deprecated.
     */
    interface ConstantGroup39 {
        int VALUE_15 = 15;
        int VALUE_3 = 3;
        @Deprecated int VALUE_7 = 7;
        int VALUE_8 = 8;
        int VALUE_12 = 12;
        int VALUE_4 = 4;
        int VALUE_14 = 14;
        int VALUE_6 = 6;
        int VALUE_5 = 5;
        @Deprecated int VALUE_9 = 9;
        int VALUE_2 = 2;
        int VALUE_13 = 13;
        int VALUE_10 = 10;
        int VALUE_11 = 11;
    }

    /**
     * Holds 18 members between 1 and 27, with gaps at 3, 9 to 11, 13, 14, 18, 19 and 24. The
     * member count therefore does not match the largest value.
     */
    interface ConstantGroup40 {
        int VALUE_26 = 26;
        int VALUE_27 = 27;
        int VALUE_21 = 21;
        int VALUE_2 = 2;
        int VALUE_22 = 22;
        int VALUE_8 = 8;
        int VALUE_16 = 16;
        int VALUE_5 = 5;
        int VALUE_20 = 20;
        int VALUE_7 = 7;
        int VALUE_6 = 6;
        int VALUE_4 = 4;
        int VALUE_1 = 1;
        int VALUE_25 = 25;
        int VALUE_17 = 17;
        int VALUE_12 = 12;
        int VALUE_23 = 23;
        int VALUE_15 = 15;
    }

    /**
     * Holds 3 and 5 to 13, then jumps to 22 and 23. It has no member for 1, 2 or 4.
     */
    interface ConstantGroup41 {
        int VALUE_5 = 5;
        int VALUE_9 = 9;
        int VALUE_10 = 10;
        int VALUE_13 = 13;
        int VALUE_7 = 7;
        int VALUE_22 = 22;
        int VALUE_8 = 8;
        int VALUE_6 = 6;
        int VALUE_3 = 3;
        int VALUE_23 = 23;
        int VALUE_11 = 11;
        int VALUE_12 = 12;
    }

    /**
     * Reading any one of these 24 fields runs all of the group's decode calls in declaration
     * order, so the whole group's cost is paid at first access.
     */
    interface TextGroup42 {
        String TEXT_1 = StringDecoder.decode("");
        String TEXT_2 = StringDecoder.decode("");
        /**
         * Deprecated, but still decoded during initialization like its neighbours.
         */
        @Deprecated String TEXT_3 = StringDecoder.decode("");
        String TEXT_4 = StringDecoder.decode("");
        String TEXT_5 = StringDecoder.decode("");
        String TEXT_6 = StringDecoder.decode("");
        String TEXT_7 = StringDecoder.decode("");
        String TEXT_8 = StringDecoder.decode("");
        String TEXT_9 = StringDecoder.decode("");
        String TEXT_10 = StringDecoder.decode("");
        String TEXT_11 = StringDecoder.decode("");
        String TEXT_12 = StringDecoder.decode("");
        String TEXT_13 = StringDecoder.decode("");
        String TEXT_14 = StringDecoder.decode("");
        String TEXT_15 = StringDecoder.decode("");
        String TEXT_16 = StringDecoder.decode("");
        String TEXT_17 = StringDecoder.decode("");
        String TEXT_18 = StringDecoder.decode("");
        String TEXT_19 = StringDecoder.decode("");
        String TEXT_20 = StringDecoder.decode("");
        String TEXT_21 = StringDecoder.decode("");
        String TEXT_22 = StringDecoder.decode("");
        String TEXT_23 = StringDecoder.decode("");
        String TEXT_24 = StringDecoder.decode("");
    }

    /**
     * Same two-member layout as TextGroup44 below. The two types remain independent and are
     * initialized separately.
     */
    interface TextGroup43 {
        String TEXT_1 = StringDecoder.decode("");
        String TEXT_2 = StringDecoder.decode("");
    }

    interface TextGroup44 {
        String TEXT_1 = StringDecoder.decode("");
        String TEXT_2 = StringDecoder.decode("");
    }

    /**
     * The 18 decode calls run together on first access, just as they do in TextGroup42.
     */
    interface TextGroup45 {
        String TEXT_1 = StringDecoder.decode("");
        String TEXT_2 = StringDecoder.decode("");
        String TEXT_3 = StringDecoder.decode("");
        String TEXT_4 = StringDecoder.decode("");
        String TEXT_5 = StringDecoder.decode("");
        String TEXT_6 = StringDecoder.decode("");
        String TEXT_7 = StringDecoder.decode("");
        String TEXT_8 = StringDecoder.decode("");
        String TEXT_9 = StringDecoder.decode("");
        String TEXT_10 = StringDecoder.decode("");
        String TEXT_11 = StringDecoder.decode("");
        String TEXT_12 = StringDecoder.decode("");
        String TEXT_13 = StringDecoder.decode("");
        String TEXT_14 = StringDecoder.decode("");
        String TEXT_15 = StringDecoder.decode("");
        String TEXT_16 = StringDecoder.decode("");
        String TEXT_17 = StringDecoder.decode("");
        String TEXT_18 = StringDecoder.decode("");
    }
}
