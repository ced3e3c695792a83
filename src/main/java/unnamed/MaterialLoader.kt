/*
 * One lazily created instance caches the last widget bean and queues callbacks while a request is
 * out. Each uncached or forced load adds its callback and starts a new request, with itself as the
 * HTTP callback. A success caches the bean and calls every queued callback once; a failure drops
 * them without calling them.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.widget.elments.quick_entry.MaterialWidgetBean
import org.json.JSONObject

/**
 * 桌面小组件的分类与素材: 向服务端取, 记住最近一次的结果; force 时 (换一换、重建组件) 总是重新取.
 * 服务端的回答到达时, 交给等待中的全部回调.
 */
class MaterialLoader private constructor() : NetworkCallbacks.HttpCallback {

    companion object {
        val instance: MaterialLoader by lazy { MaterialLoader() }
    }

    var widgetInfo: MaterialWidgetBean? = null
        private set

    private val waiting = mutableListOf<(MaterialWidgetBean) -> Unit>()

    fun load(force: Boolean, callback: (MaterialWidgetBean) -> Unit) {
        val cached = widgetInfo
        if (!force && cached != null) {
            callback(cached)
            return
        }
        waiting.add(callback)
        AnalyticsTracker2().requestWidgetMaterials(this)
    }

    fun dispatch(force: Boolean, callback: (MaterialWidgetBean) -> Unit) = load(force, callback)

    override fun onSuccess(json: JSONObject?) {
        val bean = json?.optString(StringDecoder.decode(""))?.let {
            GsonUtils.fromJson(it, MaterialWidgetBean::class.java)
        } ?: return onFailure(json)
        widgetInfo = bean
        // The list is copied and cleared before the calls, so a callback that loads again queues
        // into a fresh list.
        val callbacks = waiting.toList()
        waiting.clear()
        callbacks.forEach { it(bean) }
    }

    override fun onFailure(json: JSONObject?) {
        waiting.clear()
    }
}

/** 小组件"换一换"用的名字 */
typealias MaterialWidgetLoader = MaterialLoader

/** 小组件绑定时取分类与素材 */
object WidgetLoader {
    fun getWidgetInfo(force: Boolean, callback: (MaterialWidgetBean) -> Unit) =
        MaterialLoader.instance.load(force, callback)
}
