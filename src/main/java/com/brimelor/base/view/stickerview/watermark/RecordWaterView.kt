/*
 * Watermark view for the water_record layout, with llContent as its content container. During the
 * base init, findChildViews looks up seven TextViews by id and then calls setViewData with the
 * bean passed to the constructor. Later calls to bindData go through the same setViewData. It
 * keeps its own view cache in place of the base map.
 */
package com.brimelor.base.view.stickerview.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.brimelor.base.view.stickerview.bean.WaterMarkViewBean
import com.dalritro.pipi.wallpaper.base.R

class RecordWaterView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, waterMarkViewBean: WaterMarkViewBean) : BaseWaterMarkView(context, attrs, defStyleAttr, waterMarkViewBean) {

    private lateinit var babyHeightView: TextView

    private lateinit var dateView: TextView

    private lateinit var babyNameView: TextView

    private lateinit var locationView: TextView

    private lateinit var diaryView: TextView

    private lateinit var babyAgeView: TextView

    private lateinit var babyWeightView: TextView

    override fun bindData(watermarkBean: WaterMarkViewBean) {
        setViewData(watermarkBean)
    }

    override fun getLayoutId(): Int {
        return R.layout.water_record
    }

    override fun getContentViewId(): Int {
        return R.id.llContent
    }

    /**
     * Called from the base init, before this class's property initializers run.
     */
    override fun findChildViews() {
        dateView = findViewById(R.id.tvDate)
        babyNameView = findViewById(R.id.tvBabyName)
        babyAgeView = findViewById(R.id.tvBabyAge)
        babyHeightView = findViewById(R.id.tvBabyHeight)
        babyWeightView = findViewById(R.id.tvBabyWeight)
        locationView = findViewById(R.id.tvLocation)
        diaryView = findViewById(R.id.tvDiary)

        // waterMarkViewBean is a base constructor property, so it is already assigned when this
        // runs inside the base init.
        setViewData(waterMarkViewBean)
    }

    private fun setViewData(waterMarkViewBean: WaterMarkViewBean) {
    }

    /**
     * View缓存
     */
    var recordViewCache: MutableMap<Int, View> = mutableMapOf()

    override fun findCachedViewById(id: Int): View? {
        var view = recordViewCache[id]
        if (view == null) {
            view = findViewById(id)
            view?.also { recordViewCache[id] = it }
        }
        return view
    }

    override fun clearViewCache() {
        // Only this class's map is emptied; the base viewCache is left as it is.
        recordViewCache.clear()
    }
}
