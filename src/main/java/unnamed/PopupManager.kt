/*
 * Tracks popup views in a synchronized, insertion-ordered map keyed by each popup's hashCode as a
 * string; callers register with addPopup and unregister with removePopup. Entries stay until
 * removed or cleared, and dismissAllShowing and hasPopups only read them.
 */
package unnamed

import com.lxj.xpopup.core.BasePopupView
import com.brimelor.wallpaper.base.constants.Tag
import java.util.Collections

object PopupManager {
    private val popupMap = Collections.synchronizedMap(LinkedHashMap<String, BasePopupView?>())

    fun dismissAllShowing() {
        for (key in popupMap.keys) {
            val popup = popupMap[key]
            // Null entries and popups not currently shown are skipped; dismissing does not remove
            // the entry.
            if (popup == null || !popup.isShow) continue
            popup.dismiss()
        }
    }

    fun addPopup(popup: BasePopupView) {
        val key = popup.hashCode().toString()
        Tag.tag("${StringDecoder.decode("")}$key")
        // Re-adding a popup with the same key dismisses the stored one first, then replaces it.
        if (popupMap.containsKey(key)) {
            popupMap[key]?.dismiss()
        }
        popupMap[key] = popup
    }

    fun removePopup(popup: BasePopupView) {
        val key = popup.hashCode().toString()
        if (popupMap.containsKey(key)) {
            Tag.tag("${StringDecoder.decode("")}$key")
            popupMap.remove(key)
        }
    }

    fun hasPopups(): Boolean {
        if (popupMap.isNotEmpty()) {
            for (key in popupMap.keys) {
                // Logs the class name of every registered popup before answering.
                Tag.tag("${StringDecoder.decode("")}${popupMap[key]?.javaClass?.simpleName}")
            }
        }

        return popupMap.isNotEmpty()
    }

    fun clearAll() {
        popupMap.clear()
    }
}
