/*
 * Forwards each picked LocalMedia to onMediaResult, and ignores cancellation.
 */
package com.dalritro.pipi.wallpaper.new_user_guide

import com.luck.picture.lib.entity.LocalMedia
import unnamed.MediaCallback

class FirstMakeActMediaCallback(val onMediaResult: (LocalMedia) -> Unit) : MediaCallback {
    override fun onResult(media: LocalMedia) {
        onMediaResult.invoke(media)
    }

    override fun cancel() {

    }
}
