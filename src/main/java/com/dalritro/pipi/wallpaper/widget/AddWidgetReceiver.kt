/*
 * Receives a broadcast carrying an integer request code and, when that code equals the quick-entry
 * code, records one tracking event through EventTracker. Any other code is only passed to Tag.tag
 * with a decoded prefix.
 */
package com.dalritro.pipi.wallpaper.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brimelor.wallpaper.base.constants.Tag
import unnamed.EventTracker
import unnamed.StringDecoder

class AddWidgetReceiver : BroadcastReceiver() {

    companion object {
        @JvmField
        val EXTRA_REQUEST_CODE = StringDecoder.decode("")
        @JvmField
        val EXTRA_SOURCE = StringDecoder.decode("")
    }

    /**
     * Builds one event from four decoded strings and hands it to EventTracker.instance.track.
     */
    private fun requestPinWidget(code: AddWidgetRequestCode) {
        EventTracker.instance.track(
            StringDecoder.decode(""),
            EventTracker.instance.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent gives a null requestCode, which never equals the Int code below, so
        // nothing is tracked; a missing extra reads as 0.
        val requestCode = intent?.getIntExtra(EXTRA_REQUEST_CODE, 0)
        Tag.tag(StringDecoder.decode("") + requestCode)
        if (requestCode == AddWidgetRequestCode.QUICK_ENTRY.code) {
            requestPinWidget(AddWidgetRequestCode.QUICK_ENTRY)
        }
    }
}
