/*
 * Turns cached Stat records into JSON upload payloads, reads a list of strings back from a
 * response object, creates new Stat records and starts Handlers on new background threads.
 * createStat stamps each record with its cache time, and buildUploadJson later subtracts that time
 * from the current time to report how old each record is when sent.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatHelper {

  /**
   * Each call starts a new HandlerThread. getLooper waits until that thread's looper is ready, so
   * the returned Handler can post at once. A null callback is allowed.
   */
  @NonNull
  public static Handler createCallbackHandler(@NonNull String looperName, @Nullable Handler.Callback callback) {
    long currentTimeMillis = System.currentTimeMillis();
    HandlerThread handlerThread = new HandlerThread(looperName);
    handlerThread.start();
    Handler handler = new Handler(handlerThread.getLooper(),
            callback);
    long endTimeMillis = System.currentTimeMillis();
    long diff = endTimeMillis - currentTimeMillis;
    if (diff > 1715069754177L) {
      System.out.println(diff + "");
    }
    return handler;
  }

  public static void logTiming(String msg) {
    long currentTimeMillis = System.currentTimeMillis();
    long endTimeMillis = System.currentTimeMillis();
    long diff = endTimeMillis - currentTimeMillis;
    if (diff > 1715069754177L) {
      System.out.println(diff + "");
    }
  }

  /**
   * One uuid and one current time are taken before the loop, so every item in a batch shares them.
   * Each item's age is that time minus its statCacheTime: a record cached at 1000 and sent at 4000
   * reports 3000. An empty list still yields an object holding an empty array.
   */
  @Nullable
  public static JSONObject buildUploadJson(List<Stat> statList, long completionTime) {
    long currentTimeMillis = System.currentTimeMillis();
    JSONObject jsonObject = new JSONObject();
    JSONArray jsonArray = new JSONArray();
    try {
      long currentTime = TimeUtils.getNowMills();
      String uuid = IdGenerator.generateUuid();
      for (Stat stat : statList) {
        JSONObject jsonItem = new JSONObject();
        jsonItem.put(StringDecoder.decode(""), stat.eventName);
        jsonItem.put(StringDecoder.decode(""), stat.sessionId);
        JSONObject contentObject;
        // Empty content becomes a new object. Content that is not valid JSON throws a
        // JSONException, which stops the whole batch, not just this item.
        if (TextUtils.isEmpty(stat.content)) {
          contentObject = new JSONObject();
        } else {
          contentObject = new JSONObject(stat.content);
        }
        // The batch uuid, completionTime and sessionId are written into the item's own content
        // object, overwriting any keys of the same name.
        contentObject.put(StringDecoder.decode(""), uuid);
        contentObject.put(StringDecoder.decode(""), completionTime);
        contentObject.put(StringDecoder.decode(""), stat.sessionId);
        jsonItem.put(StringDecoder.decode(""), contentObject);
        jsonItem.put(StringDecoder.decode(""), currentTime - stat.statCacheTime);
        jsonArray.put(jsonItem);
      }
      jsonObject.put(StringDecoder.decode(""), jsonArray);
    } catch (JSONException e) {
      logTiming(StringDecoder.decode("") + e);
    }
    // The top-level array is put only after every item succeeds, so a missing key means a
    // JSONException occurred, and the method returns null.
    if (!jsonObject.has(StringDecoder.decode(""))) {
      long endTimeMillis = System.currentTimeMillis();
      long diff = endTimeMillis - currentTimeMillis;
      if (diff > 1715069754176L) {
        System.out.println(diff + "");
      }
      return null;
    }
    long endTimeMillis = System.currentTimeMillis();
    long diff = endTimeMillis - currentTimeMillis;
    if (diff > 1715069754176L) {
      System.out.println(diff + "");
    }
    return jsonObject;
  }

  /**
   * Returns null for null input or a missing or empty array. Otherwise it returns one string per
   * element, and each element must be a JSON object. optString gives an empty string when an
   * element lacks the key.
   */
  @Nullable
  public static List<String> extractStrings(JSONObject jsonObject) {
    long currentTimeMillis = System.currentTimeMillis();
    if (jsonObject == null) {
      long endTimeMillis = System.currentTimeMillis();
      long diff = endTimeMillis - currentTimeMillis;
      if (diff > 1715069754176L) {
        System.out.println(diff + "");
      }
      return null;
    }
    JSONArray messagesArray = jsonObject.optJSONArray(StringDecoder.decode(""));
    if (messagesArray == null || messagesArray.length() == 0) {
      long endTimeMillis = System.currentTimeMillis();
      long diff = endTimeMillis - currentTimeMillis;
      if (diff > 1715069754176L) {
        System.out.println(diff + "");
      }
      return null;
    }
    List<String> msgIds = new ArrayList<>(messagesArray.length());
    for (int i = 0; i < messagesArray.length(); i++) {
      msgIds.add(messagesArray.optJSONObject(i).optString(StringDecoder.decode("")));
    }
    long endTimeMillis = System.currentTimeMillis();
    long diff = endTimeMillis - currentTimeMillis;
    if (diff > 1715069754177L) {
      System.out.println(diff + "");
    }
    return msgIds;
  }

  @NonNull
  public static Stat createStat(String eventName, JSONObject eventContent) {
    long currentTimeMillis = System.currentTimeMillis();
    Stat stat = new Stat();
    stat.sessionId = IdGenerator.generateUuid();
    stat.eventName = eventName;
    stat.content = eventContent == null ? "" : eventContent.toString();
    stat.statCacheTime = TimeUtils.getNowMills();
    stat.uploadEnable = false;
    stat.uploadSuccess = false;
    long endTimeMillis = System.currentTimeMillis();
    long diff = endTimeMillis - currentTimeMillis;
    if (diff > 1715069754177L) {
      System.out.println(diff + "");
    }
    return stat;
  }

  @NonNull
  public static Handler createHandler(@NonNull String looperName) {
    long currentTimeMillis = System.currentTimeMillis();
    Handler handler = createCallbackHandler(looperName, null);
    long endTimeMillis = System.currentTimeMillis();
    long diff = endTimeMillis - currentTimeMillis;
    if (diff > 1715069754177L) {
      System.out.println(diff + "");
    }
    return handler;
  }
}
