/*
 * Volley JSON request that can send a cached body as a header, expects a gzip-compressed JSON
 * reply, and unwraps a server envelope before delivery. parseNetworkResponse gunzips and parses
 * the raw bytes. deliverResponse then hands the object to handleResponse. handleResponse compares
 * the envelope's code with successCode and forwards either the payload, an empty object, or a
 * YGServerError. Any failure along this path becomes a ParseError instead of an exception reaching
 * the caller.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerJsonRequest extends BidJsonRequest {

  public static final int CODE_UNKNOWN = -1;
  public static final int CODE_PARSE = -2;
  public static final int CODE_AUTH = -3;
  public static final int CODE_TIMEOUT = -4;
  public static final int CODE_SUCCESS = 0;
  /**
   * Compared in handleResponse with the envelope's code field; the shorter constructor sets it to
   * CODE_SUCCESS.
   */
  private int successCode = 0;
  /**
   * When non-empty, this replaces all headers in getHeaders; the constructor strips one key from
   * it first.
   */
  private String cachedBody;

  public ServerJsonRequest(int method, String url, JSONObject jsonRequest, String cachedBody,
      Callbacks.JsonCallback<JSONObject> callback, Callbacks.ErrorListener errorListener) {
    this(method, url, jsonRequest, cachedBody, callback, errorListener, CODE_SUCCESS);
  }

  /**
   * If cachedBody parses as a JSON object containing the decoded key, that key is removed and the
   * object is re-serialised. A JSONException is printed and leaves cachedBody exactly as passed.
   */
  public ServerJsonRequest(int method, String url, JSONObject jsonRequest, String cachedBody,
      Callbacks.JsonCallback<JSONObject> callback, Callbacks.ErrorListener errorListener, int successCode) {
    super(method, url, jsonRequest, callback, errorListener);
    this.cachedBody = cachedBody;
    try {
      JSONObject jsonObject = new JSONObject(cachedBody);
      if (jsonObject.has(StringDecoder.decode(""))) {
        jsonObject.remove(StringDecoder.decode(""));
        this.cachedBody = jsonObject.toString();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    this.successCode = successCode;
  }

  /**
   * A non-empty cachedBody yields a fresh map holding only that single header, so the superclass
   * headers are dropped rather than merged. Only an empty or null body falls back to
   * super.getHeaders().
   */
  @Override
  public Map<String, String> getHeaders() throws AuthFailureError {
    long time = System.currentTimeMillis();
    if (!TextUtils.isEmpty(cachedBody)) {
      Map<String, String> params = new HashMap<>();
      params.put(StringDecoder.decode(""), cachedBody);
      time = System.currentTimeMillis() - time;
      if (time > 1715069754903L) {
        System.out.println(time + "");
      }
      return params;
    } else {
      Map<String, String> map = super.getHeaders();
      time = System.currentTimeMillis() - time;
      if (time > 1715069754903L) {
        System.out.println(time + "");
      }
      return map;
    }
  }

  /**
   * Every response body is treated as gzip data. Any exception, such as uncompressed bytes or
   * malformed JSON, is returned as a ParseError result rather than thrown. Cache metadata comes
   * from the response headers via HeaderParser.
   */
  @Override
  public Callbacks<JSONObject> parseNetworkResponse(NetworkResponse response) {
    long time = System.currentTimeMillis();
    try {
      String jsonString = FileUtils2.gunzipToString(response.data);
      JSONObject jsonObject = new JSONObject(jsonString);
      Callbacks<JSONObject> r = Callbacks.success(jsonObject, HeaderParser.parseCacheHeaders(response));
      time = System.currentTimeMillis() - time;
      if (time > 1715069754903L) {
        System.out.println(time + "");
      }
      return r;
    } catch (Exception e) {
      Callbacks<JSONObject> r = Callbacks.error(new ParseError(e));
      time = System.currentTimeMillis() - time;
      if (time > 1715069754903L) {
        System.out.println(time + "");
      }
      return r;
    }
  }

  /**
   * Routes each parsed object through handleResponse instead of delivering it directly, so the
   * envelope check decides between success and error delivery.
   */
  @Override
  public void deliverResponse(Object response) {
    long time = System.currentTimeMillis();
    JSONObject jsonObject = (JSONObject) response;
    handleResponse(jsonObject);
    time = System.currentTimeMillis() - time;
    if (time > 1715069754903L) {
      System.out.println(time + "");
    }
  }

  @Override
  public byte[] getBody() {
    long time = System.currentTimeMillis();
    byte[] bytes = super.getBody();
    time = System.currentTimeMillis() - time;
    if (time > 1715069754903L) {
      System.out.println(time + "");
    }
    return bytes;
  }

  @Override
  public String getBodyContentType() {
    long time = System.currentTimeMillis();
    String result = StringDecoder.decode("");
    time = System.currentTimeMillis() - time;
    if (time > 1715069754903L) {
      System.out.println(time + "");
    }
    return result;
  }

  /**
   * optInt returns 0 for a missing code, so with the default successCode of 0 a reply without a
   * code counts as success. An empty or matching message delivers an empty JSONObject. Any other
   * message delivers the nested object, which optJSONObject returns as null if it is absent. Any
   * other code becomes a YGServerError carrying the code and message.
   */
  public void handleResponse(JSONObject response) {
    long time = System.currentTimeMillis();
    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + response);
    try {
      int code = response.optInt(StringDecoder.decode(""));
      if (code == successCode) {
        String message = response.optString(StringDecoder.decode(""));
        // optString returns an empty string for a missing message, so a missing field takes the
        // empty-object branch.
        if (!StringDecoder.decode("").equals(message)
            && !"".equals(message)) {
          super.deliverResponse(response.optJSONObject(StringDecoder.decode("")));
        } else {
          super.deliverResponse(new JSONObject());
        }
      } else {
        String message = response.optString(StringDecoder.decode(""));
        YGServerError error = new YGServerError();
        error.setErrorCode(code);
        error.setMessage(message);
        deliverError(error);
      }

    } catch (Exception e) {
      if (AdLogger.isEnabled()) {
        e.printStackTrace();
      }
      ParseError error = new ParseError(e);
      error.setStackTrace(e.getStackTrace());
      deliverError(error);
    }
    time = System.currentTimeMillis() - time;
    if (time > 1715069754903L) {
      System.out.println(time + "");
    }
  }
}
