package com.luck.picture.lib.dialog

/** 权限被拒时挽留弹窗的场景: 相册 / 相机 */
enum class DetainScene {
    IMAGE,
    CAMARE
}
