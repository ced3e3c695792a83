/*
 * Each scene carries a fixed integer code, from 0 for UNKNOWN up to 8, matching declaration order.
 */
package com.brimelor.wallpaper.base.enum_class

/**
 * 功能场景
 */
enum class FunctionScene(val code: Int) {
    UNKNOWN(0),
    VIDEO_FACE_CHANGE(1),
    IMG_FACE_CHANGE(2),
    PORTRAIT_DRIVER(3),
    HAIR_CHANGE(4),
    AGE_CHANGE_YOUNG(5),
    AGE_CHANGE_OLD(6),
    IMG_STICKER(7),
    VIDEO_FACE_CHANGE_FIRST_MAKE(8)
}
