/*
 * Base FrameLayout for watermark overlays that builds its view tree during construction and offers
 * helpers to fill label TextViews from a WaterMarkViewBean. Its init inflates the subclass layout
 * into itself, lets the subclass look up its children, then stores the content view. Most bind
 * helpers set text from one bean field and show or hide either the TextView or an optional
 * separate view, depending on that field's switch flag. A map caches views found by id until it is
 * cleared.
 */
package com.brimelor.base.view.stickerview.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.brimelor.base.view.stickerview.bean.WaterMarkViewBean
import unnamed.StringDecoder

abstract class BaseWaterMarkView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val waterMarkViewBean: WaterMarkViewBean) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var viewContent: View
    private val maxLength = 5
    private val maxTitleLength = 10


    /**
     * This runs inside the base constructor, so getLayoutId, findChildViews and getContentViewId
     * are called before any subclass property initializer or init block runs.
     */
    init {
        initLayout()
    }

    private fun initLayout() {
        // Passing true attaches the inflated root to this FrameLayout, so later findViewById calls
        // on this view search the inflated layout.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        findChildViews()
        // This is assigned after findChildViews, so subclasses must not read viewContent inside
        // findChildViews.
        viewContent = findViewById<View>(getContentViewId())
    }

    /**
     * 绑定数据
     */
    abstract fun bindData(watermarkBean: WaterMarkViewBean)

    /**
     * 获取布局Id
     */
    abstract fun getLayoutId(): Int


    /**
     * 获取布局内容View的id
     */
    abstract fun getContentViewId(): Int

    /**
     * 查找子view
     */
    abstract fun findChildViews()

    /**
     * View缓存
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * 根据id查找view，找到后放入缓存
     */
    open fun findCachedViewById(id: Int): View? {
        // On a cache miss the view is looked up with findViewById. Only non-null results are
        // stored, so an id that is not found is searched again on every call.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            view?.also { viewCache[id] = it }
        }
        return view
    }

    /**
     * 清空View缓存
     */
    open fun clearViewCache() {
        // This empties only the map; the views stay in the hierarchy.
        viewCache.clear()
    }

    /**
     * 内容不为空且开关打开时显示内容，否则隐藏
     */
    fun bindPlainText(titleView: TextView, content: WaterMarkViewBean) {
        val text = content.content
        // Both the text and the switch are needed to show the view, and an empty string counts as
        // no content.
        if (!text.isNullOrEmpty() && content.contentSwitch) {
            titleView.text = text
            titleView.visibility = VISIBLE
        } else {
            titleView.visibility = View.GONE
        }
    }

    /**
     * 名称过长时截断
     */
    fun bindShortText(titleView: TextView, content: WaterMarkViewBean, needSuff: Boolean = true) {
        var str = content.name
        // Names of up to 5 characters are kept as they are. With a 7-character name and needSuff
        // true, the view shows the first 5 characters plus the decoded suffix only if ageSwitch is
        // on and age is non-empty; otherwise it shows all 7. With needSuff false, it always cuts
        // to 5 plus the suffix.
        if (str != null && str.length > maxLength) {
            if (needSuff) {
                if (content.ageSwitch && !content.age.isNullOrEmpty()) str = str.subSequence(0, maxLength).toString() + StringDecoder.decode("")
            } else {
                str = str.subSequence(0, maxLength).toString() + StringDecoder.decode("")
            }
        }
        titleView.text = str
    }

    /**
     * 设置日期，可附加星期
     */
    fun bindTitleText(titleView: TextView, content: WaterMarkViewBean, day: Boolean = true) {
        // When day is true, the date and week are joined by a single space; otherwise only the
        // date is shown.
        titleView.text = if (day) content.date + " " + content.week else content.date
    }

    /**
     * 年龄不为空且开关打开时显示带前缀的年龄
     */
    fun bindPrefixedText(view1: TextView, bean: WaterMarkViewBean, text: String = StringDecoder.decode("")) {
        val age = bean.age
        // The view is hidden if age is null or empty, or if ageSwitch is off; otherwise the prefix
        // given in text is placed before the age.
        if (age.isNullOrEmpty() || !bean.ageSwitch) {
            view1.visibility = View.GONE
        } else {
            view1.text = "$text${age}"
            view1.visibility = View.VISIBLE
        }
    }

    /**
     * 设置身高和体重，传入的View不为空时控制其显隐，否则控制文本View
     */
    fun bindTwoLabels(view1: TextView, view2: TextView, bean: WaterMarkViewBean, isHaveUnit: Boolean = true, directView1: View? = null, directView2: View? = null) {
        // When directView1 is given, its visibility is toggled instead of view1's, but view1's
        // text is still set. This lets a caller hide a container around the label.
        if (bean.heightSwitch) {
            val heightStr = bean.height
            // With isHaveUnit, the value gets a decoded prefix and suffix; without it, the value
            // gets only the suffix.
            view1.text = if (isHaveUnit) StringDecoder.decode("") + heightStr + StringDecoder.decode("") else heightStr + StringDecoder.decode("")
            if (directView1 == null) view1.visibility = View.VISIBLE else directView1.visibility = View.VISIBLE
        } else {
            if (directView1 == null) view1.visibility = View.GONE else directView1.visibility = View.GONE
        }
        if (bean.weightSwitch) {
            val heightStr = bean.weight
            view2.text = if (isHaveUnit) StringDecoder.decode("") + heightStr + StringDecoder.decode("") else heightStr + StringDecoder.decode("")
            if (directView2 == null) view2.visibility = View.VISIBLE else directView2.visibility = View.VISIBLE
        } else {
            if (directView2 == null) view2.visibility = View.GONE else directView2.visibility = View.GONE
        }
    }

    /**
     * 设置城市，过长时截断
     */
    fun bindTruncatedText(view1: TextView, bean: WaterMarkViewBean, isPreLabelPresent: Boolean = false, dir: View? = null) {
        val city = bean.city
        // The isNullOrEmpty check guarantees that city is non-null in the else branch.
        if (city.isNullOrEmpty() || !bean.citySwitch) {
            if (dir == null) view1.visibility = View.GONE else dir.visibility = View.GONE
        } else {
            var newCity = city!!
            // A city longer than 10 characters is cut to its first 10 plus a decoded suffix, so a
            // 12-character city shows 10 characters and the suffix.
            if (city.length > maxTitleLength) newCity = city.subSequence(0, maxTitleLength).toString() + StringDecoder.decode("")
            view1.text = if (isPreLabelPresent) StringDecoder.decode("") + newCity else newCity
            if (dir == null) view1.visibility = View.VISIBLE else dir.visibility = View.VISIBLE
        }
    }

    /**
     * 开关打开时显示带前缀的性别
     */
    fun bindLabel(titleView: TextView, content: WaterMarkViewBean, dirct: View? = null) {
        // Only the switch is checked here; the sex value is not tested for null or empty before
        // the decoded prefix is added.
        if (content.sexSwitch) {
            titleView.text = StringDecoder.decode("") + content.sex
            if (dirct == null) titleView.visibility = View.VISIBLE else dirct.visibility = View.VISIBLE
        } else {
            if (dirct == null) titleView.visibility = View.GONE else dirct.visibility = View.GONE
        }
    }
}
