/*
 * Holds up to two views, set by attachView and attachListView. Categories go to the first view and
 * template pages to the second, and detachView drops both so replies that come back later are
 * ignored. Requests go through StickerApi with JSON params, each reply carries its list as a JSON
 * string field that Gson parses, and failures become an int code.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import org.json.JSONObject

/** 表情包首页与分类页: 请求分类、分页请求分类下的模板, 结果交给挂上的视图 */
class ImgStickerPresenter {

    private var view: ImgStickerView? = null
    private var listView: ImgStickerListView? = null

    fun attachView(view: ImgStickerView) {
        this.view = view
    }

    fun attachListView(view: ImgStickerListView) {
        this.listView = view
    }

    fun detachView() {
        view = null
        listView = null
    }

    fun loadCategories() {
        val params = JSONObject().put(StringDecoder.decode(""), StringDecoder.decode(""))
        StickerApi.requestCategories(params, object : NetworkCallbacks.HttpCallback {
            override fun onSuccess(json: JSONObject?) {
                // A null reply body gives an empty list instead of an error.
                val list: List<CategoryBean> = json?.let {
                    GsonUtils.fromJson<ArrayList<CategoryBean>>(it.optString(StringDecoder.decode("")), GsonUtils.getListType(CategoryBean::class.java))
                } ?: emptyList()
                view?.showCategories(list)
            }

            override fun onFailure(json: JSONObject?) {
                view?.onLoadError(errorCode(json))
            }
        })
    }

    fun loadStickers(category: CategoryBean, page: Int, pageSize: Int) {
        // Null model or category codes are sent as empty strings, so the request still goes out.
        val params = JSONObject()
            .put(StringDecoder.decode(""), category.modelCode ?: "")
            .put(StringDecoder.decode(""), category.categoryCode ?: "")
            .put(StringDecoder.decode(""), page)
            .put(StringDecoder.decode(""), pageSize)
        StickerApi.requestStickers(params, object : NetworkCallbacks.HttpCallback {
            override fun onSuccess(json: JSONObject?) {
                val list: ArrayList<ImgStickerBean> = json?.let {
                    GsonUtils.fromJson<ArrayList<ImgStickerBean>>(it.optString(StringDecoder.decode("")), GsonUtils.getListType(ImgStickerBean::class.java))
                } ?: arrayListOf()
                // Results reach only the list view; the main view is not told.
                listView?.showStickers(list)
            }

            override fun onFailure(json: JSONObject?) {
                listView?.onLoadError(errorCode(json))
            }
        })
    }

    /**
     * A null failure body and a missing code field both give -1.
     */
    private fun errorCode(json: JSONObject?): Int = json?.optInt(StringDecoder.decode(""), -1) ?: -1
}
