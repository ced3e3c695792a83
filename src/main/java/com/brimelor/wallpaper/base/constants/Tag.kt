/*
 * Routes messages to Android's info log under one of several fixed tags, and can also show the
 * same text as a short toast. Nothing is logged or shown unless AppConfig2.isLogEnabled() returns
 * true at the moment of the call.
 */
package com.brimelor.wallpaper.base.constants

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import unnamed.AppConfig2
import unnamed.StringDecoder

object Tag {

    private val fallbackTag = StringDecoder.decode("")
    private val defaultTag = StringDecoder.decode("")
    private val tag = StringDecoder.decode("")
    private val emptyTag = StringDecoder.decode("")

    fun logInfo(msg: String, tag: String = defaultTag, isToast: Boolean = false) {
        log(msg, tag, isToast)
    }

    fun log(msg: String, tag: String = fallbackTag, isToast: Boolean = false) {
        if (AppConfig2.isLogEnabled()) {
            Log.i(tag, msg)
            if (isToast) {
                ToastUtils.showShort(msg)
            }
        }
    }

    fun logMessage(msg: String, isToast: Boolean = false) {
        log(msg, tag, isToast)
    }

    /**
     * These shorthands log without a toast, under the tag and defaultTag values respectively.
     */
    fun tag(msg: String) = logMessage(msg)

    fun defaultTag(msg: String) = logInfo(msg)

}
