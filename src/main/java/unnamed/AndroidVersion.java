package unnamed;

import android.os.Build;

/**
 * android版本判断
 *
 */
public class AndroidVersion {

    /**
     * ============================ constant number =======================
     */
    public static final int SDK_R = Build.VERSION_CODES.R;
    public static final int SDK_TIRAMISU = Build.VERSION_CODES.TIRAMISU;

    /**
     * Whether the Android version ≥ R.
     *
     * @return true if ≥ R
     */
    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Whether the Android version ≥ T.
     *
     * @return true if ≥ T
     * */

    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /**
     * Whether the Android version ≥ Q.
     *
     * @return true if ≥ Q
     */
    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Whether the Android version ≥ P.
     *
     * @return true if ≥ P
     */
    public static boolean isAtLeastP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
    /**
     * Whether the Android version ≥ O.
     *
     * @return true if ≥ O
     */
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Whether the Android version &lt; Marshmallow.
     *
     * @return true if &lt; Marshmallow
     */
    public static boolean isBelowMarshmallow() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
    /**
     * Whether the Android version ≥ Nougat.
     *
     * @return true if ≥ Nougat
     */
    public static boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isAndroid7() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.N;
    }
}
