/*
 * Runs Alipay sign-in and payment through the SDK's AuthTask and PayTask, and reports each outcome
 * both to caller callbacks and as JSON events tracked via AdConfigManager. auth answers at once
 * with the stored Alipay user id when UserService reports a login. Otherwise requestAuth fetches
 * auth info from AuthService, handleAuthInfo finishes the string, and doAuth runs the blocking SDK
 * call on TaskExecutor, then posts result handling to CallbackExecutor. pay follows the same split
 * through startPayTask. init must run before auth, because requestAuth uses the authService field
 * that init creates.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayManager extends 功能管理 implements PayService {
   private static final String logTag = StringDecoder.decode("");

   /**
    * Millisecond timestamp of the last request that requestAuth accepted; it stays zero until the
    * first one, which disables the one-second window.
    */
   private long lastAuthTime;

   /**
    * Built in init; it fetches auth info, authorizes returned codes and processes failed payment
    * results.
    */
   private AuthService authService;

   /**
    * Runs on a TaskExecutor thread because authV2 blocks until the user leaves Alipay. It tracks
    * status 1 before the SDK call, status 2 with userId and authCode when the SDK reports success,
    * and status 3 on any failure.
    */
   private void doAuth(final Activity activity, String orderInfo, final AuthCallback callback) {
      long startSystemtime = System.currentTimeMillis();
      try {
         // If this class cannot be loaded, the catch block below reports failure and the SDK is
         // never called.
         Class.forName(StringDecoder.decode(""));
         // The branch only chooses the message sent with status 1; either way the flow goes on to
         // authV2.
         if (AppUtils2.isUriHandlerAvailable(activity.getApplicationContext())) {
            sendStatusEvent(1, StringDecoder.decode(""), null, null);
         }
         else
            sendStatusEvent(1, StringDecoder.decode(""), null, null);

         // Blocks this worker thread; the map is captured as final so the posted Runnable can read
         // it.
         final Map<String, String> authResult = new AuthTask(activity).authV2(orderInfo, true);
         CallbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
               long s = System.currentTimeMillis();

               AuthInfoParser authInfoParser = new AuthInfoParser(authResult, true);

               String authorizeStatus = authInfoParser.getResultStatus();
               AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + authorizeStatus);
               // Only a matching status reaches server-side authorization; every other status
               // fails the callback with that status appended.
               if (StringDecoder.decode("").equals(authorizeStatus)) {
                  final String authCode = authInfoParser.getAuthCode();
                  final String userId = authInfoParser.getUserId();
                  sendStatusEvent(2, StringDecoder.decode(""), userId, authCode);
                  // The server call exchanges the SDK's code for the login. On a response it
                  // records userId with UserService, returns an AuthResult carrying only the
                  // userId, and tracks a success event. On a VolleyError the message includes the
                  // error text.
                  AlipayManager.getAuthService(AlipayManager.this).authorize(authCode, userId, resp -> {
                     long es = System.currentTimeMillis();
                     UserService userService = ServiceLocator.get(UserService.class);
                     userService.saveAuthInfo(userId);
                     AuthResult authResult1 = new AuthResult();
                     authResult1.setUserId(userId);
                     callback.onSuccess(authResult1);
                     String msg = StringDecoder.decode("");
                     AdLogger.log(StringDecoder.decode(""), msg);
                     AlipayManager.forwardAuthEvent(AlipayManager.this, true, msg, userId, authCode);
                     long ee = System.currentTimeMillis();
                     if (ee - es > 1715069754961L)
                        System.out.println(ee - es + "");
                  }, volleyError -> {
                     long es = System.currentTimeMillis();
                     String msg = StringDecoder.decode("") + volleyError.toString();
                     AdLogger.log(StringDecoder.decode(""), msg);
                     callback.onFailure(msg);
                     AlipayManager.forwardAuthEvent(AlipayManager.this, false, msg, userId, authCode);
                     long ee = System.currentTimeMillis();
                     if (ee - es > 1715069754961L)
                        System.out.println(ee - es + "");
                  });
               } else {
                  // The tracked event gets the formatted status and result message, while the
                  // caller receives only a prefix plus the status.
                  String errMsg = String.format(StringDecoder.decode(""), authorizeStatus, authInfoParser.getResultMessage());
                  callback.onFailure(StringDecoder.decode("") + authorizeStatus);
                  AlipayManager.forwardStatusEvent(AlipayManager.this, 3, errMsg, null, null);
               }

               long e = System.currentTimeMillis();
               if (e - s > 1715069754961L)
                  System.out.println(e - s + "");
            }
         });
      } catch (ClassNotFoundException e) {
         // Failure is still posted through CallbackExecutor, so the callback is delivered the same
         // way as on the normal path.
         CallbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
               long s1 = System.currentTimeMillis();
               String errMsg = StringDecoder.decode("");
               callback.onFailure(errMsg);
               AlipayManager.forwardStatusEvent(AlipayManager.this, 3, errMsg, null, null);
               long e1 = System.currentTimeMillis();
               if (e1 - s1 > 1715069754961L)
                  System.out.println(e1 - s1 + "");
            }
         });
      }
      long endSystemTime = System.currentTimeMillis();
      if (endSystemTime - startSystemtime > 1715069754961L)
         System.out.println(endSystemTime - startSystemtime + "");
   }

   /**
    * Reached from startPayTask after a failed payment, with a pay-result entry as resp and the
    * productId as alipayUserId. It parses resp as JSON, reads a nested object's status string, and
    * passes the raw resp to processResult only when that status differs from a fixed value. An
    * empty or null resp is skipped; malformed JSON or a missing key throws JSONException, which is
    * printed and swallowed.
    */
   private void handleAuthResponse(String resp, String alipayUserId) {
      long s = System.currentTimeMillis();

      if (!TextUtils.isEmpty(resp)) {
         try {
            JSONObject o = new JSONObject(resp);
            JSONObject ao = o.getJSONObject(StringDecoder.decode(""));
            String authorizeStatus = ao.getString(StringDecoder.decode(""));
            if (!StringDecoder.decode("").equals(authorizeStatus)) {
               authService.processResult(resp, alipayUserId);
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      long e = System.currentTimeMillis();
      if (e - s > 1715069754961L)
         System.out.println(e - s + "");
   }

   /**
    * The VolleyError's details are dropped; the caller gets a fixed message, and status 3 is
    * tracked through reportAuthFailure.
    */
   private void onAuthError(AuthCallback callback, VolleyError error) {
      long s = System.currentTimeMillis();

      String errMsg = StringDecoder.decode("");
      reportAuthFailure(errMsg, callback);

      long e = System.currentTimeMillis();
      if (e - s > 1715069754961L)
         System.out.println(e - s + "");
   }

   /**
    * Moves doAuth off the caller's thread, so requestAuth returns before the blocking SDK call
    * starts.
    */
   private void runAuthAsync(final Activity activity, final String orderInfo, final AuthCallback callback) {
      long s = System.currentTimeMillis();

      TaskExecutor.submit(() -> doAuth(activity, orderInfo, callback));

      long e = System.currentTimeMillis();
      if (e - s > 1715069754961L)
         System.out.println(e - s + "");
   }

   /**
    * Adds userId and authCode only when they are non-empty. If a put throws, the event is still
    * tracked with the keys added so far.
    */
   private void sendAuthEvent(boolean isSuccess, String msg, String userId, String authCode) {
      long s = System.currentTimeMillis();

      JSONObject jsonObject = new JSONObject();
      try {
         jsonObject.put(StringDecoder.decode(""), isSuccess);
         jsonObject.put(StringDecoder.decode(""), msg);
         if (!TextUtils.isEmpty(userId))
            jsonObject.put(StringDecoder.decode(""), userId);
         if (!TextUtils.isEmpty(authCode))
            jsonObject.put(StringDecoder.decode(""), authCode);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      AdConfigManager.trackEvent(StringDecoder.decode(""), jsonObject);

      long e = System.currentTimeMillis();
      if (e - s > 1715069754961L)
         System.out.println(e - s + "");
   }

   /**
    * Statuses used in this class are 1 before the SDK call, 2 after SDK success and before server
    * authorization, and 3 on failure. Each event also carries one constant key and value.
    */
   private void sendStatusEvent(int status, String msg, String userId, String authCode) {
      long s = System.currentTimeMillis();

      JSONObject jsonObject = new JSONObject();
      try {
         jsonObject.put(StringDecoder.decode(""), status);
         jsonObject.put(StringDecoder.decode(""), msg);
         jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
         if (!TextUtils.isEmpty(userId))
            jsonObject.put(StringDecoder.decode(""), userId);
         if (!TextUtils.isEmpty(authCode))
            jsonObject.put(StringDecoder.decode(""), authCode);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      AdConfigManager.trackEvent(StringDecoder.decode(""), jsonObject);

      long e = System.currentTimeMillis();
      if (e - s > 1715069754961L)
         System.out.println(e - s + "");
   }

   /**
    * The response must contain the auth-info key. Its value is decoded with TextCodec, and if the
    * result lacks a marker, one of two suffixes is added according to jumpToAlipay; a string that
    * already has the marker is left as is. A null response, a missing key or a JSONException fails
    * the callback through reportAuthFailure.
    */
   private void handleAuthInfo(final boolean jumpToAlipay, final Activity activity, final AuthCallback callback, JSONObject response) {
      long startTime = System.currentTimeMillis();
      try {
         if (response != null && response.has(StringDecoder.decode(""))) {
            String authInfo = TextCodec.decodeText(response.getString(StringDecoder.decode("")));
            if (!authInfo.contains(StringDecoder.decode(""))) {
               if (jumpToAlipay) {
                  authInfo += StringDecoder.decode("");
               } else {
                  authInfo += StringDecoder.decode("");
               }
            }
            runAuthAsync(activity, authInfo, callback);
         } else {
            reportAuthFailure(StringDecoder.decode(""), callback);
         }
      } catch (JSONException e) {
         e.printStackTrace();
         reportAuthFailure(StringDecoder.decode(""), callback);
      }

      long end = System.currentTimeMillis();
      if (end - startTime > 1715069754962L)
         System.out.println(end - startTime + "");
   }

   /**
    * Example: the last accepted request was at 10,000 ms and a new one arrives at 10,600 ms; 600 <
    * 1000, so it is logged and dropped, and its callback is never called. At 11,000 ms it
    * proceeds. lastAuthTime is set before the fetch, so a fetch that fails still opens the window.
    */
   private void requestAuth(Activity activity, boolean jumpToAlipay, AuthCallback callback) {
      long s = System.currentTimeMillis();

      // ignore a request made within a second of the previous one
      if (lastAuthTime != 0 && System.currentTimeMillis() - lastAuthTime < 1000) {
         AdLogger.log(logTag, StringDecoder.decode(""));
         long e = System.currentTimeMillis();
         if (e - s > 1715069754961L)
            System.out.println(e - s + "");
         return;
      }

      lastAuthTime = System.currentTimeMillis();
      authService.fetchAuthInfo(
              (JSONObject authInfo) -> handleAuthInfo(jumpToAlipay, activity, callback, authInfo),
              error -> onAuthError(callback, error));

      long e = System.currentTimeMillis();
      if (e - s > 1715069754961L)
         System.out.println(e - s + "");
   }

   /**
    * Runs on TaskExecutor because payV2 blocks. A matching status calls onSuccess. Any other
    * status is parsed as the failure code, so "6001" becomes onFailure(6001, memo); a non-numeric
    * or null status gives 500. A null result map gives 502. A missing class gives 501, called
    * directly on this worker thread rather than through CallbackExecutor.
    */
   private void startPayTask(final Activity activity, String orderInfo, final PayResultCallback callback, final String productId) {
      long startTime = System.currentTimeMillis();
      try {
         Class.forName(StringDecoder.decode(""));
         PayTask alipay = new PayTask(activity);
         // 调用支付接口，获取支付结果
         final Map<String, String> result = alipay.payV2(orderInfo, true);
         CallbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
               long s = System.currentTimeMillis();
               if (result != null) {
                  String resultStatus = result.get(StringDecoder.decode(""));
                  String memo = result.get(StringDecoder.decode(""));
                  if (StringDecoder.decode("").equals(resultStatus)) {
                     callback.onSuccess();
                  } else {
                     try {
                        int retCode = Integer.parseInt(resultStatus);
                        callback.onFailure(retCode, memo);
                     } catch (Exception e) {
                        callback.onFailure(500, StringDecoder.decode(""));
                     }
                     // Runs after the callback has already been delivered, and any exception is
                     // ignored, so this follow-up cannot change the payment outcome the caller
                     // sees.
                     try {
                        String memo1 = result.get(StringDecoder.decode(""));
                        AlipayManager.forwardAuthResponse(AlipayManager.this, memo1, productId);
                     } catch (Exception e) {
                     }
                  }
               } else {
                  callback.onFailure(502, StringDecoder.decode(""));
               }
               long e = System.currentTimeMillis();
               if (e - s > 1715069754961L)
                  System.out.println(e - s + "");
            }
         });
      } catch (ClassNotFoundException e) {
         callback.onFailure(501, StringDecoder.decode(""));
      }
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1715069754962L)
         System.out.println(endTime - startTime + "");
   }

   /**
    * Every auth failure that goes through here both fails the callback and tracks status 3.
    */
   private void reportAuthFailure(String message, AuthCallback callback) {
      long startTime = System.currentTimeMillis();

      callback.onFailure(message);
      sendStatusEvent(3, message, null, null);

      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1715069754961L)
         System.out.println(endTime - startTime + "");
   }

   /**
    * Returns at once; the callback arrives later from startPayTask.
    */
   @Override
   public void pay(final Activity activity, final String orderInfo, final String productId, final PayResultCallback callback) {
      long startTime = System.currentTimeMillis();

      TaskExecutor.submit(() -> startPayTask(activity, orderInfo, callback, productId));

      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1715069754961L)
         System.out.println(endTime - startTime + "");
   }

   /**
    * For a logged-in user the callback runs synchronously on the caller's thread with the stored
    * Alipay user id, and the success event is tracked without an authCode. Only users who are not
    * logged in reach requestAuth.
    */
   @Override
   public void auth(Activity activity, boolean jumpToAlipay, AuthCallback callback) {
      long startTime = System.currentTimeMillis();

      UserService userService = ServiceLocator.get(UserService.class);
      if (userService.isLoggedIn()) {
         sendAuthEvent(true, StringDecoder.decode(""), userService.getUserInfo().getAliUserId(), null);
         AuthResult authResult = new AuthResult();
         authResult.setUserId(userService.getUserInfo().getAliUserId());
         callback.onSuccess(authResult);

         long endTime = System.currentTimeMillis();
         if (endTime - startTime > 1715069754961L)
            System.out.println(endTime - startTime + "");
         return;
      }

      requestAuth(activity, jumpToAlipay, callback);

      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1715069754961L)
         System.out.println(endTime - startTime + "");
   }

   /**
    * authService is built from the inherited application field after super.init runs.
    */
   @Override
   public void init(Application app) {
      long startTime = System.currentTimeMillis();

      super.init(app);
      authService = new AuthService(application);

      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1715069754961L)
         System.out.println(endTime - startTime + "");
   }

   @Override
   public void openUrl(Context context, String url) {
      long startTime = System.currentTimeMillis();

      Uri uri = Uri.parse(url);
      // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity, such as an Application,
      // because Android rejects startActivity from a non-Activity context without it.
      Intent intent = new Intent(StringDecoder.decode(""), uri);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);

      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1715069754961L)
         System.out.println(endTime - startTime + "");
   }

   /**
    * Static bridges like this one and the three below let the Runnables and lambdas in doAuth and
    * startPayTask reach private members through an explicit instance.
    */
   public static AuthService getAuthService(AlipayManager inst) {
      long startTime = System.currentTimeMillis();

      AuthService ret = inst.authService;

      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1715069754962L)
         System.out.println(endTime - startTime + "");

      return ret;
   }

   public static void forwardAuthEvent(AlipayManager inst, boolean isSuccess, String msg, String userId, String code) {
      long startTime = System.currentTimeMillis();

      inst.sendAuthEvent(isSuccess, msg, userId, code);

      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1715069754962L)
         System.out.println(endTime - startTime + "");
   }

   public static void forwardStatusEvent(AlipayManager inst, int status, String msg, String userId, String code) {
      long startTime = System.currentTimeMillis();

      inst.sendStatusEvent(status, msg, userId, code);

      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1715069754962L)
         System.out.println(endTime - startTime + "");
   }

   public static void forwardAuthResponse(AlipayManager inst, String resp, String alipayUserId) {
      long startTime = System.currentTimeMillis();

      inst.handleAuthResponse(resp, alipayUserId);

      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1715069754962L)
         System.out.println(endTime - startTime + "");
   }
}
