/*
 * Declares the callbacks a playback observer implements on top of the Player listener, timestamp
 * adjuster, progress listener and event dispatcher types it extends. attachPlayer binds it to a
 * Player and Looper; the error, format, decoder, track, frame and audio-underrun methods receive
 * playback events; release frees what it holds. Video and audio callbacks come in matching pairs
 * with identical parameters.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

import java.util.List;

/**
 * Listener of playback events.
 */
public interface PlaybackListener
        extends Player.u673au76f8u76f8u76f8u76f8u62cdu62cdu95eau95eau95ea, TimestampAdjusterProvider, PlayerEventSource.ProgressListener, EventDispatcher {

    /**
     * Releases all occupied resources.
     */
    public void release();

    /**
     * Attaches the player to the listener.
     */
    public void attachPlayer(Player player, Looper looper);

    public void onPlayerError(Exception e);

    public void onVideoCodecError(Exception e);

    public void onAudioCodecError(Exception e);

    /**
     * The reuse evaluation may be null, so implementations must check it before reading it; the
     * audio variant below carries the same rule.
     */
    public void onVideoInputFormatChanged(
            TrackFormat format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation);

    public void onAudioInputFormatChanged(
            TrackFormat format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation);

    public void onVideoDecoderInitialized(
            String decoderName, long initializedTimestampMs, long initializationDurationMs);

    public void onAudioDecoderInitialized(
            String decoderName, long initializedTimestampMs, long initializationDurationMs);

    public void onVideoDecoderReleased(String decoderName);

    public void onAudioDecoderReleased(String decoderName);

    public void onVideoEnabled(DecoderStats decoderCounters);

    public void onVideoDisabled(DecoderStats decoderCounters);

    public void onAudioEnabled(DecoderStats decoderCounters);

    public void onAudioDisabled(DecoderStats decoderCounters);

    public void onSeekStarted(long positionMs);

    /**
     * activeTrack is nullable, so the list may arrive with no active entry.
     */
    public void onTracksChanged(
            List<MediaTracks.TrackInfo> mediaTracksInfo, @Nullable MediaTracks.TrackInfo activeTrack);

    public void onRenderedFirstFrame(Object surface, long renderTimeMs);

    /**
     * Argument order differs from onDroppedFramesReported: here the count comes first and the
     * elapsed time second, so callers must not swap them between the two.
     */
    public void onDroppedFrames(int count, long elapsedMs);

    public void onDroppedFramesReported(long elapsedMS, int countToReport);

    public void onAudioUnderrun(int bufferSize, long bufferDurationMs, long elapsedSinceLastFeedMs);

    public void onStopped();

    /**
     * Adds an analytics listener.
     *
     * @param listener The listener to be added.
     */
    public void addAnalyticsListener(AnalyticsListener listener);

    /**
     * Counterpart of addAnalyticsListener for detaching a listener added there.
     */
    public void removeAnalyticsListener(AnalyticsListener listener);
}
