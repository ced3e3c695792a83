/*
 * Wraps one lazily built ExoPlayer that repeats whatever it is given and starts silent by default,
 * showing it in a StyledPlayerView with no controls and zoomed to fill. Each play method hands the
 * view and a MediaItem to that same player inside view.post, so attaching, loading, preparing and
 * starting happen later on the view's message queue. When the activity is an AppCompatActivity,
 * construction registers a lifecycle observer that pauses on stop, resumes on start and releases
 * the player on destroy.
 */
package com.brimelor.base.video_player

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import unnamed.StringCodec
import unnamed.VipHelper

/**
 *  父类Activity里面实例化MyVideoPlayer
 *  videoPlayer = MyVideoPlayer(this)
 *   videoPlayer.playUri(bind.videoPlayer, url)
 * 在布局中使用PlayerView
        <com.google.android.exoplayer2.ui.StyledPlayerView
            android:id="@+id/video_player"
            android:layout_width="match_parent"
            android:layout_height="match_parent" />
 *
 * 在子类Activity中调用，如果传入父类是交原来的父类传过来，如果没有父类传入可以声明一个上下文一样
 *
 */
class MyVideoPlayer (
    private var activity: Activity,
    private var volume:Float = 0F
){
    /**
     * Built on first use with whatever getActivity returns at that moment; a later setActivity
     * does not rebuild it.
     */
    private val videoPlayer by lazy {
        // 配置播放器
        ExoPlayer.Builder(getActivity())
            .build()
            .apply {
                //重复模式：默认是不重复的，我们让所有的视频无限重复
                repeatMode = Player.REPEAT_MODE_ALL
                addListener(object : Player.Listener {
                })
                // Takes the constructor volume, so the default of 0 makes playback silent.
                setVolume(this@MyVideoPlayer.volume)
            }
    }

    /**
     * Created when registerObserver first reads it during init.
     */
    private val observer: LifecycleObserver by lazy {
        object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                try {
                    videoPlayer.release()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                // Pausing keeps the current item and position, so onStart can resume from the same
                // point.
                videoPlayer.pause()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                if (!videoPlayer.isPlaying) {
                    videoPlayer.play()
                }

            }
        }
    }

    /**
     * Runs once per instance; a later setActivity does not move the observer to the new activity.
     */
    init {
        registerObserver()
    }


    private fun playInView(view: StyledPlayerView,mediaItem: MediaItem) {
        view.useController = false
        // 适应裁剪
        view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        // Calling this twice queues two blocks, and the later setMediaItem replaces the earlier
        // item.
        view.post(Runnable {
            view.player = videoPlayer
            videoPlayer.setMediaItem(mediaItem)
            // 准备并开始播放
            videoPlayer.prepare()
            videoPlayer.play()
        })
    }

    fun getActivity() = activity

    fun setActivity(activity: Activity) {
        this.activity = activity
    }


    fun playUri(view: StyledPlayerView, uri: String){
        playInView(view,MediaItem.fromUri(Uri.parse(uri)))
    }

    /**
     * 播放本地存在的视频，如果没有就播放默认视频
     */
    fun playCachedOrDefault(context: Context, view: StyledPlayerView){
        // Falls back to the bundled raw video only when the helper returns null; any non-null file
        // is played as returned.
        val file = VipHelper.getDownloadFile(context)
        var mediaItem =  file?.toUri()?.let { MediaItem.fromUri(it) }
        if (mediaItem == null){
            // The fallback URI is the decoded prefix, then the package name, a slash and the raw
            // resource id.
            mediaItem =
                MediaItem.fromUri(StringCodec.decode("") + getActivity().getPackageName() + "/" + com.dalritro.pipi.wallpaper.base.R.raw.bg_vip)
        }
        playInView(view, mediaItem)
    }


    /**
     * Repeats playInView's steps but builds the resource URI inside the posted block from the
     * activity's package name and resId.
     */
    fun playRaw(view: StyledPlayerView, resId:Int){
        view.useController = false
        // 适应裁剪
        view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        view.post(Runnable {
            // 资源的路径一定要对
            view.player = videoPlayer
            val rSource =
                MediaItem.fromUri(StringCodec.decode("") + activity.packageName + "/" + resId)
            videoPlayer.setMediaItem(rSource)
            // 准备并开始播放
            videoPlayer.prepare()
            videoPlayer.play()
        })
    }


    /**
     * Releases at once, whatever the lifecycle state; onDestroy later calls release again inside
     * its try block.
     */
    fun release2(){
        videoPlayer.release()
    }

    /**
     * Activities that are not AppCompatActivity get no observer, so the caller must pause and
     * release the player itself.
     */
    private fun registerObserver(){
        // 如果来自activity，设置当 activity 销毁时停止并释放播放器
        if (activity is AppCompatActivity){
            (activity as AppCompatActivity).lifecycle.addObserver(observer)
        }
    }
}
