/*
 * Sets and reads markers in Intent extras and adds the no-animation flag; putFlag and hasFlag
 * share one key, so a flag put by one is seen by the other.
 */
package unnamed

import android.content.Intent

object IntentFlagHelper {

    private val extraKey = StringDecoder.decode("")

    fun hasFlag(intent: Intent): Boolean {
        return intent.getBooleanExtra(extraKey, false)
    }

    fun putFlag(intent: Intent): Intent {
        return intent.putExtra(extraKey, true)
    }

    fun hasIntFlag(intent: Intent): Boolean {
        // Only an extra equal to 1 counts; a missing extra reads as 0 and gives false.
        return intent.getIntExtra(StringDecoder.decode(""), 0) == 1
    }

    /** 打开页面时不要转场动画 */
    fun putNoAnimFlags(intent: Intent): Intent {
        return intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    }
}
