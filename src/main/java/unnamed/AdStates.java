/*
 * Holds integer ad state codes: -1 for error, bits 1 and 2 for ready and loading.
 */
package unnamed;

/**
 * 广告内部状态常量。
 */
public class AdStates {
    public static final int errorState = -1;
    public static final int readyState = 0b1;
    public static final int loadingState = 0b10;
}
