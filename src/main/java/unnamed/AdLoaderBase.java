/*
 * Abstract ad loader base that adds shared helpers on top of AdLoader. It pulls tracking values
 * out of the loaded ad object by reflection and passes them to AdTrackInfo. It builds request
 * parameters and bidding maps from reporter data and relays load failures to the listener. A ratio
 * parsed from a percentage string is kept in the instance and read back by getRatioDescription, so
 * parseRatio must run first for a parsed value to count. Load errors are stored by recordLoadError
 * and replayed by the no-argument notifyLoadFailed.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class AdLoaderBase extends AdLoader {
    /**
     * 初始值，尚未解析分流比例
     */
    private static final double MIN_POSITIVE_RATIO = Double.MIN_VALUE;
    /**
     * 未设置分流比例
     */
    private static final double UNSET_RATIO = -1L;
    /**
     * 广告分流比例设置失败
     */
    private static final double FAILURE_RATIO = -2L;
    /**
     * 广告分流比例
     */
    private double ratio = MIN_POSITIVE_RATIO;
    /** 广告位 id (日志用) 与百度的代码位 id */
    public final String positionId;
    public final String codeId;
    public final String adCodeId;

    public AdLoaderBase(Context application, AdConfig2 adConfig, PositionConfigBean.PositionConfigItem adPosId, AdListener2 listener, AdConfig appConfig, String tag) {
        super(application, adConfig, adPosId, listener, appConfig, tag);
        positionId = tag;
        // Both code id fields take the same getSlotId() value, read once here after the superclass
        // constructor has run; positionId keeps the tag passed in.
        codeId = adCodeId = getSlotId();
    }

    @Override
    public void collectAdInfo() {
        long em = System.currentTimeMillis();
        Object obj;
        // Any Throwable from getAdObject, not only exceptions, is logged and treated as no ad
        // object, so collection goes on with every value null.
        try {
            obj = getAdObject();
        } catch (Throwable error) {
            AdLogger.debug(logTag, StringDecoder.decode(""));
            obj = null;
        }
        String adToken = null, creativeId = null, requestId = null, appInfo = null, extraInfo = null;
        if (obj != null) {
            // 通过反射读取广告对象中的字段
            ReflectUtils adData = ReflectUtils.reflect(obj);
            Object object = adData.field(StringDecoder.decode("")).get();
            Object object1 = adData.field(StringDecoder.decode("")).get();
            Object object2 = adData.field(StringDecoder.decode("")).get();
            Object object3 = adData.field(StringDecoder.decode("")).get();
            Object object4 = adData.field(StringDecoder.decode("")).get();
            Object rawData = adData.field(StringDecoder.decode("")).get();
            // Only String values are kept; a field holding another type or null leaves the
            // matching variable null, while rawData is logged whatever its type.
            if (object instanceof String) adToken = (String) object;
            if (object1 instanceof String) creativeId = (String) object1;
            if (object2 instanceof String) requestId = (String) object2;
            if (object3 instanceof String) appInfo = (String) object3;
            if (object4 instanceof String) extraInfo = (String) object4;
            AdLogger.debug(logTag,
                    StringDecoder.decode("") + adToken
                            + StringDecoder.decode("") + creativeId
                            + StringDecoder.decode("") + requestId
                            + StringDecoder.decode("") + appInfo
                            + StringDecoder.decode("") + extraInfo
                            + StringDecoder.decode("") + rawData);
        }
        // These setters run even when no ad object was found, so in that case each of them
        // receives null.
        AdTrackInfo.setRequestId(requestId);
        AdTrackInfo.setExtraInfo(extraInfo);
        AdTrackInfo.setAppInfo(appInfo);
        AdTrackInfo.setCreativeId(creativeId);
        AdTrackInfo.setAdToken(adToken);
        long cTime = System.currentTimeMillis() - em;
        if (cTime > 1715069761544L) {
            System.out.println(cTime + "");
        }
    }

    public final boolean isStyleFive() {
        long em = System.currentTimeMillis();
        // adStyle comes from AdLoader; this flag picks between texts in getRatioDescription and is
        // passed to the bidding parameter lookup.
        boolean result = adStyle == 5;
        long cTime = System.currentTimeMillis() - em;
        if (cTime > 1715069761544L) {
            System.out.println(cTime + "");
        }
        return result;
    }

    /**
     * These default to 0 and null until recordLoadError is called, so notifyLoadFailed() with no
     * prior record reports code 0 and a null message.
     */
    private int loadErrorCode;
    private String loadErrorMsg;

    /** 记下加载失败的原因; notifyLoadFailed() 时报给监听器 */
    public void recordLoadError(int code, String msg) {
        loadErrorCode = code;
        loadErrorMsg = msg;
    }

    public void notifyLoadFailed() {
        notifyLoadFailed(loadErrorCode, loadErrorMsg);
    }

    public void notifyLoadFailed(int error_code, String msg) {
        long em = System.currentTimeMillis();
        AdListener2 realListener = adListener;
        if (realListener != null) {
            // Only an AdEventReporter listener receives the code and message, wrapped in AdError2;
            // any other listener gets onAdFailed() with no details, and a null listener gets
            // nothing.
            if (realListener instanceof AdEventReporter)
                ((AdEventReporter) realListener).report(new AdError2(error_code, msg));
            else
                realListener.onAdFailed();
        }
        long cTime = System.currentTimeMillis() - em;
        if (cTime > 1715069761544L) {
            System.out.println(cTime + "");
        }

    }

    /**
     * Builds a text dump of obj's class name followed by one indented name and value line per
     * field declared by its runtime class; inherited fields are not listed, and obj must not be
     * null since getClass() is called on it.
     */
    public String dumpFields(Object obj) {
        long em = System.currentTimeMillis();
        Class<?> cls = obj.getClass();
        StringBuilder stringBuilder = new StringBuilder();
        String lineSeparator = System.getProperty(StringDecoder.decode(""));
        stringBuilder.append(cls.getName() + StringDecoder.decode("") + lineSeparator);
        for (Field field : cls.getDeclaredFields()) {
            // setAccessible lets private fields be read; if reading still throws
            // IllegalAccessException, the value is written as null.
            field.setAccessible(true);
            stringBuilder.append("  " + field.getName() + StringDecoder.decode(""));
            try {
                stringBuilder.append(field.get(obj) + lineSeparator);
            } catch (IllegalAccessException ex) {
                stringBuilder.append(null + lineSeparator);
            }
        }
        stringBuilder.append(StringDecoder.decode(""));
        String result = stringBuilder.toString();
        long cTime = System.currentTimeMillis() - em;
        if (cTime > 1715069761544L) {
            System.out.println(cTime + "");
        }
        return result;
    }

    /**
     * Returns null in this class; being protected and not final, it can be overridden by
     * subclasses.
     */
    protected Object fetchAdObject() {
        long em = System.currentTimeMillis();
        Object result = null;
        long cTime = System.currentTimeMillis() - em;
        if (cTime > 1715069761544L) {
            System.out.println(cTime + "");
        }
        return result;
    }

    /**
     * 根据分流比例返回描述文案
     */
    public final String getRatioDescription() {
        long em = System.currentTimeMillis();
        String result;
        // Three outcomes: UNSET_RATIO gives one text, the untouched initial MIN_POSITIVE_RATIO
        // gives a text chosen by isStyleFive(), and every other value, FAILURE_RATIO included,
        // gives the third text.
        if (ratio == UNSET_RATIO)
            result = StringDecoder.decode("");
        else
            result = StringDecoder.decode((ratio == MIN_POSITIVE_RATIO) ? (isStyleFive() ? ("") : ("")) : (""));
        long cTime = System.currentTimeMillis() - em;
        if (cTime > 1715069761544L) {
            System.out.println(cTime + "");
        }
        return result;
    }

    public RequestParameters.Builder buildRequestParameters() {
        long em = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // The lookup is keyed by positionId and the style flag; a null result leaves the builder
        // empty and skips the AdTrackInfo bidding update.
        ArrayMap<String, String> info = AdReporter.getInstance().getBiddingParams(positionId, isStyleFive());
        AdLogger.info(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + isStyleFive() + StringDecoder.decode("") + adCodeId + StringDecoder.decode("") + (info != null ? info.toString() : ""));
        if (info != null) {
            // Each of the four custom extension entries copies one value out of info under its own
            // key; a key missing from the map gives a null value.
            builder
                    .addCustExt(StringDecoder.decode(""), info.get(StringDecoder.decode("")))
                    .addCustExt(StringDecoder.decode(""), info.get(StringDecoder.decode("")))
                    .addCustExt(StringDecoder.decode(""), info.get(StringDecoder.decode("")))
                    .addCustExt(StringDecoder.decode(""), info.get(StringDecoder.decode("")));
            AdTrackInfo.setBiddingInfo(info.toString());
        }
        long cTime = System.currentTimeMillis() - em;
        if (cTime > 1715069761544L) {
            System.out.println(cTime + "");
        }
        return builder;
    }

    /**
     * @param s 百分比数值字符串
     */
    public final double parseRatio(@Nullable String s) {
        long em = System.currentTimeMillis();
        double result;
        // Example: "25" parses to 25.0 and is stored as 0.25; null or empty input stores
        // UNSET_RATIO (-1), and text Double.parseDouble rejects stores FAILURE_RATIO (-2); the
        // stored ratio is also returned.
        if (s == null || s.isEmpty())
            ratio = UNSET_RATIO;
        else {
            try {
                ratio = Double.parseDouble(s);
                ratio /= 100;
            } catch (Exception e) {
                //设置失败
                ratio = FAILURE_RATIO;
            }
        }
        result = ratio;
        long cTime = System.currentTimeMillis() - em;
        if (cTime > 1715069761544L) {
            System.out.println(cTime + "");
        }
        return result;
    }

    public HashMap<String, Object> buildBiddingInfo(AdLoader adLoader) {
        long em = System.currentTimeMillis();
        HashMap<String, Object> result = new HashMap<>();
        // A null adLoader gives an empty map, not null.
        if (adLoader != null) {
            // ecpm is scaled by 100 and truncated by the int cast, e.g. 1.239 becomes 123.
            result.put(StringDecoder.decode(""), (int) (adLoader.getEcpm() * 100));
            String cha = adLoader.getAdSource().getSourceType();
            // The source type is tested in order against six constants, giving codes 1 to 5 or 9;
            // anything else, a null source type included since equals is called on the constant,
            // gives 10.
            if (StringDecoder.decode("").equals(cha)) {
                result.put(StringDecoder.decode(""), 1);
            } else if (StringDecoder.decode("").equals(cha)) {
                result.put(StringDecoder.decode(""), 2);
            } else if (StringDecoder.decode("").equals(cha)) {
                result.put(StringDecoder.decode(""), 3);
            } else if (StringDecoder.decode("").equals(cha)) {
                result.put(StringDecoder.decode(""), 4);
            } else if (StringDecoder.decode("").equals(cha)) {
                result.put(StringDecoder.decode(""), 5);
            } else if (StringDecoder.decode("").equals(cha)) {
                result.put(StringDecoder.decode(""), 9);
            } else {
                result.put(StringDecoder.decode(""), 10);
            }
        }
        long cTime = System.currentTimeMillis() - em;
        if (cTime > 1715069761544L) {
            System.out.println(cTime + "");
        }
        return result;
    }

    public boolean isAvailable() {
        long em = System.currentTimeMillis();
        // Always reports true in this class.
        boolean result = true;
        long cTime = System.currentTimeMillis() - em;
        if (cTime > 1715069761544L) {
            System.out.println(cTime + "");
        }
        return result;
    }
}
