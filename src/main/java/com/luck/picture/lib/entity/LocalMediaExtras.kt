/*
 * Adds a detection-result property to LocalMedia, cached by path in a map guarded by synchronized
 * and mirrored into customData as JSON.
 */
@file:JvmName("LocalMediaExtras")

package com.luck.picture.lib.entity

import com.brimelor.base.tc.DetectResponse
import com.google.gson.Gson

/** 每张图片的人脸检测结果 (按路径; 同时写入 customData, 随 Parcel/Gson 带走) */
private val detectResponses = HashMap<String, DetectResponse>()

/** 图片的人脸检测结果 */
var LocalMedia.detectResponse: DetectResponse?
    get() = synchronized(detectResponses) {
        // On a cache miss this parses customData; bad JSON gives null, and a parsed result is
        // cached. Media sharing a path share one entry.
        detectResponses[path] ?: runCatching { Gson().fromJson(customData, DetectResponse::class.java) }.getOrNull()
            ?.also { detectResponses[path] = it }
    }
    set(value) = synchronized(detectResponses) {
        if (value == null) detectResponses.remove(path) else detectResponses[path] = value
        customData = value?.let { Gson().toJson(it) }
    }
