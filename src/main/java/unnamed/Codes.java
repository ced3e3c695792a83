/*
 * Holds four string constants produced by StringDecoder when the class loads and four small int
 * constants, with static getters that return the int values.
 */
package unnamed;

public class Codes {
    public static final String TEXT_A = StringDecoder.decode("");
    public static final String TEXT_B = StringDecoder.decode("");
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_TWO = 2;
    public static final String TEXT_C = StringDecoder.decode("");
    public static final String TEXT_D = StringDecoder.decode("");

    /**
     * The getters return the same values as the fields; the fields are compile-time constants that
     * get inlined into callers, while getter calls read this class.
     */
    public static int getThree() {
        return VALUE_THREE;
    }

    public static int getTwo() {
        return VALUE_TWO;
    }

    public static int getOne() {
        return VALUE_ONE;
    }

    public static int getZero() {
        return VALUE_ZERO;
    }

}
