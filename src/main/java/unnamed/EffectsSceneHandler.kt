/*
 * Turns a start scene and its launch Intent into a CategoryPage and hands it to onPage. WIDGET
 * fetches one material by the id in the Intent and wraps it in a one-item page, taking the
 * category name and code from the Intent. FIRST_LAUNCH fetches a config and builds the page from
 * its material list and category fields. Any other scene reuses EffectsDetailAct.currentPage. The
 * network scenes show the loading indicator before the request and dismiss it in both callbacks,
 * so onPage runs later from a callback, or not at all.
 */
package unnamed

import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.widget.elments.quick_entry.MaterialWidgetBean
import org.json.JSONObject

class EffectsSceneHandler(mAct: EffectsDetailAct) {

    fun dispatch(
        scene: EffectsDetailAct.StartScene,
        intent: Intent,
        onPage: (CategoryPage) -> Unit,
    ) {
        when (scene) {
            EffectsDetailAct.StartScene.WIDGET -> {
                LoadingHelper.show()
                val materialIdKey = EffectsDetailAct.materialIdKeys
                // Category code and name are read before the request so the success callback can
                // capture them. Either may be null.
                val categoryCode = intent.getStringExtra(
                    StringDecoder.decode("")
                )
                val categoryName = intent.getStringExtra(
                    StringDecoder.decode("")
                )
                val materialId = intent.getStringExtra(materialIdKey)
                // A null or empty id sends no request, and onPage is never called for this scene.
                if (!TextUtils.isEmpty(materialId)) {
                    // The request body carries only the material id, under a decoded key.
                    val requestBody = JSONObject()
                    requestBody.put(
                        StringDecoder.decode(""),
                        materialId
                    )
                    AnalyticsTracker2().requestMaterial(requestBody, object : NetworkCallbacks.HttpCallback {
                        override fun onFailure(result: JSONObject?) {
                            LoadingHelper.dismiss()
                        }

                        override fun onSuccess(result: JSONObject?) {
                            LoadingHelper.dismiss()
                            // The indicator is dismissed first, so it closes even when the result
                            // is null or fails to parse. In those cases no page is produced.
                            result?.let {
                                // A missing key makes optString return an empty string instead of
                                // null, and the result goes to Gson as it is.
                                val resultString = it.optString(
                                    StringDecoder.decode("SVBDVA==")
                                )
                                val materialBean = GsonUtils.fromJson(
                                    resultString,
                                    MaterialBean::class.java
                                )
                                materialBean?.let { mb ->
                                    val list = ArrayList<MaterialBean>().apply {
                                        add(mb)
                                    }
                                    val bean = CategoryBean().apply {
                                        this.categoryName = categoryName
                                        this.categoryCode = categoryCode
                                    }
                                    // The page holds just the one fetched material.
                                    val page = CategoryPage(bean, list, 0)
                                    onPage(page)
                                }
                            }
                        }
                    })
                }
            }
            EffectsDetailAct.StartScene.FIRST_LAUNCH -> {
                LoadingHelper.show()
                AnalyticsTracker2().requestConfig(object : NetworkCallbacks.HttpCallback {
                    override fun onFailure(result: JSONObject?) {
                        LoadingHelper.dismiss()
                    }

                    override fun onSuccess(result: JSONObject?) {
                        LoadingHelper.dismiss()
                        // As in the WIDGET branch, a null result or a parse that yields null skips
                        // onPage without an error.
                        result?.let {
                            val resultString = it.optString(
                                StringDecoder.decode("SVBDVA==")
                            )
                            val materialWidgetBean = GsonUtils.fromJson(
                                resultString,
                                MaterialWidgetBean::class.java
                            )
                            // A config with no material list throws a NullPointerException inside
                            // the success callback instead of producing a page.
                            materialWidgetBean?.let { mw ->
                                val list = mw.materialList
                                    ?.toCollection(ArrayList())
                                    ?: throw NullPointerException(
                                        StringDecoder.decode("Q0RbWRJWVlpWXkENU1IVUVREQBhFWg1fWFsfW0JYVBFBVEFSFVhUQVUWREFEXRl0QEdWTXRYRlkNVFpfG01SQFwbXVhHXBxCVlhUQVRdVEUbWlpaURZTUExfGXhTQVJGUVBZb1RWWwxOF19XRVlEXxlWXVlbUVtFXEJfRBtmTEdReV1cTEJSRnlBGXVKQ1RUfV5GRglUW1UfT0tJWhtCXEddFkZUQV1HVEJQRRpQXlhIH1VQU1sZeVlFUF9YVllwUFZaBhFI")
                                    )
                                val bean = CategoryBean().apply {
                                    categoryName = mw.categoryName
                                    categoryCode = mw.categoryCode
                                }
                                val page = CategoryPage(bean, list, 0)
                                onPage(page)
                            }
                        }
                    }
                })
            }
            else -> {
                // No request or loading indicator here. onPage runs synchronously, and only if the
                // activity already holds a page.
                EffectsDetailAct.currentPage?.let { onPage(it) }
            }
        }
    }
}
