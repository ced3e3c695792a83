/*
 * Base fragment that inflates getLayoutId without attaching it and runs the init hooks when its
 * view is created. viewInitialized is never reset, so when the view is re-created only
 * initCommonData and initData run again. initBeforeViews, initViewsOnce and initEventsOnce run on
 * the first creation only. The view cache is cleared in onDestroyView, so lookups never return
 * views from a hierarchy that has been torn down.
 */
package com.brimelor.wallpaper.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brimelor.wallpaper.base.constants.Tag
import unnamed.StringDecoder

abstract class BaseFragment : Fragment() {
    var viewInitialized = false
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    var userVisible = false

    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the view, and container only
        // supplies layout params.
        return LayoutInflater.from(context).inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!viewInitialized) {
            initBeforeViews()
        }
        initCommonData()
        initData()
        if (!viewInitialized) {
            initViewsOnce()
            initEventsOnce()
        }
        // The flag is set after the hooks, so the once-only hooks see false during the first pass.
        viewInitialized = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun findViewCached(id: Int): View? {
        // Returns null before onCreateView or after the view is destroyed, because view is null
        // then.
        return viewCache[id] ?: view?.findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    open fun logClassName() {
        Tag.log(StringDecoder.decode("") + javaClass.simpleName)
    }

    /**
     * Called only on the first view creation, before the other hooks
     */
    open fun initBeforeViews() {}

    /**
     * init views one time
     */
    open fun initViewsOnce() {}

    /**
     * init listeners one time
     */
    open fun initEventsOnce() {}

    /**
     * init data
     */
    open fun initData() {}

    /**
     * init common data
     */
    open fun initCommonData() {}

    open fun initObservers() {}

    open fun onVisibilityChanged() {}

    open fun clearViewCache() {
        viewCache.clear()
    }
}
