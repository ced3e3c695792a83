/*
 * Passes each ad event to one optional AdLoadListener and then to each AdListener2 in list order.
 * Several inherited entry points lead into one method: onAdShowFailed and report both reach
 * onAdError, and onAdShowed reaches onAdShown. Click and reward-finish events go only to the list.
 */
package unnamed;

import java.util.List;

/**
 * 广告位的回调: 把加载/展示结果转给调用方的 AdLoadListener 和另外登记的各个监听
 */
public abstract class AdCallback2 extends AdListener {

    private final AdLoadListener listener;
    /**
     * Iterated on every event without a null check, so the constructor needs a non-null list; an
     * empty list is fine.
     */
    private final List<AdListener2> listeners;

    public AdCallback2(AdLoadListener listener, List<AdListener2> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) listener.onAdLoaded();
        for (AdListener2 l : listeners) l.onAdLoaded();
    }

    @Override
    public void onAdFailed(String msg) {
        if (listener != null) listener.onAdFailed(msg);
        for (AdListener2 l : listeners) l.onAdFailed(msg);
    }

    /** 展示出错 */
    public void onAdError(AdError2 error) {
        // The single listener receives the error object, while list entries get the no-argument
        // onAdShowFailed.
        if (listener != null) listener.onAdShowFailed(error);
        for (AdListener2 l : listeners) l.onAdShowFailed();
    }

    @Override
    public void onAdShowFailed() {
        // Builds an error with code -1 so a show failure with no details still goes through
        // onAdError.
        onAdError(new AdError2(-1, StringDecoder.decode("")));
    }

    @Override
    public void report(AdError2 error) {
        onAdError(error);
    }

    @Override
    public void onAdShowed() {
        onAdShown();
    }

    @Override
    public void onAdShown() {
        if (listener != null) listener.onAdShowed();
        for (AdListener2 l : listeners) l.onAdShowed();
    }

    @Override
    public void onAdClicked() {
        for (AdListener2 l : listeners) l.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        if (listener != null) listener.onAdClosed();
        for (AdListener2 l : listeners) l.onAdClosed();
    }

    @Override
    public void onVideoFinish() {
        if (listener != null) listener.onAdFinished();
        for (AdListener2 l : listeners) l.onVideoFinish();
    }

    @Override
    public void onRewardFinish() {
        for (AdListener2 l : listeners) l.onRewardFinish();
    }
}
