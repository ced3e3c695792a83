/*
 * A TabLayout subclass whose three constructors each call TabLayout's constructor and then use
 * reflection to write 10 into a private TabLayout field. Any exception from that write is printed
 * and ignored, so the field keeps whatever value TabLayout gave it. It also has the same
 * id-to-view cache helpers.
 */
package com.dalritro.pipi.wallpaper.home.elment

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.annotation.AttrRes

import com.google.android.material.tabs.TabLayout

import unnamed.StringDecoder

class MinAbleTabLayout : TabLayout {
    constructor(context: Context) : super(context) {
        overrideTabLimit()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        overrideTabLimit()
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        overrideTabLimit()
    }

    // Overwrites a private TabLayout field through reflection
    private fun overrideTabLimit() {
        try {
            // If the decoded name matches no declared field, getDeclaredField throws
            // NoSuchFieldException, which the catch below handles.
            val field = TabLayout::class.java.getDeclaredField(StringDecoder.decode(""))
            field.isAccessible = true
            // The write happens only after the superclass constructor has returned.
            field.set(this, 10)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ################################## ViewCache ##################################

    val viewCache = mutableMapOf<Int, View>()
    fun clearViewCache() = viewCache.clear()
    /**
     * Misses are not stored, so an id that is absent now is looked up again later.
     */
    fun findViewCached(id:Int) = viewCache[id] ?: findViewById<View>(id).also { if (it!=null) viewCache[id] = it }
}
