/*
 * A fragment that only inflates a placeholder layout; its onDestroyView adds nothing to the base
 * class.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change

import com.brimelor.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.R

/**
 * 占位Fragment
 */
class HairChangePlaceholderFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_hair_change_placeholder
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
