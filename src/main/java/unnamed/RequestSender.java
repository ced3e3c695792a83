/*
 * Sends requests through one lazily built OkHttpClient and reports the outcome through callbacks.
 * postJson builds a header from device info plus a timestamp and a signature over both. It wraps
 * params in an outer object, encodes that with Convert.encode and enqueues the call. The reply is
 * decoded with Convert.decode and parsed as JSON. Code 0 passes a nested object to the
 * JsonCallback, any other code becomes a YGServerError, and a missing body or a decode or parse
 * exception becomes a ParseError. Each listener call runs through ThreadHelper.execute after the
 * call is logged, and the log writers print only while AdLogger is enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSender {
	/**
	 * Built on the first getClient call and shared by every request afterwards.
	 */
	private static OkHttpClient client;
	public static final String logTag = StringDecoder.decode(""); //log标签
	
	/**
	 * Public entry points used from the response tasks; each delegates to the matching private
	 * writer.
	 */
	public static void logSuccess(Call call, String header, JSONObject params, JSONObject result) {
		long start = System.currentTimeMillis();
		
		writeSuccessLog(call, header, params, result);
		
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069754905L) {
			System.out.println(elapsed + "");
		}
	}
	
	/**
	 * Prints one delimited block: method, URL, params ("" when null), the header JSON and the
	 * exception message.
	 */
	private static void writeFailureLog(@NonNull Call call, String header, JSONObject params, Exception exception) {
		long start = System.currentTimeMillis();
		
		if (AdLogger.isEnabled()) {
			AdLogger.log(logTag, StringDecoder.decode(""));
			AdLogger.log(logTag, StringDecoder.decode(""));
			Request originalRequest = call.request();
			AdLogger.log(logTag, StringDecoder.decode("") + originalRequest.method());
			AdLogger.log(logTag, StringDecoder.decode("") + originalRequest.url());
			AdLogger.log(logTag, StringDecoder.decode("") + (params == null ? "" : params.toString()));
			AdLogger.log(logTag, StringDecoder.decode("") + header);
			AdLogger.log(logTag, StringDecoder.decode("") + exception.getMessage());
			AdLogger.log(logTag, StringDecoder.decode(""));
		}
		
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069754905L) {
			System.out.println(elapsed + "");
		}
	}
	
	/**
	 * With null params the request has no body and keeps OkHttp's default GET method. Otherwise it
	 * is a POST. A listener left null means that outcome is neither delivered nor logged.
	 */
	public static void postJson(Context context, String url, JSONObject params, Callbacks.JsonCallback<JSONObject> jsonCallback, Callbacks.ErrorListener errorListener) {
		long start = System.currentTimeMillis();
		
		JSONObject deviceInfo = DeviceInfoCollector.buildDeviceInfoJson(context);
		
		try {
			// The timestamp goes in before signing, so the signature covers it. The signature is
			// then stored in the same object, so the header carries both. If either put fails, the
			// header is sent without them.
			deviceInfo.put(StringDecoder.decode(""), System.currentTimeMillis());
			String sign = com.talratra.guang.convert.Convert.sign(deviceInfo);
			deviceInfo.put(StringDecoder.decode(""), sign);
		} catch (JSONException e) {
		}
		
		String header = deviceInfo.toString();
		Headers.Builder builder = new Headers.Builder();
		// addUnsafeNonAscii lets the header value contain non-ASCII characters from device info,
		// which plain add would reject with IllegalArgumentException.
		builder.addUnsafeNonAscii(StringDecoder.decode(""), header);
		Request.Builder builder2 = new Request.Builder().url(url).headers(builder.build());
		if (params != null) {
			JSONObject requestJson = new JSONObject();
			try {
				// The caller's params are nested under one key of a wrapper object, and only that
				// wrapper is encoded into the body.
				requestJson.put(StringDecoder.decode(""), params);
			} catch (Exception e) {
				e.printStackTrace();
			}
			builder2.post(okhttp3.RequestBody.create(MediaType.parse(StringDecoder.decode("")), com.talratra.guang.convert.Convert.encode(requestJson.toString())));
		}
		// enqueue returns at once. OkHttp calls back on its own background threads, which is why
		// each listener call is handed to ThreadHelper.execute.
		getClient().newCall(builder2.build()).enqueue(new Callback() {
			@Override
			public void onFailure(@NonNull Call call, @NonNull IOException exception) {
				long callbackStart = System.currentTimeMillis();
				
				Callbacks.ErrorListener listener = errorListener;
				if (listener != null) {
					ThreadHelper.execute(() -> {
						long taskStart = System.currentTimeMillis();
						
						// Logging runs inside the task, so it happens only when an error listener
						// exists.
						logFailure(call, header, params, exception);
						listener.onError(new VolleyError(exception.getMessage()));
						
						long taskElapsed = System.currentTimeMillis() - taskStart;
						if (taskElapsed > 1715069754905L) {
							System.out.println(taskElapsed + "");
						}
					});
				}
				
				long callbackElapsed = System.currentTimeMillis() - callbackStart;
				if (callbackElapsed > 1715069754905L) {
					System.out.println(callbackElapsed + "");
				}
			}
			
			@Override
			public void onResponse(@NonNull Call call, @NonNull Response response) {
				long callbackStart = System.currentTimeMillis();
				
				try {
					ResponseBody body = response.body();
					if (body != null) {
						// body.string reads and closes the body, so it can be read only once. A
						// failure in reading, Convert.decode or JSON parsing falls to the catch
						// below.
						JSONObject result = new JSONObject(Convert.decode(body.string()));
						// optInt gives 0 when the key is missing or not numeric, which takes the
						// success branch.
						int code = result.optInt(StringDecoder.decode(""));
						if (code == 0) {
							Callbacks.JsonCallback<JSONObject> callback = jsonCallback;
							if (callback != null) {
								ThreadHelper.execute(() -> {
									long taskStart = System.currentTimeMillis();
									
									logSuccess(call, header, params, result);
									// optJSONObject gives null when the key is missing or not an
									// object, so onSuccess can receive null.
									callback.onSuccess(result.optJSONObject(StringDecoder.decode("")));
									
									long taskElapsed = System.currentTimeMillis() - taskStart;
									if (taskElapsed > 1715069754905L) {
										System.out.println(taskElapsed + "");
									}
								});
							}
						} else {
							// optString gives "" when the message key is missing.
							String string = result.optString(StringDecoder.decode(""));
							YGServerError serverError = new YGServerError();
							serverError.setErrorCode(code);
							serverError.setMessage(string);
							
							Callbacks.ErrorListener listener = errorListener;
							if (listener != null) {
								ThreadHelper.execute(() -> {
									long taskStart = System.currentTimeMillis();
									
									// A complete JSON reply did arrive, so the server-error case
									// is logged with the success writer, response included.
									logSuccess(call, header, params, result);
									listener.onError(serverError);
									
									long taskElapsed = System.currentTimeMillis() - taskStart;
									if (taskElapsed > 1715069754905L) {
										System.out.println(taskElapsed + "");
									}
								});
							}
						}
					} else {
						// A reply without a body is reported as a ParseError that wraps a
						// NullPointerException and carries its stack trace.
						NullPointerException cause = new NullPointerException(StringDecoder.decode(""));
						VolleyError volleyError = new ParseError(cause);
						volleyError.setStackTrace(cause.getStackTrace());
						
						Callbacks.ErrorListener listener = errorListener;
						if (listener != null) {
							ThreadHelper.execute(() -> {
								long taskStart = System.currentTimeMillis();
								
								logFailure(call, header, params, cause);
								listener.onError(volleyError);
								
								long taskElapsed = System.currentTimeMillis() - taskStart;
								if (taskElapsed > 1715069754905L) {
									System.out.println(taskElapsed + "");
								}
							});
						}
					}
				} catch (Exception e) {
					if (AdLogger.isEnabled()) {
						e.printStackTrace();
					}
					// The original stack trace is copied onto the wrapper so the listener sees
					// where parsing failed.
					VolleyError parseError = new ParseError(e);
					parseError.setStackTrace(e.getStackTrace());
					
					Callbacks.ErrorListener listener = errorListener;
					if (listener != null) {
						ThreadHelper.execute(() -> {
							long taskStart = System.currentTimeMillis();
							
							logFailure(call, header, params, e);
							listener.onError(parseError);
							
							long taskElapsed = System.currentTimeMillis() - taskStart;
							if (taskElapsed > 1715069754905L) {
								System.out.println(taskElapsed + "");
							}
						});
					}
				}
				
				long callbackElapsed = System.currentTimeMillis() - callbackStart;
				if (callbackElapsed > 1715069754905L) {
					System.out.println(callbackElapsed + "");
				}
			}
		});
		
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069754905L) {
			System.out.println(elapsed + "");
		}
	}
	
	private static void writeSuccessLog(@NonNull Call call, String header, JSONObject params, JSONObject result) {
		long start = System.currentTimeMillis();
		
		if (AdLogger.isEnabled()) {
			AdLogger.log(logTag, StringDecoder.decode(""));
			AdLogger.log(logTag, StringDecoder.decode(""));
			Request originalRequest = call.request();
			AdLogger.log(logTag, StringDecoder.decode("") + originalRequest.method());
			AdLogger.log(logTag, StringDecoder.decode("") + originalRequest.url());
			AdLogger.log(logTag, StringDecoder.decode("") + (params == null ? "" : params.toString()));
			AdLogger.log(logTag, StringDecoder.decode("") + header);
			AdLogger.log(logTag, StringDecoder.decode("") + result);
			AdLogger.log(logTag, StringDecoder.decode(""));
		}
		
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069754905L) {
			System.out.println(elapsed + "");
		}
	}
	
	/**
	 * Builds the client on first use with a 30 s connect timeout, the shared event listener
	 * factory and retry on connection failure. Later calls return the same client.
	 */
	public static OkHttpClient getClient() {
		long start = System.currentTimeMillis();
		
		if (client == null) {
			client = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).eventListenerFactory(EventListenerFactory.get()).retryOnConnectionFailure(true).build();
		}
		
		OkHttpClient client2 = client;
		
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069754905L) {
			System.out.println(elapsed + "");
		}
		
		return client2;
	}
	
	/**
	 * Entry point for failure logging; delegates to writeFailureLog.
	 */
	public static void logFailure(Call call, String header, JSONObject params, Exception exception) {
		long start = System.currentTimeMillis();
		
		writeFailureLog(call, header, params, exception);
		
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069754905L) {
			System.out.println(elapsed + "");
		}
	}
}
