/*
 * Requests one page of the user's works of a given type and deletes a chosen set of works,
 * reporting each outcome to a MineWorkView. Both operations build JSON parameters and hand a
 * callback and a request lambda to send, which turns an IllegalArgumentException raised while
 * issuing the request into onFailure posted to the main thread. A loaded page goes to
 * onDataLoaded, a failure to onRequestResult with LOAD_FAILED or DELETE_FAILED, and a successful
 * delete to onRefresh.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBean
import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBeanWrapper
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

/**
 * 我的作品: 按作品类型分页请求作品列表, 删除选中的作品; 结果交给视图
 */
class MineWorkPresenter(private val view: MineWorkView) {

    companion object {
        /** 作品列表没拿到 */
        const val LOAD_FAILED = 100

        /** 作品没删成 */
        const val DELETE_FAILED = 200

        private const val KEY_TYPE = "type"
        private const val KEY_PAGE = "page"
        private const val KEY_SIZE = "size"
    }

    fun loadWorks(type: String, page: Int, size: Int) {
        val params = JSONObject()
            .put(KEY_TYPE, type)
            .put(KEY_PAGE, page)
            .put(KEY_SIZE, size)
        send(object : NetworkCallbacks.HttpCallback {
            override fun onSuccess(json: JSONObject?) {
                val array = json?.optJSONArray(StringDecoder.decode(""))
                // A successful response without the array gives an empty list, not a failure, so
                // the view still gets onDataLoaded.
                val list: ArrayList<MineWorkBean> = if (array == null) ArrayList() else
                    GsonUtils.fromJson(array.toString(), object : TypeToken<ArrayList<MineWorkBean>>() {}.type)
                // Each bean gets its own MineWorkBeanWrapper, keeping the server's order.
                view.onDataLoaded(list.mapTo(ArrayList()) { MineWorkBeanWrapper(it) })
            }

            override fun onFailure(json: JSONObject?) {
                view.onRequestResult(LOAD_FAILED)
            }
        }) { AnalyticsTracker2().requestWorkList(params, it) }
    }

    fun deleteWorks(works: List<MineWorkBean>) {
        val ids = JSONArray()
        works.forEach { ids.put(it.id) }
        val params = JSONObject().put(StringDecoder.decode(""), ids)
        send(object : NetworkCallbacks.HttpCallback {
            override fun onSuccess(json: JSONObject?) {
                view.onRefresh()
            }

            override fun onFailure(json: JSONObject?) {
                view.onRequestResult(DELETE_FAILED)
            }
        }) { AnalyticsTracker2().deleteWorks(params, it) }
    }

    private fun send(callback: NetworkCallbacks.HttpCallback, request: (NetworkCallbacks.HttpCallback) -> Unit) {
        try {
            request(callback)
        } catch (e: IllegalArgumentException) {
            // OkHttp refuses an address it cannot parse: the request fails
            Handler(Looper.getMainLooper()).post { callback.onFailure(null) }
        }
    }
}
