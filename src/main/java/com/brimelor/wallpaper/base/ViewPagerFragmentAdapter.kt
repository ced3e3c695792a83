/*
 * Feeds a ViewPager2 from an in-memory list of fragments: createFragment returns the instance
 * stored at that position, and the item count is the list size. The secondary constructors choose
 * the child or the support fragment manager, each with its matching lifecycle.
 */
package com.brimelor.wallpaper.base

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerFragmentAdapter :
    FragmentStateAdapter {

    private val fragments = mutableListOf<Fragment>()

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(
        fragmentManager,
        lifecycle
    )

    constructor(fragment: Fragment) : this(fragment.childFragmentManager, fragment.lifecycle)

    constructor(activity: FragmentActivity) : this(activity.supportFragmentManager, activity.lifecycle)

    override fun createFragment(position: Int) = fragments[position]

    override fun getItemCount() = fragments.size

    @SuppressLint("NotifyDataSetChanged")
    fun setFragments(fragments: List<Fragment>): ViewPagerFragmentAdapter {
        this.fragments.apply {
            clear()
            addAll(fragments)
        }
        return this
    }

    fun addFragment(fragment: Fragment): ViewPagerFragmentAdapter {
        fragments.add(fragment)
        return this
    }
}
