package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 竞价广告源的加载器基类: 出价有时限, 倒计时到了还没加载完就记为超时
 */
public abstract class BaseAd extends AdLoader {

    /** 没有设置超时时的竞价时限 */
    public static final long DEFAULT_BID_TIMEOUT = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutTask = this::markTimeout;

    public BaseAd(Context context, AdConfig2 adapter, PositionConfigBean.PositionConfigItem positionItem,
                  AdListener2 listener, AdConfig adConfig, String cacheKey) {
        super(context, adapter, positionItem, listener, adConfig, cacheKey);
    }

    @Override
    public boolean isBidding() {
        return true;
    }

    /** 开始竞价倒计时 */
    public void startCountdown() {
        handler.removeCallbacks(timeoutTask);
        long timeout = getTimeout() > 0 ? getTimeout() : DEFAULT_BID_TIMEOUT;
        handler.postDelayed(timeoutTask, timeout);
    }

    @Override
    public void onLoadFinished() {
        handler.removeCallbacks(timeoutTask);
        super.onLoadFinished();
    }
}
