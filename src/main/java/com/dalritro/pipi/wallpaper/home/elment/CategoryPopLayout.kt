/*
 * A pop-up overlay that shows category names as chips in a FlowLayout, marks one chip as selected
 * and reports taps to a LevelChangeListener. Its layout is inflated through post from init, so the
 * child views only exist after that posted task runs. setTabs and selectPosition cast the cached
 * lookup of the list to FlowLayout, so they need that inflation to have happened first. The close
 * button, a tap on the background and a tap on any chip all hide the pop by setting GONE, and show
 * sets VISIBLE again.
 */
package com.dalritro.pipi.wallpaper.home.elment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.children

import com.nex3z.flowlayout.FlowLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

import unnamed.LevelChangeListener

class CategoryPopLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    /**
     * Called with the tapped chip's index after its selection is updated and before the pop is
     * hidden.
     */
    var onSelectListener: LevelChangeListener? = null

    /**
     * Changed only by selectPosition with an in-range index; it starts at 0 even though no chip is
     * marked selected yet.
     */
    var position: Int = 0

    /**
     * Holds a copy of the list last given to setTabs; clearing it first makes each call replace
     * the contents instead of appending.
     */
    private val tabs = ArrayList<CategoryBean>()

    init {
        // Deferring inflation means the children and the close and background listeners are not
        // present right after construction.
        post {
            initLayout()
        }
    }

    private fun initLayout() {
        inflateLayout()
        bindCloseButton()
        bindBackgroundClick()
    }

    fun withOnSelectListener(listener: LevelChangeListener): CategoryPopLayout {
        onSelectListener = listener
        return this
    }

    /**
     * Show this pop
     */
    fun show() {
        visibility = VISIBLE
    }

    /**
     * Select one position item
     */
    fun selectPosition(position: Int): CategoryPopLayout {
        // An out-of-range index, e.g. 5 when there are 5 chips, changes nothing, but the call
        // still returns this for chaining.
        if (position >= 0 && position < (findViewCached(R.id.listHomeCategoryPop) as FlowLayout).childCount) {
            this.position = position
            (findViewCached(R.id.listHomeCategoryPop) as FlowLayout).children.forEach {
                it.isSelected = false
            }
            (findViewCached(R.id.listHomeCategoryPop) as FlowLayout).getChildAt(position).isSelected = true
        }
        return this
    }

    /**
     * Set category tabs
     */
    fun setTabs(data: ArrayList<CategoryBean>) {
        tabs.clear()
        tabs.addAll(data)
        (findViewCached(R.id.listHomeCategoryPop) as FlowLayout).removeAllViews()
        // Any earlier chips were removed above, so calling setTabs twice shows only the second
        // list.
        data.forEachIndexed { index, item ->
            val view = LayoutInflater.from(context).inflate(
                R.layout.item_home_category_pop_list,
                findViewCached(R.id.listHomeCategoryPop) as FlowLayout, false
            )
            view.setOnClickListener {
                // Each listener captures its own index, so the third chip reports 2.
                onItemSelected(index)
            }
            view.findViewById<TextView>(R.id.tvHomeCategoryListItem).text = item.categoryName
            // Only the first chip gets the hot icon, and its prefix image is looked up through a
            // different R class.
            if (index == 0) {
                view.findViewById<ImageView>(com.ppqmtx.magic.effect.R.id.ivPrefix).also {
                    it.setImageResource(R.mipmap.ic_home_tab_hot)
                    it.visibility = View.VISIBLE
                }
            }
            (findViewCached(R.id.listHomeCategoryPop) as FlowLayout).addView(view)
        }
    }

    /**
     *
     * inflate layout and add to this
     */
    private fun inflateLayout() {
        // Passing this as the root attaches the inflated views directly under this RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_home_category_pop_list, this)
    }

    /**
     *
     * set listener to close button
     */
    private fun bindCloseButton() {
        (findViewCached(R.id.imgHomeCategoryClose) as ImageView).setOnClickListener {
            hideOnCloseClick()
        }
    }

    /**
     *
     * hide on close button clicked
     */
    private fun hideOnCloseClick() {
        visibility = GONE
    }

    /**
     * set listener to background
     */
    private fun bindBackgroundClick() {
        // Taps that a child consumes, such as on a chip or the close button, do not reach this
        // listener.
        setOnClickListener {
            hideOnBackgroundClick()
        }
    }

    /**
     * hide on background clicked
     */
    private fun hideOnBackgroundClick() {
        visibility = GONE
    }

    /**
     *
     * select the clicked item, notify the listener and hide
     */
    private fun onItemSelected(position: Int) {
        // Selection is updated before notifying, so the listener can read position.
        selectPosition(position)
        onSelectListener?.onLevelChanged(position)
        visibility = GONE
    }

    // ################################## ViewCache ##################################

    val viewCache = mutableMapOf<Int, View>()
    fun clearViewCache() = viewCache.clear()

    /**
     * Only non-null results are stored, so a lookup made before inflation is retried on the next
     * call.
     */
    fun findViewCached(id: Int) = viewCache[id] ?: findViewById<View>(id).also {
        if (it != null) viewCache[id] = it
    }
}
