/*
 * Base activity that adds each instance to a shared list on creation and removes it on destroy, so
 * topActivity returns the most recently added live one. onCreate reads a page tag from the
 * launching intent and sets the subclass layout. It then calls initViews, initToolbar,
 * initObservers and initData in that order. Status bar colour and light mode are applied again in
 * every onStart from properties that subclasses can override, and the resumed flag follows
 * onResume and onPause.
 */
package com.brimelor.wallpaper.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.brimelor.wallpaper.base.bean.PageTag
import unnamed.PageTagParser

abstract class BaseActivity : AppCompatActivity() {

    var pageTag: PageTag? = null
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
        // Only non-null lookups are stored, so an id that is not found is searched again on every
        // call.
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    open fun initViews() {}

    open fun initData() {}

    open fun initObservers() {}

    open fun initToolbar() {}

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
        // isTracked is fixed to true and is not open, so every instance is registered.
        if (isTracked) {
            mActivityList.add(this)
        }
        // The tag is parsed before setContentView and the init hooks run, so every hook can read
        // pageTag.
        pageTag = PageTagParser.parse(intent)
        setContentView(getLayoutId())
        initViews()
        initToolbar()
        initObservers()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        mActivityList.remove(this)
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

    companion object {
        // Live activities, the most recently created last
        var mActivityList: ArrayList<Activity> = ArrayList()

        val topActivity: Activity?
            get() {
                // An empty list gives null; after creating A then B and destroying B, A is
                // returned.
                if (mActivityList.size > 0) {
                    return mActivityList[mActivityList.size - 1]
                }
                return null
            }
    }
}
