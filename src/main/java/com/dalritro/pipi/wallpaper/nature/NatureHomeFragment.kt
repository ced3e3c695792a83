/*
 * Nature home screen: it supplies its layout, and in initData it gives two images click handlers,
 * one opening the art filter screen with an empty argument and the other starting the sticker
 * flow.
 */
package com.dalritro.pipi.wallpaper.nature

import com.brimelor.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.art_filter.ArtFilterExecAct
import kotlinx.android.synthetic.main.layout_fragment_home_nature.*

/**
 * 景色
 */
 class NatureHomeFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.layout_fragment_home_nature

    override fun initViewsOnce() {
        super.initViewsOnce()

    }

    override fun initData() {
        super.initData()
        imgArtFilter.setOnClickListener {
            //艺术画风滤镜
            ArtFilterExecAct.start(requireContext(), "")
        }
        // launch does nothing unless the context is an Activity, and requireContext() throws if
        // the fragment is not attached.
        imgSticker.setOnClickListener {
            //贴纸
            NatureImgStickerDetailAct.launch(requireContext())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
