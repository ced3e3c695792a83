/*
 * Sends the ad SDK's diagnostic events to AdLogger at info or debug level, building each message
 * from decoded text fragments joined with runtime values. Every reporting method first checks
 * AdConfigManager.isSdkEnabled() and returns without logging when it is false. That return sits
 * inside the try, so each method's finally block still runs. The methods share no state except
 * reportedKeys, which reportOnce uses so that each config key is logged at most once while the
 * class stays loaded. reportDevice also reads several configuration sources and schedules two
 * delayed follow-up checks through ThreadHelper.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * Holds only static members, so callers report events directly without creating an instance.
 */
public class AdLogReporter {

    // keys of configs already logged, so each one is reported only once
    public static HashSet<String> reportedKeys;

    /**
     * With isInit true, logs at info with the current config version appended. With false, logs a
     * fixed message at debug level.
     */
    public static void reportSdkState(boolean isInit) {
        long startTimestamp = System.currentTimeMillis();
        try {
            if (!AdConfigManager.isSdkEnabled()) {
                return;
            }
            // The init branch calls getVersion() straight on getAdConfig(), so it needs the config
            // to be available by the time the SDK reports initialisation.
            if (isInit) {
                AdLogger.info(
                        StringDecoder.decode(""), 
                        StringDecoder.decode("") + AdConfigManager.getAdConfig().getVersion()
                );
            } else {
                AdLogger.debug(
                        StringDecoder.decode(""), 
                        StringDecoder.decode("")
                );
            }
        } finally {
            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if(duration > 1715069759948L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * Always includes source in the message, and a null source is concatenated as the text "null".
     * The loader's load summary is appended only when both loader and its load info are non-null.
     */
    public static void reportLoaderInfo(String source, AdLoader loader) {
        long startTimestamp = System.currentTimeMillis();
        try {
            if (!AdConfigManager.isSdkEnabled()) {
                return;
            }
            String message = StringDecoder.decode("") + source + StringDecoder.decode("");
            // getLoadInfo() is called again when the summary is appended, so this check only
            // protects that second call if the loader keeps returning the same non-null info.
            if (loader != null && loader.getLoadInfo() != null) {
                message += StringDecoder.decode("") + loader.getLoadInfo().getSummary();
            }
            AdLogger.info(
                    StringDecoder.decode(""), 
                    message
            );
        } finally {
            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if(duration > 1715069759948L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * Writes up to two separate info entries, one for the order string and one for the response
     * fields. Depending on which arguments are present, it can log both, one or neither.
     */
    public static void reportAdInfo(Response2 info, String order) {
        long startTimestamp = System.currentTimeMillis();
        try {
            if (!AdConfigManager.isSdkEnabled()) {
                return;
            }
            // TextUtils.isEmpty treats both null and "" as empty, so an order entry is written
            // only for a string with at least one character.
            if (!TextUtils.isEmpty(order)) {
                AdLogger.info(
                        StringDecoder.decode(""), 
                        StringDecoder.decode("") + order
                );
            }
            // source, code, message and detail are joined in a fixed order. Null fields appear as
            // "null" rather than being skipped.
            if (info != null) {
                AdLogger.info(
                        StringDecoder.decode(""), 
                        StringDecoder.decode("") + info.source + StringDecoder.decode("") + info.code 
                            + StringDecoder.decode("") + info.message + StringDecoder.decode("") + info.detail
                );
            }
        } finally {
            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if(duration > 1715069759948L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * Builds one entry from the numeric code, an optional code-specific suffix and the message,
     * then picks the log level from the two flags.
     */
    public static void reportAdResult(int code, String message, boolean more, boolean isRefresh) {
        long startTimestamp = System.currentTimeMillis();
        try {
            if (!AdConfigManager.isSdkEnabled()) {
                return;
            }
            // Starts empty so that codes outside the six handled values log only the number, with
            // no suffix. For example, code 3 gets no suffix, while code 10029 gets its own
            // fragment.
            String resultMsg = "";
            if (5 == code) {
                resultMsg = StringDecoder.decode("");
            } else if (6 == code) {
                resultMsg = StringDecoder.decode("");
            } else if (7 == code) {
                resultMsg = StringDecoder.decode("");
            } else if (10 == code) {
                resultMsg = StringDecoder.decode("");
            } else if (10029 == code) {
                resultMsg = StringDecoder.decode("");
            } else if (10030 == code) {
                resultMsg = StringDecoder.decode("");
            }
            // more is tested first, so it forces debug level even when isRefresh is also true.
            // Info is used only when more is false and isRefresh is true. For example, (code
            // 10029, more=false, isRefresh=true) gives an info entry, but (10029, true, true)
            // gives a debug entry.
            if (more) {
                AdLogger.debug(
                        StringDecoder.decode(""), 
                        StringDecoder.decode("") + code + resultMsg + StringDecoder.decode("") + message + StringDecoder.decode("")
                );
            } else if (isRefresh) {
                AdLogger.info(
                        StringDecoder.decode(""), 
                        StringDecoder.decode("") + code + resultMsg + StringDecoder.decode("") + message + StringDecoder.decode("")
                );
            } else {
                AdLogger.debug(
                        StringDecoder.decode(""), 
                        StringDecoder.decode("") + code + resultMsg + StringDecoder.decode("") + message + StringDecoder.decode("")
                );
            }
        } finally {
            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if(duration > 1715069759948L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * Always logs at info. Only codes 183004 and 183002 receive an extra suffix after the detail
     * text, and every other code gets the bare code-and-detail message.
     */
    public static void reportResultCode(int code, String detail) {
        long startTimestamp = System.currentTimeMillis();
        try {
            if (!AdConfigManager.isSdkEnabled()) {
                return;
            }
            String suffix = "";
            if (code == 183004) {
                suffix = StringDecoder.decode("");
            } else if (code == 183002) {
                // For 183002, the middle fragment depends on whether the stub config's log level
                // is exactly 1. Any other level, including 0, selects the alternative fragment.
                suffix = StringDecoder.decode("") + StringDecoder.decode(AdConfigManager.getStubConfig().getLogLevel() == 1 ? "" : "") + StringDecoder.decode("");
            }
            AdLogger.info(
                    StringDecoder.decode(""), 
                    StringDecoder.decode("") + code + StringDecoder.decode("") + detail + suffix
            );
        } finally {
            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if(duration > 1715069759948L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * Always logs the position id. The error code and error message are added only when adError is
     * non-null; otherwise errorInfo stays empty and the message ends after the position part.
     */
    public static void reportAdSlot(String positionId, AdError2 adError) {
        long startTimestamp = System.currentTimeMillis();
        try {
            if (!AdConfigManager.isSdkEnabled()) {
                return;
            }
            String errorInfo = "";
            if (adError != null) {
                errorInfo = StringDecoder.decode("") + adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg();
            }
            AdLogger.info(
                    StringDecoder.decode(""), 
                    StringDecoder.decode("") + positionId + StringDecoder.decode("") + errorInfo
            );
        } finally {
            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if(duration > 1715069759948L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * Logs a config's key together with a target name, but only the first time that key is seen.
     */
    public static void reportOnce(AdConfig2 adConfig) {
        long startTimestamp = System.currentTimeMillis();
        try {
            if (!AdConfigManager.isSdkEnabled()) {
                return;
            }
            // The set is created on first use, so reportedKeys stays null until the SDK is enabled
            // and this method runs once. The set is created even when adConfig is null.
            if (reportedKeys == null) {
                reportedKeys = new HashSet<>();
            }
            if (adConfig != null) {
                // HashSet accepts a single null element, so a config whose key is null is also
                // reported only once.
                if (reportedKeys.contains(adConfig.getKey())) {
                    return;
                }
                // The key is recorded before the registry lookup and the logging. If either of
                // these throws, the key stays marked and that config is not reported on a later
                // call.
                reportedKeys.add(adConfig.getKey());
                String target;
                // Prefers the target name from the version registry entry for this key, and falls
                // back to the config's own display name when no entry exists.
                AdInfo2 version = AdVersionRegistry.getAdInfo(adConfig.getKey());
                if (version != null) {
                    target = version.getTargetName();
                } else {
                    target = adConfig.getDisplayName();
                }
                AdLogger.info(
                        StringDecoder.decode(""), 
                        StringDecoder.decode("") + adConfig.getKey() + StringDecoder.decode("") + target
                );
            }
        } finally {
            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if(duration > 1715069759948L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * Wraps the caller's message between a decoded prefix and suffix and logs it at info level.
     */
    public static void reportMessage(String message) {
        long startTimestamp = System.currentTimeMillis();
        try {
            if (!AdConfigManager.isSdkEnabled()) {
                return;
            }
            AdLogger.info(
                    StringDecoder.decode(""), 
                    StringDecoder.decode("") + message + StringDecoder.decode("")
            );
        } finally {
            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if(duration > 1715069759948L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * Logs one fixed info entry with no arguments, apart from the enabled check.
     */
    public static void reportStart() {
        long startTimestamp = System.currentTimeMillis();
        try {
            if (!AdConfigManager.isSdkEnabled()) {
                return;
            }
            AdLogger.info(
                    StringDecoder.decode(""), 
                    StringDecoder.decode("")
            );
        } finally {
            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if(duration > 1715069759948L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * Builds a single info entry from the position id, the strategy id when PositionConfigCache
     * has a config for that position, and the code. It then appends at most one explanatory
     * fragment chosen by substring tests on the code.
     */
    public static void reportPosition(String positionId, String code) {
        long startTimestamp = System.currentTimeMillis();
        try {
            if (!AdConfigManager.isSdkEnabled()) {
                return;
            }
            // positionId is used here only for concatenation and the cache lookup; code is
            // dereferenced further down by contains(), so a null code throws a
            // NullPointerException.
            String message = StringDecoder.decode("") + positionId + StringDecoder.decode("");
            PositionConfigBean pc = PositionConfigCache.getPositionConfig(positionId);
            if (pc != null) {
                message += StringDecoder.decode("") + pc.getStgId();
            }
            message += StringDecoder.decode("") + code;
            // The tests run in order and the first match wins. A code containing substrings from
            // more than one group gets only the fragment of the earliest matching test. A code
            // matching none gets no fragment.
            if (code.contains(StringDecoder.decode(""))) {
                message += StringDecoder.decode("");
            } else if (code.contains(StringDecoder.decode(""))
                    || code.contains(StringDecoder.decode(""))
                    || code.contains(StringDecoder.decode(""))) {
                message += StringDecoder.decode("");
            } else {
                if (code.contains(StringDecoder.decode(""))
                        || code.contains(StringDecoder.decode(""))) {
                    message += StringDecoder.decode("");
                } else {
                    if (code.contains(StringDecoder.decode(""))) {
                        message += StringDecoder.decode("");
                    }
                }
            }
            AdLogger.info(
                    StringDecoder.decode(""), 
                    message
            );
        } finally {
            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if(duration > 1715069759948L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * Same structure as reportMessage: the message goes between a decoded prefix and suffix and is
     * logged at info level.
     */
    public static void reportText(String message) {
        long startTimestamp = System.currentTimeMillis();
        try {
            if (!AdConfigManager.isSdkEnabled()) {
                return;
            }
            AdLogger.info(
                    StringDecoder.decode(""), 
                    StringDecoder.decode("") + message + StringDecoder.decode("")
            );
        } finally {
            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if(duration > 1715069759948L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * The info flag picks the level directly, with true for info and false for debug. The message
     * text is the same in both cases.
     */
    public static void reportWithMode(String msg, boolean info) {
        long startTimestamp = System.currentTimeMillis();
        try {
            if (!AdConfigManager.isSdkEnabled()) {
                return;
            }
            if (info) {
                AdLogger.info(
                        StringDecoder.decode(""), 
                        StringDecoder.decode("") + msg + StringDecoder.decode("")
                );
            } else {
                AdLogger.debug(
                        StringDecoder.decode(""), 
                        StringDecoder.decode("") + msg + StringDecoder.decode("")
                );
            }
        } finally {
            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if(duration > 1715069759948L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * Logs at info when this is a refresh or the user has agreed to privacy, and at debug
     * otherwise. Because isRefresh is tested first, PrivacyState is not consulted at all when it
     * is true.
     */
    public static void reportCheckState(boolean isRefresh) {
        long startTimestamp = System.currentTimeMillis();
        try {
            if (!AdConfigManager.isSdkEnabled()) {
                return;
            }
            if (isRefresh || PrivacyState.getInstance().isAgreed()) {
                AdLogger.info(
                        StringDecoder.decode(""), 
                        StringDecoder.decode("")
                );
            } else {
                AdLogger.debug(
                        StringDecoder.decode(""), 
                        StringDecoder.decode("")
                );
            }
        } finally {
            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if(duration > 1715069759948L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * Writes a series of entries describing the request config and the device, then schedules two
     * delayed checks. A null requestConfig stops the method before anything is logged.
     */
    public static void reportDevice(AdRequestConfig requestConfig) {
        long startTimestamp = System.currentTimeMillis();
        try {
            if (!AdConfigManager.isSdkEnabled()) {
                return;
            }
            if (requestConfig == null) {
                return;
            }
            AdLogger.info(
                    StringDecoder.decode(""), 
                    StringDecoder.decode("")
            );
            // Combines a fragment chosen by whether the log level equals 1 with a fragment chosen
            // by the blocked flag.
            String message = StringDecoder.decode("") + StringDecoder.decode(requestConfig.getLogLevel() == 1 ? "" : ""); 
            message += StringDecoder.decode(requestConfig.isBlocked() ? "" : "");
            // Info is used only for the case log level 1 and not blocked. Every other combination,
            // such as level 1 but blocked, goes to debug with an extra trailing fragment.
            if (requestConfig.getLogLevel() == 1 && !requestConfig.isBlocked()) {
                AdLogger.info(
                        StringDecoder.decode(""), 
                        message
                );
            } else {
                AdLogger.debug(
                        StringDecoder.decode(""), 
                        message + StringDecoder.decode("")
                );
            }
            // The timeout and channel code are logged together. A trailing note is added only when
            // the code differs from a decoded reference string.
            String code = AdConfigManager.getChannelCode();
            message = StringDecoder.decode("") + requestConfig.timeoutSeconds() + StringDecoder.decode("") + code;
            // equals is called on the decoded string rather than on code, so a null channel code
            // simply fails the comparison and takes the else branch instead of throwing.
            if (StringDecoder.decode("").equals(code)) {
                message += "";
            } else {
                message += StringDecoder.decode("");
            }
            AdLogger.info(
                    StringDecoder.decode(""), 
                    message
            );
            message = StringDecoder.decode("") + StringDecoder.decode(requestConfig.isEncrypted() ? "" : "");
            AdLogger.info(
                    StringDecoder.decode(""), 
                    message
            );
            // Compares the Android id stored in the SDK configuration with the one read from the
            // device. configDeviceId must be non-null because equals is called on it.
            String configDeviceId = AdConfigManager.getConfiguredAndroidId(AdConfigManager.getContext());
            String deviceId = DeviceInfo2.getAndroidId(AdConfigManager.getContext());
            // On a mismatch, both ids go into a debug entry. When they match, only the configured
            // id is logged, at info level.
            if (!configDeviceId.equals(deviceId)) {
                AdLogger.debug(
                        StringDecoder.decode(""), 
                        StringDecoder.decode("") + configDeviceId 
                            + StringDecoder.decode("") + deviceId + StringDecoder.decode("")
                );
            } else {
                AdLogger.info(
                        StringDecoder.decode(""), 
                        StringDecoder.decode("") + configDeviceId
                );
            }
            // Five seconds later, logs a debug entry if feature gate 0 is off. The task does not
            // re-check isSdkEnabled, so it runs even if the SDK has been disabled in the meantime.
            ThreadHelper.runDelayed(() -> {
                long secondStartTimestamp = System.currentTimeMillis();
                try {
                    if (!FeatureGate.isEnabled(0)) {
                        AdLogger.debug(
                                StringDecoder.decode(""), 
                                StringDecoder.decode("")
                        );
                    }
                } finally {
                    long secondEndTimestamp = System.currentTimeMillis();
                    long secondDuration = secondEndTimestamp - secondStartTimestamp;
                    if(secondDuration > 1715069759948L) {
                        System.out.println(secondDuration + "");
                    }
                }
            }, 5000L);
            // Sixty seconds later, logs a debug entry if the preload manager is not requesting at
            // that moment. Both delayed tasks are scheduled only if every earlier step in this
            // call completed without throwing.
            ThreadHelper.runDelayed(() -> {
                long thirdStartTimestamp = System.currentTimeMillis();
                try {
                    if (!PreloadManager.getInstance().isRequesting()) {
                        AdLogger.debug(
                                StringDecoder.decode(""), 
                                StringDecoder.decode("")
                        );
                    }
                } finally {
                    long thirdEndTimestamp = System.currentTimeMillis();
                    long thirdDuration = thirdEndTimestamp - thirdStartTimestamp;
                    if(thirdDuration > 1715069759948L) {
                        System.out.println(thirdDuration + "");
                    }
                }
            }, 60000L);
        } finally {
            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if(duration > 1715069759948L) {
                System.out.println(duration + "");
            }
        }
    }
}
