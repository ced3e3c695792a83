/*
 * Each instance serves one kind of view, chosen by its constructor, and the other two views stay
 * null, so every callback reaches only the view that is present. Requests go through a private
 * ApiRequestBase subclass that posts JSON to its endpoint. A successful reply is parsed from a
 * JSON array into a bean list with Gson, and a failure is reduced to an int error code.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * 首页数据: 按类型请求素材分类, 按分类分页请求素材列表; 结果交给构造时传入的视图
 */
class HomePresenter private constructor(
    private val homeView: HomeView?,
    private val itemView: HomeItemView?,
    private val driverView: PortraitDriverView?
) {
    constructor(view: HomeView) : this(view, null, null)
    constructor(view: HomeItemView) : this(null, view, null)
    constructor(view: PortraitDriverView) : this(null, null, view)

    companion object {
        private const val KEY_CATEGORY_CODE = "category_code"
        private const val KEY_PAGE = "page"
        private const val KEY_SIZE = "size"
    }

    private val api = HomeApi()

    fun loadCategories(type: String) {
        val params = JSONObject().put(StringDecoder.decode(""), type)
        api.post(StringDecoder.decode(""), params, object : NetworkCallbacks.HttpCallback {
            override fun onSuccess(json: JSONObject?) {
                val array = json?.optJSONArray(StringDecoder.decode(""))
                // When the reply has no array, the views still receive an empty list rather than
                // an error.
                val list: ArrayList<CategoryBean> = if (array == null) ArrayList() else
                    GsonUtils.fromJson(array.toString(), object : TypeToken<ArrayList<CategoryBean>>() {}.type)
                homeView?.onCategoriesLoaded(list)
                // Category results also go to the portrait driver view, and a failure reaches it
                // as showNoNet.
                driverView?.onCategoriesLoaded(list)
            }

            override fun onFailure(json: JSONObject?) {
                val code = errorCode(json)
                homeView?.onCategoryLoadFailed(code)
                driverView?.showNoNet(code)
            }
        })
    }

    /**
     * Plain alias of loadCategories.
     */
    fun requestCategories(type: String) = loadCategories(type)

    /**
     * page and size are sent as given, with no range check here.
     */
    fun requestHomeItemList(category: CategoryBean, page: Int, size: Int) {
        val params = JSONObject()
            .put(KEY_CATEGORY_CODE, category.categoryCode)
            .put(KEY_PAGE, page)
            .put(KEY_SIZE, size)
        api.post(StringDecoder.decode(""), params, object : NetworkCallbacks.HttpCallback {
            override fun onSuccess(json: JSONObject?) {
                val array = json?.optJSONArray(StringDecoder.decode(""))
                val list: ArrayList<MaterialBean> = if (array == null) ArrayList() else
                    GsonUtils.fromJson(array.toString(), object : TypeToken<ArrayList<MaterialBean>>() {}.type)
                itemView?.execHomeItemList(list)
            }

            override fun onFailure(json: JSONObject?) {
                itemView?.onHomeItemListError(errorCode(json))
            }
        })
    }

    /**
     * A null failure body and a missing code field both give -1.
     */
    private fun errorCode(json: JSONObject?): Int = json?.optInt(StringDecoder.decode(""), -1) ?: -1

    /**
     * Builds the full address from its endpoint plus the given path, then posts the request.
     */
    private class HomeApi : ApiRequestBase() {
        override fun getEndpoint(): String = StringDecoder.decode("")

        fun post(path: String, params: JSONObject, callback: NetworkCallbacks.HttpCallback) {
            try {
                postRequest(NetworkCallbacks.RequestBuilder(buildEndpointUrl(path), params, path, callback), true)
            } catch (e: IllegalArgumentException) {
                // OkHttp refuses an address it cannot parse: the request fails
                Handler(Looper.getMainLooper()).post { callback.onFailure(null) }
            }
        }
    }
}
