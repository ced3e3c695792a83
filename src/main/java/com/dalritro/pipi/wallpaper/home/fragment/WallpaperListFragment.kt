/*
 * Fragment that only gives its layout resource to BaseFragment and adds no other behavior.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import com.brimelor.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.R

class WallpaperListFragment :BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallpaper_list
    }
}
