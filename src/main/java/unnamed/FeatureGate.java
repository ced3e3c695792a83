/*
 * A process-wide set of feature numbers. check marks a feature, isEnabled reads the mark, and
 * nothing clears a mark once it is set; both methods lock the class around the BitSet.
 */
package unnamed;

import java.util.BitSet;

/** 功能开关: check 过的功能才算开启 */
public final class FeatureGate {

    private static final BitSet passed = new BitSet();

    private FeatureGate() {
    }

    public static synchronized void check(int feature) {
        passed.set(feature);
    }

    public static synchronized boolean isEnabled(int feature) {
        return passed.get(feature);
    }
}
