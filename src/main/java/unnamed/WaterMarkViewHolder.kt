/*
 * Holder that builds its watermark view through WaterMarkFactory. After layout, it copies the
 * measured size of the view content into its own height and layout params.
 */
package unnamed

import android.content.Context
import android.view.View

import com.brimelor.base.view.stickerview.bean.WaterMarkViewBean
import com.brimelor.base.view.stickerview.watermark.BaseWaterMarkView

class WaterMarkViewHolder(private val context: Context, val waterMarkBean: WaterMarkViewBean) :
    BaseWaterMarkHolder(context, StringDecoder.decode("")) {
    var watermarkView: BaseWaterMarkView? = null

    override fun createView(): View {
        watermarkView = WaterMarkFactory.create(context, waterMarkBean)
        return watermarkView as BaseWaterMarkView
    }

    /**
     * Posting waits until the content has been measured. height takes the measured height but the
     * layout height uses scaledHeight, and nothing runs before createView has set the view.
     */
    fun requestLayoutUpdate() {
        watermarkView?.post {
            height = watermarkView!!.viewContent.measuredHeight
            marginLayoutParams.width = watermarkView!!.viewContent.measuredWidth
            marginLayoutParams.height = scaledHeight.toInt()
            updateLayout()
        }
    }

    /**
     * Delegates cloning to the base class.
     */
    override fun clone(): Any {
        return super.clone()
    }
}
