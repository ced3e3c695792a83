package com.dalritro.pipi.wallpaper.functions.img_sticker

import com.dalritro.pipi.wallpaper.nature.NatureImgStickerItemFragment

/** 表情包分类页 (同景色模式的分类页) */
typealias ImgStickerItemFragment = NatureImgStickerItemFragment
