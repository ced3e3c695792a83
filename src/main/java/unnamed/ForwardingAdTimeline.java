/*
 * Wraps a timeline with a single window and a single period and attaches an ad playback state to
 * that period. When the wrapped timeline leaves the period duration unset, the duration is filled
 * in from that state.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;

@VisibleForTesting(otherwise = 3)
public final class ForwardingAdTimeline extends ForwardingTimeline {

    private final AdPlaybackState adPlaybackState;

    public ForwardingAdTimeline(Player2 timeline, AdPlaybackState adPlaybackState) {
        super(timeline);
        // Any timeline that lacks exactly one window and exactly one period is rejected here.
        Assertions.checkArgument(timeline.getWindowCount() == 1);
        Assertions.checkArgument(timeline.getPeriodCount() == 1);
        this.adPlaybackState = adPlaybackState;
    }

    @Override
    public Player2.Period getPeriod(int periodIndex, Player2.Period period, boolean setIds) {
        timeline.getPeriod(periodIndex, period, setIds);
        // If the duration equals this sentinel, the ad state's content duration replaces it.
        long durationUs = period.durationUs == -9223372036854775807L?this.adPlaybackState.contentDurationUs:period.durationUs;
        period.setPeriod(period.id, period.uid, period.windowIndex, durationUs, period.getPositionInWindowUs(), this.adPlaybackState, period.isPlaceholder);
        return period;
    }
}
