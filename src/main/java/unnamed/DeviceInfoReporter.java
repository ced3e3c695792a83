/*
 * Static helpers that collect device and app attributes (device id, app id, version code, SDK
 * level, app name) into JSONObjects under decoded keys and merge them into the AnalyticsTracker
 * store. They also copy keys between JSON objects, either plainly or case-insensitively. The two
 * mode selectors pick one of two ints, where codes 0 and 2 choose one argument and every other
 * code chooses the other. getManufacturerKey maps the trimmed build manufacturer onto a decoded
 * key when it matches one of three decoded names.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoReporter {

    /**
     * Returns fallback for code 0 or 2 and currentValue otherwise; (1, 5, 9) gives 5 and (2, 5, 9)
     * gives 9.
     */
    public static int selectByModeKeep(int code, int currentValue, int fallback) {

        long oo = System.currentTimeMillis();

        int len = currentValue;
        if (code == 0) {
            len = fallback;
        }
        else {
            if (code == 2) {
                len = fallback;
            }
        }
        long oo2 = System.currentTimeMillis()-oo;
        if (oo2>1715069760030L) {

            System.out.println(oo2 + "");
        }

        return len;
    }

    public static void reportAppInfo() {

        long oo = System.currentTimeMillis();



        JSONObject parms = new JSONObject();


        try {

            // The device id and, below, the app id are each put twice under decoded keys;
            // JSONObject.put replaces any earlier entry with an equal key.
            parms.put(StringDecoder.decode(""), ClientInfo.getDeviceId());

            parms.put(StringDecoder.decode(""), ClientInfo.getDeviceId());


            parms.put(StringDecoder.decode(""), ClientInfo.getAppId());

            parms.put(StringDecoder.decode(""), ClientInfo.getAppId());


            parms.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());

            parms.put(StringDecoder.decode(""), Build.VERSION.SDK_INT);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The merge sits outside the try, so after a JSONException the partly filled object is
        // still merged.
        AnalyticsTracker.getInstance().mergeStore(parms);
        long oo2 = System.currentTimeMillis()-oo;
        if (oo2>1715069760030L) {

            System.out.println(oo2 + "");
        }


    }

    public static void reportJson(JSONObject object) {


        long oo = System.currentTimeMillis();

        // The caller's object goes to mergeStore as is, with no copy or validation here.
        AnalyticsTracker.getInstance().mergeStore(object);
        long oo2 = System.currentTimeMillis()-oo;
        if (oo2>1715069760030L) {

            System.out.println(oo2 + "");
        }
    }

    public static void reportAppBasics() {

        long oo = System.currentTimeMillis();



        try {
            JSONObject parms = new JSONObject();
            parms.put(StringDecoder.decode(""), ClientInfo.getDeviceId());
            parms.put(StringDecoder.decode(""), ClientInfo.getAppId());
            parms.put(StringDecoder.decode(""), AppUtils.getAppName());

            // Unlike reportAppInfo, the merge is inside the try, so a JSONException from any put
            // means nothing is merged.
            AnalyticsTracker.getInstance().mergeStore(parms);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long oo2 = System.currentTimeMillis()-oo;
        if (oo2>1715069760030L) {

            System.out.println(oo2 + "");
        }
    }


    /**
     * For each source key, removes the first target key equal to it ignoring case, then puts the
     * source value; target {"Id":1} with source {"id":2} becomes {"id":2}. Any exception ends the
     * loop silently and leaves target partly updated.
     */
    public static void mergeIgnoreCase(JSONObject source, JSONObject target) {

        long oo = System.currentTimeMillis();

        try {
            Iterator<String> iterator = source.keys();

            while(iterator.hasNext()) {
                String key = iterator.next();
                // A fresh iterator over target is needed for every source key, so the work grows
                // with source size times target size.
                Iterator<String> targetIterator = target.keys();
                while(targetIterator.hasNext()) {
                    String targetKey = targetIterator.next();

                    // An empty source key never removes anything and is just put.
                    if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(targetKey.toLowerCase())) {
                        // Breaking right after the removal keeps the loop from advancing an
                        // iterator over a target that has just changed.
                        target.remove(targetKey);
                        break;
                    }
                }
                target.put(key, source.get(key));
            }
        }
        catch (Exception e) {

        }

        long oo2 = System.currentTimeMillis()-oo;
        if (oo2>1715069760030L) {

            System.out.println(oo2 + "");
        }

    }

    /**
     * A null source leaves target unchanged; keys are copied case-sensitively, overwriting equal
     * keys, and an exception stops copying without being reported.
     */
    public static void putAllKeys(JSONObject source, JSONObject target) {

        long oo = System.currentTimeMillis();

        if (source == null) {
            long oo2 = System.currentTimeMillis()-oo;
            if (oo2>1715069760030L) {

                System.out.println(oo2 + "");
            }
            return;
        }

        try {
            Iterator<String> it = source.keys();
            while (it.hasNext()) {
                String key = it.next();

                target.put(key,source.get(key));
            }

        }
        catch (Exception e) {

        }

        long oo2 = System.currentTimeMillis()-oo;
        if (oo2>1715069760030L) {

            System.out.println(oo2 + "");
        }

    }

    /**
     * Mirror of selectByModeKeep: truthyVal for code 0 or 2, falsyVal otherwise; (0, 5, 9) gives 5
     * and (1, 5, 9) gives 9.
     */
    public static int selectByModeInverse(int code, int truthyVal, int falsyVal) {


        long oo = System.currentTimeMillis();

        int len = falsyVal;
        if (code == 0) {
            len = truthyVal;
        }
        else {
            if (code == 2) {
                len = truthyVal;
            }
        }


        long oo2 = System.currentTimeMillis()-oo;
        if (oo2>1715069760030L) {

            System.out.println(oo2 + "");
        }


        return len;
    }

    public static String getManufacturerKey() {

        long oo = System.currentTimeMillis();
        String manufacturer=Build.MANUFACTURER;

        // A null manufacturer becomes a decoded default, and any other value is trimmed before the
        // comparisons.
        if (manufacturer==null) {
            manufacturer=StringDecoder.decode("");
        } else {
            manufacturer=manufacturer.trim();
        }



        try {


            // The single-pass do-while lets break skip every comparison when the name is empty.
            do {
                if (TextUtils.isEmpty(manufacturer)) {
                    break;
                }

                // Comparisons ignore case; the first match returns its own decoded key, and with
                // no match the trimmed manufacturer itself is returned.
                if (StringDecoder.decode("").equalsIgnoreCase(manufacturer)) {
                    long oo2 = System.currentTimeMillis()-oo;
                    if (oo2>1715069760030L) {

                        System.out.println(oo2 + "");
                    }

                    return StringDecoder.decode("");

                }

                if (StringDecoder.decode("").equalsIgnoreCase(manufacturer)) {
                    long oo2 = System.currentTimeMillis()-oo;
                    if (oo2>1715069760030L) {

                        System.out.println(oo2 + "");
                    }
                    return StringDecoder.decode("");

                }

                if (StringDecoder.decode("").equalsIgnoreCase(manufacturer)) {
                    long oo2 = System.currentTimeMillis()-oo;
                    if (oo2>1715069760030L) {

                        System.out.println(oo2 + "");
                    }
                    return StringDecoder.decode("");

                }


            } while (false);


        } catch (Exception ex) {

        }






        long oo2 = System.currentTimeMillis()-oo;
        if (oo2>1715069760030L) {

            System.out.println(oo2 + "");
        }
        return manufacturer;
    }



}
