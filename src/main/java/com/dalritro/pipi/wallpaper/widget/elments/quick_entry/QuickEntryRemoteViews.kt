/*
 * Builds the home-screen widget that shows one category's name, two preview thumbnails and buttons
 * that open or refresh that category. When the widget is bound, bindViews fetches the data through
 * WidgetLoader, sets the text and a PendingIntent on each tappable view, then calls execLayout.
 * execLayout inflates an off-screen description layout and loads up to two thumbnails into it with
 * Glide. The shared pendingCount counter lets the last image callback render that layout to a
 * bitmap, put it into the widget and push the update.
 */
package com.dalritro.pipi.wallpaper.widget.elments.quick_entry

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.blankj.utilcode.util.ConvertUtils
import com.brimelor.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.launcher.LaunchDispatchAct
import com.dalritro.pipi.wallpaper.widget.base.BaseRemoteViews
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import unnamed.DispatchHub
import com.bumptech.glide.Glide
import unnamed.IntentFlagHelper
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.CustomTarget
import unnamed.StringDecoder
import unnamed.WidgetLoader

class QuickEntryRemoteViews(context: Context, widgetBean: WidgetBean) :
    BaseRemoteViews(context, widgetBean) {
    override fun getDefaultWidth(): Int = 4

    override fun getDefaultHeight(): Int = 2

    override fun getLayoutResId(): Int = R.layout.layout_rv_quick_entry_widget

    /**
     * Uses the same layout that getLayoutResId reports, so both must change together.
     */
    override fun createRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.layout_rv_quick_entry_widget)
    }

    override fun getItemCount(): Int {
        return hourSeconds / 2
    }

    override fun shouldRefresh(): Boolean {
        return true
    }

    /**
     * Holds the last data from WidgetLoader; the click intents read category and material fields
     * from it, falling back to an empty string while it is null.
     */
    private var materialBean: MaterialWidgetBean? = null

    /**
     * Each value is sent as an extra with a click intent to tell the launch screen which part of
     * the widget was tapped: the root uses mainType, Change uses previewType, Make uses listType,
     * My Product uses productType and each preview uses detailType.
     */
    object DispatchType {
        var mainType = 1
        var detailType = 2
        var listType = 3
        var productType = 4
        var previewType = 5
    }


    // Number of preview images still loading before the description layout is rendered
    private var pendingCount = 2

    /**
     * Renders only when the counter lands exactly on zero, so the callback runs once, after the
     * last expected image callback.
     */
    private fun countDown(call: () -> Unit) {
        pendingCount--
        if (pendingCount == 0) {
            call()
        }
    }

    /**
     * Nothing is rendered if materialList is null. An empty list makes materialList[0] throw; the
     * exception is caught below and the callback never runs, so the widget bitmap is not updated.
     */
    private fun execLayout(bean: MaterialWidgetBean, call: (View) -> Unit) {
        try {
            val materialList: List<MaterialBean> = bean.materialList ?: return
            // Only two thumbnails are loaded, so the count is capped at 2. For example, a list of
            // 5 waits for 2 callbacks and a list of 1 waits for 1, since the second load is
            // skipped.
            pendingCount = materialList.size
            if (pendingCount > 2) {
                pendingCount = 2
            }
            // Inflated without a parent because it is never attached to the screen; it only
            // becomes a bitmap for the RemoteViews.
            val rootView =
                LayoutInflater.from(context).inflate(R.layout.layout_rv_quick_entry_widget_des, null)
            Glide.with(context).asBitmap().load(materialList[0].thumbUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        rootView.findViewById<ImageView>(R.id.imgPreView1).setImageBitmap(resource)
                        countDown {
                            call(rootView)
                        }
                    }

                    // A cleared or failed load still counts down, so one missing image does not
                    // keep the description from being rendered with the other image.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        countDown {
                            call(rootView)
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        countDown {
                            call(rootView)
                        }
                    }
                })

            // The second load runs only when a second material exists, which matches the capped
            // pendingCount.
            if (materialList.size > 1) Glide.with(context).asBitmap().load(materialList[1].thumbUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        rootView.findViewById<ImageView>(R.id.imgPreView2).setImageBitmap(resource)
                        countDown {
                            call(rootView)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        countDown {
                            call(rootView)
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        countDown {
                            call(rootView)
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Left empty; all view setup happens in bindViews once the data arrives.
     */
    override fun updateRemoteViews() {}

    /**
     * Every view is set inside the WidgetLoader callback, so nothing is bound until the data
     * arrives.
     */
    override fun bindViews() {
        WidgetLoader.getWidgetInfo(false) {
            materialBean = it

            Tag.log(StringDecoder.decode(""))

            // Wraps the category name in '#' characters; for example, a category named Cats is
            // shown as #Cats#.
            val content = "#${it.categoryName}#"
            remoteViews.setTextViewText(R.id.tvCategory, content)
            // Each PendingIntent gets its own request code, derived from appWidgetId and a
            // constant per button. Intents to the same activity that differ only in extras would
            // otherwise match, and FLAG_UPDATE_CURRENT would overwrite the extras. For widget id
            // 7, the codes are 1075 here, 1074 for Make, 1070 for My Product and 1071 and 1072 for
            // the previews.
            remoteViews
                .setOnClickPendingIntent(
                    R.id.llRoot,
                    PendingIntent.getActivity(
                        context,
                        widgetBean.appWidgetId * 10 + 1005,
                        Intent(context, LaunchDispatchAct::class.java)
                            .putExtra(
                                StringDecoder.decode("")
                                , DispatchHub.LaunchType.categoryPage
                            )
                            .putExtra(
                                StringDecoder.decode(""), materialBean?.categoryCode ?: ""
                            )
                            .putExtra(
                                StringDecoder.decode(""), materialBean?.categoryName ?: ""
                            )
                            .putExtra(StringDecoder.decode(""), DispatchType.mainType)
                            .apply {
                                IntentFlagHelper.putNoAnimFlags(this)
                            }, PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            // Tapping Change sends a broadcast instead of opening a screen. setPackage limits
            // delivery to receivers in this app. Its request code is appWidgetId + 1003, which is
            // 1010 for widget id 7.
            remoteViews.setOnClickPendingIntent(
                R.id.tvChange,
                PendingIntent.getBroadcast(
                    context,
                    widgetBean.appWidgetId + 1003,
                    Intent(StringDecoder.decode("")).apply {
                        setPackage(context.packageName)
                        putExtra(
                            StringDecoder.decode(""), materialBean?.categoryName ?: ""
                        )
                        // Sends the same 1003 constant that is used in this broadcast's request
                        // code.
                        putExtra(StringDecoder.decode(""), 1003)
                        putExtra(
                            StringDecoder.decode(""), widgetBean.appWidgetId
                        )
                        putExtra(StringDecoder.decode(""), DispatchType.previewType)
                        IntentFlagHelper.putNoAnimFlags(this)
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            // Make, My Product and the previews add FLAG_ACTIVITY_NEW_TASK on top of the
            // no-animation flags, while the root click does not.
            remoteViews.setOnClickPendingIntent(
                com.ppqmtx.magic.effect.R.id.tvMake,
                PendingIntent.getActivity(
                    context,
                    widgetBean.appWidgetId * 10 + 1004,
                    Intent(context, LaunchDispatchAct::class.java)
                        .putExtra(
                            StringDecoder.decode(""), DispatchHub.LaunchType.categoryPage
                        )
                        .putExtra(
                            StringDecoder.decode(""), materialBean?.categoryCode ?: ""
                        )
                        .putExtra(
                            StringDecoder.decode(""), materialBean?.categoryName ?: ""
                        )
                        .putExtra(StringDecoder.decode(""), DispatchType.listType)
                        .apply {
                            IntentFlagHelper.putNoAnimFlags(this)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }, PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            remoteViews.setOnClickPendingIntent(
                R.id.tvMyProduct,
                PendingIntent.getActivity(
                    context,
                    widgetBean.appWidgetId * 10 + 1000,
                    Intent(context, LaunchDispatchAct::class.java)
                        .putExtra(
                            StringDecoder.decode(""), DispatchHub.LaunchType.myProductPage
                        )
                        .putExtra(
                            StringDecoder.decode(""), materialBean?.categoryName ?: ""
                        )
                        .putExtra(StringDecoder.decode(""), DispatchType.productType)
                        .apply {
                            IntentFlagHelper.putNoAnimFlags(this)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }, PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            // Sends the first material's id under EffectsDetailAct.materialIdKeys so the launch
            // screen can show that item's detail.
            remoteViews.setOnClickPendingIntent(
                com.ppqmtx.magic.effect.R.id.imgPreView1,
                PendingIntent.getActivity(
                    context,
                    widgetBean.appWidgetId * 10 + 1001,
                    Intent(context, LaunchDispatchAct::class.java)
                        .putExtra(StringDecoder.decode(""), DispatchHub.LaunchType.detailPage)
                        .putExtra(EffectsDetailAct.materialIdKeys, runCatching {
                            // runCatching turns an index error on a short list into an empty id
                            // instead of a crash while binding.
                            materialBean?.materialList?.get(0)?.materialId ?: ""
                        }.getOrDefault(""))
                        .putExtra(
                            StringDecoder.decode(""), materialBean?.categoryCode ?: ""
                        )
                        .putExtra(
                            StringDecoder.decode(""), materialBean?.categoryName ?: ""
                        )
                        .putExtra(StringDecoder.decode(""), DispatchType.detailType)
                        .apply {
                            IntentFlagHelper.putNoAnimFlags(this)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }, PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            // Same as the first preview but uses the second material and request code appWidgetId
            // * 10 + 1002.
            remoteViews.setOnClickPendingIntent(
                com.ppqmtx.magic.effect.R.id.imgPreView2,
                PendingIntent.getActivity(
                    context,
                    widgetBean.appWidgetId * 10 + 1002,
                    Intent(context, LaunchDispatchAct::class.java)
                        .putExtra(StringDecoder.decode(""), DispatchHub.LaunchType.detailPage)
                        .putExtra(EffectsDetailAct.materialIdKeys, runCatching {
                            // A list with fewer than two materials yields an empty id here.
                            materialBean?.materialList?.get(1)?.materialId ?: ""
                        }.getOrDefault(""))
                        .putExtra(
                            StringDecoder.decode(""), materialBean?.categoryCode ?: ""
                        )
                        .putExtra(
                            StringDecoder.decode(""), materialBean?.categoryName ?: ""
                        )
                        .putExtra(StringDecoder.decode(""), DispatchType.detailType)
                        .apply {
                            IntentFlagHelper.putNoAnimFlags(this)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }, PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            // Shadows the outer it: inside this lambda, it is the inflated description view, not
            // the loaded data.
            execLayout(it) {
                // Draws the off-screen view into a bitmap, because RemoteViews cannot host an
                // arbitrary inflated view.
                val desBmp = ConvertUtils.view2Bitmap(it)
                remoteViews.setImageViewBitmap(
                    R.id.imgDes,
                    desBmp
                )
                // Pushes the finished views after the bitmap is set, so the click intents and text
                // set above go out in the same update.
                pushUpdate()
            }
        }
    }
}
