package com.dalritro.pipi.wallpaper.new_user_guide

import com.luck.picture.lib.entity.LocalMedia
import unnamed.MediaCallback

class FirstMakeActMediaCallback(val v: (LocalMedia) -> Unit) : MediaCallback {
    override fun onResult(media: LocalMedia) {
        v.invoke(media)
    }

    override fun cancel() {

    }
}
