/*
 * Shows one category's materials as full-screen vertical pages that snap one at a time. Image face
 * change gets an image adapter and every other scene gets a video adapter. initViews reads the
 * Params extra and builds the list with that one adapter; initData hands the start scene and
 * intent to EffectsSceneHandler, whose callback passes a CategoryPage to showPage. The page is
 * also kept in the companion's currentPage, which startEffectsDetail can set before launch.
 * Lifecycle callbacks drive playback and play-time reporting on the video adapter only.
 */
package com.dalritro.pipi.wallpaper.detail.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.adapter.EffectsDetailAdapter
import com.dalritro.pipi.wallpaper.detail.adapter.ImgChangeFaceDetailAdapter
import unnamed.CategoryPage
import unnamed.EffectsSceneHandler
import java.io.Serializable

/**
 * 换脸详情页: 一个分类的素材整页竖向翻动 (视频素材逐页播放, 图片素材逐页显示), "使用"进入选脸、解锁与制作.
 * 分类来自首页列表 (startEffectsDetail), 或由 EffectsSceneHandler 按启动场景 (桌面小组件、首次启动) 向服务端取
 */
class EffectsDetailAct : BaseActivity() {

    enum class StartScene { LIST, WIDGET, FIRST_LAUNCH }

    data class Params(
        val scene: FunctionScene,
        val startScene: StartScene = StartScene.LIST
    ) : Serializable

    /**
     * Fallback used when the intent has no Params extra: video face change, started from the list.
     */
    private var params = Params(FunctionScene.VIDEO_FACE_CHANGE)

    private var videoAdapter: EffectsDetailAdapter? = null

    private var imageAdapter: ImgChangeFaceDetailAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_detail

    override fun initViews() {
        super.initViews()
        // A missing or wrongly typed extra keeps the default instead of failing.
        params = intent.getSerializableExtra(paramsKey) as? Params ?: params
        val list = findViewById<RecyclerView>(R.id.rvDetail)
        list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Snapping makes each material fill the screen as one page.
        PagerSnapHelper().attachToRecyclerView(list)
        // Exactly one of the two adapter fields is set, so each null-safe call below reaches only
        // that adapter.
        if (params.scene == FunctionScene.IMG_FACE_CHANGE) {
            list.adapter = ImgChangeFaceDetailAdapter(this).also { imageAdapter = it }
        } else {
            list.adapter = EffectsDetailAdapter(this, params.scene).also { videoAdapter = it }
        }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { finish() }
    }

    override fun initData() {
        super.initData()
        EffectsSceneHandler(this).dispatch(params.startScene, intent) { page -> showPage(page) }
    }

    private fun showPage(page: CategoryPage) {
        currentPage = page
        videoAdapter?.setList(page.materials)
        imageAdapter?.setList(page.materials)
        val list = findViewById<RecyclerView>(R.id.rvDetail)
        // A negative position such as -1 is clamped to the first page.
        list.scrollToPosition(page.position.coerceAtLeast(0))
        // Posted so playback starts after the list has laid out the page it scrolled to.
        list.post { videoAdapter?.playCurrent() }
    }

    override fun onResume() {
        super.onResume()
        videoAdapter?.playCurrent()
        // recordStartTime here and reportPlayDuration in onPause bracket each period the screen is
        // in the foreground.
        videoAdapter?.recordStartTime()
        imageAdapter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        videoAdapter?.pauseAll()
        videoAdapter?.reportPlayDuration()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoAdapter?.releaseAll()
    }

    companion object {
        /** 当前详情页的分类与素材 (制作、结果、反馈各页的埋点都读它) */
        var currentPage: CategoryPage? = null

        /** 启动意图里素材号的键 */
        const val materialIdKeys = "material_id"

        private const val paramsKey = "params"

        fun startEffectsDetail(context: Context, page: CategoryPage?, params: Params, extras: Intent? = null) {
            // A null page keeps whatever currentPage already holds.
            if (page != null) currentPage = page
            context.startActivity(Intent(context, EffectsDetailAct::class.java).apply {
                extras?.let { putExtras(it) }
                // Put after the copied extras, so this Params value replaces any extra with the
                // same key.
                putExtra(paramsKey, params)
                // Starting an activity from a non-activity context requires a new task.
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
