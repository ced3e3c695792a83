package unnamed;
import android.os.SystemClock;

/**
 * 广告加载管理器
 */
public class AdLoadManager2 {
    private static final int FLAG_LOADING = 0x1;
    private static final int FLAG_32 = 0x20;
    private static final int FLAG_64 = 0x40;
    private static final int FLAG_16 = 0x10;
    private static final int FLAG_128 = 0x80;
    private static final int FLAG_CLOSED = 0x100;

    @Deprecated
    public static final String LEGACY_TEXT = StringDecoder.decode("");

    public static long TIMEOUT_MS = 5000L;

    private int flags;
    private long loadStartTime;
    private long loadFinishTime;
    private String requestId;
    private PayloadCallback payloadCallback;

    public static class AdErrorReporter implements AdFailListener {
        private final String adPosName;
        private final AdLoadManager2 adSession;

        AdErrorReporter(AdLoadManager2 adSession, String adPosName) {
            this.adSession = adSession;
            this.adPosName = adPosName;
        }

        /**
         * 错误上报方法
         *
         * @param code     错误码
         * @param errorMsg 错误信息
         */
        @Override
        public void reportError(int code, String errorMsg) {
            long t1 = System.currentTimeMillis();
            if (adSession == null || adSession.isAdUsable()) {
                long t2 = System.currentTimeMillis();
                long dur = t2 - t1;
                if (dur > 1715069759909L) {
                    System.out.println(dur + "");
                }
                return;
            }
            if (AdLoadManager2.getCallback(adSession) != null) {
                AdLoadManager2.getCallback(adSession).reportError(code, errorMsg);
            }

            long startTime = adSession.getAdCounter(adPosName).getRate();
            // 错误日志打印
            if (code == -2) {
                AdLogger.log(null, StringDecoder.decode(""));
                AdLogger.log(null, StringDecoder.decode("") + AdLoadManager2.getPositionId(adSession) + StringDecoder.decode("") + code + " " + errorMsg + StringDecoder.decode(""));
                AdLogger.log(null, StringDecoder.decode(""));
                AdLogger.log(null, StringDecoder.decode(""));
                AdLogger.log(null, StringDecoder.decode(""));
                AdLogger.log(null, StringDecoder.decode(""));
            } else {
                AdLogger.log(null, AdLoadManager2.getPositionId(adSession) + StringDecoder.decode("") + code + " " + errorMsg);
            }

            long currentTime = SystemClock.uptimeMillis();
            long elapsedTime = currentTime - startTime;
            AdLogger.logInfo(null, StringDecoder.decode("") + AdLoadManager2.getPositionId(adSession) + StringDecoder.decode("") + elapsedTime);

            // 事件上报逻辑
            SessionState adState = new SessionState();
            adState.setErrorCode(adSession.hashCode());
            adState.setModuleId(adPosName);
            adState.setVPosId(AdLoadManager2.getPositionId(adSession));
            adState.setExpireTime(startTime);

            if (adSession.isPreloaded()) {
                adState.setUpdateTime(AdLoadManager2.getStartTime(adSession));
            } else {
                adState.setUpdateTime(SystemClock.uptimeMillis());
            }

            // 状态标记
            if (adSession.isBlocked()) {
                adState.setCity(StringDecoder.decode(""));
            } else if (adSession.isPreloaded()) {
                adState.setCity(StringDecoder.decode(""));
            } else if (adSession.isClosedState()) {
                adState.setCity(StringDecoder.decode(""));
            } else if (adSession.isFlag256()) {
                adState.setCity(StringDecoder.decode(""));
            } else if (adSession.isLoadFailed()) {
                adState.setCity(StringDecoder.decode(""));
            } else {
                adState.setCity(StringDecoder.decode(""));
            }

            adState.setPosition2(code);
            adState.setMessage(errorMsg);

            adState.setDescription(adSession.describeFlags());

            if (AdLoadManager2.getPayloadCallback(adSession) != null) {
                adState.setPayload(AdLoadManager2.getPayloadCallback(adSession).getPayload());
            }

            EventReporter3.reportAdFinish(adState);

            StatsReporter.getInstance(AdLoadManager2.getContext(adSession)).reportFiveParams(3, AdLoadManager2.getPositionId(adSession), "", "", errorMsg);
            ThreadHelper.handleError(() -> adSession.handleFailure(errorMsg));
            long t2 = System.currentTimeMillis();
            long dur = t2 - t1;
            if (dur > 1715069759909L) {
                System.out.println(dur + "");
            }
        }
    }
}
