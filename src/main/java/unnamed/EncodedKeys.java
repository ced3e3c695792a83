/*
 * Holds sixty-one string constants, each produced by passing a literal to StringDecoder.decode
 * when the interface is initialized. None of them is a compile-time constant, so callers read the
 * decoded value at run time and do not get a copy inlined into their own code. The decode calls
 * run once, in declaration order, the first time any of these fields is read. If any call throws,
 * initialization of the whole interface fails, and every later read of any constant fails too.
 */
package unnamed;

public interface EncodedKeys {
    /**
     * Interface fields are implicitly public, static and final, so this value cannot be reassigned
     * after initialization. Any class that implements EncodedKeys can use the names without
     * qualifying them.
     */
    String encodedString01 = StringDecoder.decode("");

    String encodedString02 = StringDecoder.decode("");

    String encodedString03 = StringDecoder.decode("");

    String encodedString04 = StringDecoder.decode("");

    String encodedString05 = StringDecoder.decode("");

    String encodedString06 = StringDecoder.decode("");

    String encodedString07 = StringDecoder.decode("");

    String encodedString08 = StringDecoder.decode("");

    String encodedString09 = StringDecoder.decode("");

    String encodedString10 = StringDecoder.decode("");

    String encodedString11 = StringDecoder.decode("");

    String encodedString12 = StringDecoder.decode("");

    String encodedString13 = StringDecoder.decode("");

    String encodedString14 = StringDecoder.decode("");

    String encodedString15 = StringDecoder.decode("");

    String encodedString16 = StringDecoder.decode("");

    String encodedString17 = StringDecoder.decode("");

    String encodedString18 = StringDecoder.decode("");

    String encodedString19 = StringDecoder.decode("");

    String encodedString20 = StringDecoder.decode("");

    String encodedString21 = StringDecoder.decode("");

    String encodedString22 = StringDecoder.decode("");

    String encodedString23 = StringDecoder.decode("");

    String encodedString24 = StringDecoder.decode("");

    String encodedString25 = StringDecoder.decode("");

    String encodedString26 = StringDecoder.decode("");

    String encodedString27 = StringDecoder.decode("");

    String encodedString28 = StringDecoder.decode("");

    String encodedString29 = StringDecoder.decode("");

    String encodedString30 = StringDecoder.decode("");

    String encodedString31 = StringDecoder.decode("");

    String encodedString32 = StringDecoder.decode("");

    String encodedString33 = StringDecoder.decode("");

    String encodedString34 = StringDecoder.decode("");

    String encodedString35 = StringDecoder.decode("");

    String encodedString36 = StringDecoder.decode("");

    String encodedString37 = StringDecoder.decode("");

    String encodedString38 = StringDecoder.decode("");

    String encodedString39 = StringDecoder.decode("");

    String encodedString40 = StringDecoder.decode("");

    String encodedString41 = StringDecoder.decode("");

    String encodedString42 = StringDecoder.decode("");

    String encodedString43 = StringDecoder.decode("");

    String encodedString44 = StringDecoder.decode("");

    String encodedString45 = StringDecoder.decode("");

    String encodedString46 = StringDecoder.decode("");

    String encodedString47 = StringDecoder.decode("");

    String encodedString48 = StringDecoder.decode("");

    String encodedString49 = StringDecoder.decode("");

    String encodedString50 = StringDecoder.decode("");

    String encodedString51 = StringDecoder.decode("");

    String encodedString52 = StringDecoder.decode("");

    String encodedString53 = StringDecoder.decode("");

    String encodedString54 = StringDecoder.decode("");

    String encodedString55 = StringDecoder.decode("");

    String encodedString56 = StringDecoder.decode("");

    String encodedString57 = StringDecoder.decode("");

    String encodedString58 = StringDecoder.decode("");

    String encodedString59 = StringDecoder.decode("");

    String encodedString60 = StringDecoder.decode("");

    /**
     * Adding another constant here adds one more decode call to interface initialization. It runs
     * after all the constants declared above it.
     */
    String encodedString61 = StringDecoder.decode("");

}
