/*
 * Gives the same lifecycle scaffold as BaseActivity on the plain platform Activity, with no
 * toolbar hook and no page tag. Instances are registered in BaseActivity.mActivityList, so they
 * also count for BaseActivity.topActivity. onCreate sets the layout and then calls initViews,
 * initData, initListeners and initObservers, which is a different order from BaseActivity. Status
 * bar styling is applied again on each onStart.
 */
package com.brimelor.wallpaper.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BarUtils

abstract class BaseOldActivity : Activity() {

    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    open val isBackEnabled: Boolean
        get() = true
    open val statusBarColor: Int
        get() = 0
    open val isStatusBarLightMode: Boolean
        get() = true

    val isTracked: Boolean
        get() = true

    var resumed = false

    open fun findViewCached(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    open fun initViews() {}

    open fun initData() {}

    open fun initListeners() {}

    open fun initObservers() {}

    abstract fun getLayoutId(): Int

    open fun clearViewCache() {
        viewCache.clear()
    }

    private fun updateStatusBar() {
        BarUtils.setStatusBarColor(this, statusBarColor)
        BarUtils.setStatusBarLightMode(this, isStatusBarLightMode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isTracked) {
            BaseActivity.mActivityList.add(this)
        }
        setContentView(getLayoutId())
        initViews()
        // Data is loaded before listeners are attached, so no listener fires for the initial
        // values set in initData.
        initData()
        initListeners()
        initObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        BaseActivity.mActivityList.remove(this)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onStart() {
        super.onStart()
        updateStatusBar()
    }
}
