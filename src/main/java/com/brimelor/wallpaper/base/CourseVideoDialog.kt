/*
 * Full-screen popup that loops the video at type.url at full volume, with a close button that
 * dismisses it. The ExoPlayer is built lazily when onCreate first hands it to the player view.
 * onDismiss pauses and then releases that player.
 */
package com.brimelor.wallpaper.base

import android.content.Context
import android.widget.ImageView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.utils.R

class CourseVideoDialog(var mContext: Context, var type: CourseType) : BaseFullScreenPopupView(mContext) {

    private val videoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(mContext).build().apply {
            // REPEAT_MODE_ONE restarts the single media item each time it ends.
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
            val mediaItem = MediaItem.fromUri(type.url)
            setMediaItem(mediaItem)
            volume = 1f
            // prepare begins loading the media, and because playWhenReady is set, playback starts
            // once enough is buffered.
            prepare()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_course_video
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { dismiss() }
        findViewById<StyledPlayerView>(R.id.playerView).run {
            useController = true
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            player = videoPlayer
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        videoPlayer.pause()
        // Release frees the decoder and network resources, and the player cannot be used
        // afterwards.
        videoPlayer.release()
    }
}
