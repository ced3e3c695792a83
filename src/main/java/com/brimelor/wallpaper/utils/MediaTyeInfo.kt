/*
 * Two-value enum telling image from video for a save.
 */
package com.brimelor.wallpaper.utils

/** 要保存的媒体类型 */
enum class MediaTyeInfo {
    IMAGE,
    VIDEO
}
