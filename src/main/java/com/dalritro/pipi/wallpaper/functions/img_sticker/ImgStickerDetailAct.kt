/*
 * Shows a sticker-pack detail screen that lets the user build a sticker from picked images and a
 * chosen template. The companion start() can pass a sticker as a JSON extra, which initViews
 * parses and gives to the presenter. Categories loaded by the presenter become one fragment per
 * tab in a ViewPager joined to a TabLayout. Picked images become elements in imgMattingView, and
 * confirming asks the presenter to save flStickerRoot as an image. The presenter calls
 * composeSticker, whose layered result is drawn into flBackground and imgMattingView, with
 * requestId dropping stale results.
 */
package com.dalritro.pipi.wallpaper.functions.img_sticker

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brimelor.base.view.stickerview.ImageMattingView
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.ViewPagerFragmentAdapter
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.TaskError
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerLayout
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

import kotlinx.android.synthetic.main.act_img_sticker_detail.*

import unnamed.ImgStickerDetailView
import unnamed.StickerComposer
import unnamed.StickerElement2
import unnamed.StringDecoder
import unnamed.Tracker

/**
 * 类说明：
 *   表情包详情界面
 */
class ImgStickerDetailAct : BaseActivity(), ImgStickerDetailView {

    override fun getLayoutId(): Int {
        return R.layout.act_img_sticker_detail
    }

    /**
     * Id of the newest compose request: composeSticker overwrites it with the current time in
     * milliseconds, and onComposed ignores any result carrying a different id.
     */
    var requestId = ""

    // 绑定 ViewPager
    private val pagerAdapter: ViewPagerFragmentAdapter by lazy {
        ViewPagerFragmentAdapter(this)
    }

    /**
     * Built on first access and bound to this activity as its listener; onDestroy detaches it
     * again with clearListener.
     */
    private val presenter: ImgStickerDetailPresenter by lazy {
        val presenter = ImgStickerDetailPresenter()
        presenter.setListenerView(this)
        presenter
    }

    override fun initViews() {
        super.initViews()
        Tracker.track(this)
        // A null or empty extra skips parsing, and a Gson failure is caught and printed, so in
        // both cases the screen still opens with selectedSticker left unset.
        try {
            // 获取带过来的表情包信息
            val str = intent.getStringExtra(StringDecoder.decode(""))
            if (str?.isNotEmpty() == true) {
                val bean = GsonUtils.fromJson(str, ImgStickerBean::class.java)
                presenter.selectedSticker = bean
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initObservers() {
        super.initObservers()
        imgBack.setOnClickListener { onBackClicked(it) }
        // Replace swaps the bitmap of the currently selected element, unlike pickImage below,
        // which adds a new element; this path passes an IMG_STICKER scene holder where pickImage
        // uses the default one.
        imgMattingView.setOnReplaceClickCallBack(object :
            ImageMattingView.ReplaceClickListener {
            override fun onReplaceClick() {
                presenter.pickImage(this@ImgStickerDetailAct, ImgStickerDetailPresenter.SceneHolder(FunctionScene.IMG_STICKER),
                    object : ImgStickerDetailPresenter.BitmapCallback {
                        override fun onSuccess(bitmap: Bitmap) {
                            imgMattingView.setBitmap4CurSelectElement(bitmap)
                        }

                        override fun onError(error: TaskError) {

                        }
                    })
            }

            override fun onReplaceEmpty() {
            }

            override fun onSelectionCleared() {
            }

            override fun onIndexChanged(index: Int) {
            }

            override fun onMattingReset() {
            }
        })
        tvAddImage.setOnClickListener { onAddImageClicked(it) }
        tvConfirm.setOnClickListener { onConfirmClicked(it) }
        // Selecting a tab restyles it and forwards its position to the presenter; the tab being
        // left is only restyled.
        tbCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                tab.applyTabStyle(true)
                presenter.selectCategory(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return
                tab.applyTabStyle(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    private fun onAddImageClicked(v: View) {
        // 点击添加图片
        pickImage()
    }

    private fun onConfirmClicked(v: View) {
        // 点击确认按钮,开始抠图
        startMatting()
    }

    override fun initToolbar() {
        super.initToolbar()
        vpImage.adapter = pagerAdapter
        // Swiping is off, so pages change only through the tabs, and up to four pages on each side
        // stay alive.
        vpImage.isUserInputEnabled = false
        vpImage.offscreenPageLimit = 4
        imgMattingView.needAutoUnSelect = false
    }

    /**
     * Each fragment's index equals its tab position, and every fragment shares this presenter.
     */
    override fun onCategoriesLoaded(categories: List<CategoryBean>) {
        // 添加标签
        val fragmentList = arrayListOf<Fragment>()
        categories.forEachIndexed { index, bean ->
            fragmentList.add(ImgStickerImageFragment().also {
                it.setCategory(bean)
                it.index = index
                it.bindPresenter(presenter)
            })
        }
        // The mediator calls configureTab once per tab position to give each tab its custom view.
        TabLayoutMediator(tbCategory, vpImage) { tab, position ->
            configureTab(categories, this, tab,position)
        }.attach()
        pagerAdapter.setFragments(fragmentList).notifyDataSetChanged()
    }

    private fun configureTab(categories: List<CategoryBean>, act: ImgStickerDetailAct, tab: TabLayout.Tab, position: Int) {
        // Returns early for a position with no matching category, leaving that tab without a
        // custom view.
        if (position >= categories.size) return // 防止目录长度越界
        val itemView =
            LayoutInflater.from(act).inflate(R.layout.layout_img_sticker_category_tab, null)
        var tabView: View? = null
        itemView?.let {
            categories[position].run {
                it.findViewById<TextView>(R.id.tvTabItem)?.text = categoryName
                // The view's tag stores the tab position.
                it.tag = position
                tabView = it
            }
        }
        tab.customView = tabView
        // Only tab 0 starts with the selected style, matching the pager's first page; later
        // changes come from the tab listener.
        tab.applyTabStyle(position == 0)
    }

    /**
     * Does nothing if the tab has no custom view. When it has one, it picks one of two text colors
     * and shows vTabItem only when the tab is selected; INVISIBLE keeps the indicator's space, so
     * the label does not shift.
     */
    private fun TabLayout.Tab.applyTabStyle(isSelected: Boolean) {
        customView?.let {
            it.findViewById<TextView>(R.id.tvTabItem).setTextColor(if (isSelected) Color.parseColor(StringDecoder.decode("")) else Color.parseColor(StringDecoder.decode("")))
            it.findViewById<View>(R.id.vTabItem).visibility =
                if (isSelected) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * 选择图片
     */
    private fun pickImage() {
        presenter.pickImage(
            activity=this,
            sceneHolder = ImgStickerDetailPresenter.SceneHolder(),
            object : ImgStickerDetailPresenter.BitmapCallback {

                override fun onSuccess(bitmap: Bitmap) {
                    // The new element is placed at 50f, 50f and auto-selected, so a later replace
                    // click acts on it.
                    val ele = StickerElement2(this@ImgStickerDetailAct, bitmap, 50f, 50f, isNet = false)
                    imgMattingView.addElement(ele, isAutoSelect = true)
                }


                override fun onError(error: TaskError) {
                }
            }
        )
    }

    private fun startMatting() {
        // Selection is cleared first so the snapshot of flStickerRoot is taken with no element
        // selected.
        imgMattingView.clearSelection()
        presenter.saveViewAsImage(this, flStickerRoot)
    }

    override fun composeSticker(category: CategoryBean, sticker: ImgStickerBean) {
        // With calls at t=1000 and t=1005, requestId ends as "1005", so a late result for "1000"
        // returns at the check below without drawing.
        requestId = System.currentTimeMillis().toString()
        StickerComposer(this, sticker, requestId).compose(
            object : StickerComposer.ComposeCallback {
                override fun onComposed(layers: List<ImgStickerLayout>, requestId: String) {
                    if (requestId != this@ImgStickerDetailAct.requestId) return
                    Tag.log(requestId + StringDecoder.decode(""))
                    // Old elements and background views are removed before the new layers are
                    // drawn.
                    imgMattingView.clearElements()
                    flBackground.removeAllViews()
                    // Layers are handled in list order. A type-1 layer before any type-2 layer
                    // goes into flBackground, and one after it becomes the matting view's
                    // background. For types [1, 2, 1], the first goes to flBackground, the second
                    // becomes an element, and the third becomes the matting background.
                    var hasForeground = false
                    layers.forEach { layer ->
                        when (layer.type) {
                            1 -> {
                                // 背景
                                val child = ImageView(this@ImgStickerDetailAct)
                                child.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                child.scaleType = ImageView.ScaleType.CENTER_CROP
                                if (hasForeground) {
                                    imgMattingView.setBackgroundBitmap(layer.bitmap)
                                } else {
                                    flBackground.addView(child)
                                }
                                child.setImageBitmap(layer.bitmap)
                            }

                            2 -> {
                                // 前景
                                hasForeground = true
                                // Each foreground layer resets the matting view's state before its
                                // element is added at 50f, 50f and auto-selected.
                                imgMattingView.resetState()
                                val ele = StickerElement2(
                                    this@ImgStickerDetailAct,
                                    layer.bitmap,
                                    50f,
                                    50f,
                                    isNet = false
                                )
                                imgMattingView.addElement(ele, isAutoSelect = true)
                            }

                            else -> {

                            }
                        }
                    }
                }
            })
    }

    override fun initData() {
        super.initData()
        presenter.loadCategories()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds this activity from the presenter once it is destroyed.
        presenter.clearListener()
    }


    override fun onPositionChanged(position: Int) {
    }

    companion object {

        /**
         * The bean is stored as JSON under the same key that initViews reads; a null bean adds no
         * extra, so the screen opens with no preselected sticker.
         */
        fun start(context: Context, bean: ImgStickerBean? = null) {
            val intent = Intent(context, ImgStickerDetailAct::class.java)
            if (bean != null) {
                intent.putExtra(StringDecoder.decode(""), GsonUtils.toJson(bean))
            }
            context.startActivity(intent)
        }
    }

}
