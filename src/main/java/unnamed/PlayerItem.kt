/*
 * Lazily creates one looping ExoPlayer per list item, attaches it to the item's StyledPlayerView
 * and plays it; pause and release act on that player. The media source is chosen once, at
 * creation, so a local file that appears later is used only after release clears the player.
 */
package unnamed

import android.net.Uri
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.io.File

/** 详情页一项的播放器: 有本地缓存播本地, 否则播远程地址; 循环播放 */
class PlayerItem(val holder: BaseViewHolder, val remoteUrl: String, val localPath: String) {

    var player: ExoPlayer? = null
        private set

    fun start(onFirstFrame: () -> Unit) {
        // Without the surface view, nothing is created or played.
        val view = holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView) ?: return
        // An onFirstFrame passed on a later call is ignored, because the listener is registered
        // only when the player is created.
        val exo = player ?: ExoPlayer.Builder(holder.itemView.context).build().also { exo ->
            player = exo
            exo.repeatMode = Player.REPEAT_MODE_ONE
            exo.addListener(object : Player.Listener {
                override fun onRenderedFirstFrame() {
                    onFirstFrame()
                }
            })
            val source = if (File(localPath).isFile) Uri.fromFile(File(localPath)) else Uri.parse(remoteUrl)
            exo.setMediaItem(MediaItem.fromUri(source))
            exo.prepare()
        }
        view.player = exo
        exo.play()
    }

    fun pause() {
        player?.pause()
    }

    fun release() {
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView)?.player = null
        player?.release()
        player = null
    }
}
