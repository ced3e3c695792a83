/*
 * Fetches ad position configuration through an AdConfigClient and routes the outcome to callbacks,
 * falling back on PositionConfigCache when needed. loadConfig requests a config for a Profile. On
 * success, requestPositionConfig may swap in a cached copy when the returned config sets
 * usePreStg. On a request error, handleLoadError may use the cached copy for profiles without
 * weights. Both paths end in dispatchConfig, which fills in the IP and copies shared position data
 * into the ad and bid items before handing the bean to the profile's callback. Separate fetch
 * methods parse high-eCPM pools, product-to-position mappings and preload settings with fastjson.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PositionConfigManager {
   private static final String decodedEmpty = StringDecoder.decode("");
   private final Context context;
   private final AdConfigClient requestClient;
   private final StrategyStore strategyStore;
   /**
    * Volatile so the double-checked lock in getInstance publishes a fully constructed object to
    * other threads.
    */
   private static volatile PositionConfigManager instance;

   private PositionConfigManager(Context context) {
      // Keeps the application context rather than the caller's, so the long-lived singleton does
      // not hold a shorter-lived context.
      this.context = context.getApplicationContext();
      this.requestClient = new AdConfigClient(this.context);
      this.strategyStore = new StrategyStore();
   }

   /**
    * The context passed on later calls is ignored once the instance exists.
    */
   public static PositionConfigManager getInstance(Context context) {
      if (instance == null) {
         synchronized(PositionConfigManager.class) {
           if (instance == null) {
               instance = new PositionConfigManager(context);
            }
         }
      }

      return instance;
   }

   /**
    * The request goes through reportOperationCount. A success response is parsed by
    * parseHighEcpmConfig, and a request error is reported with its message.
    */
   public void fetchHighEcpmConfig(BidCallback<HighEcpmPositionConfigBean> callback) {
      this.requestClient.reportOperationCount((response) -> {
         this.parseHighEcpmConfig(callback, response);
      }, (error) -> {
         callback.onFailure(error.getMessage());
      });
   }

   /**
    * Reads one array from the response and binds each element to AdProdID2PosAdIDBean. A missing
    * array and a request error both report failure with a null message.
    */
   public void fetchAdProdIdMappings(BidCallback<List<AdProdID2PosAdIDBean>> callback) {
      this.requestClient.reportEvent((response) -> {
         JSONArray array = response.optJSONArray(StringDecoder.decode(""));
         if (array == null) {
            callback.onFailure((String)null);
         } else {
            List mappings = JSON.parseArray(array.toString(), AdProdID2PosAdIDBean.class);
            callback.onSuccess(mappings);
         }

      }, (error) -> {
         callback.onFailure((String)null);
      });
   }

   public void enqueue(Profile profile) {
      loadConfig(profile);
   }

   /**
    * Success continues in requestPositionConfig and failure in handleLoadError. Either way, the
    * profile's source callback, when set, receives the final result.
    */
   public void loadConfig(Profile profile) {
      this.requestClient.requestAdConfig(profile, (config) -> {
         this.requestPositionConfig(profile, config);
      }, (error) -> {
         this.handleLoadError(profile, error);
      });
   }

   /**
    * Stamps each item with the parent config's identifiers, strategy, limits and flags plus the
    * given product and position ids, so an item can be used apart from its parent. A null list is
    * skipped. maxShowCount is taken from the parent's showLimit.
    */
   private void copyConfigToItems(String adProductId, String adPositionId, PositionConfigBean config, ArrayList<PositionConfigBean.PositionConfigItem> items) {
      if (items != null) {
         Iterator<PositionConfigBean.PositionConfigItem> iterator = items.iterator();

         while(iterator.hasNext()) {
            PositionConfigBean.PositionConfigItem item = iterator.next();
            item.setVAdPosId(config.getVAdPosId());
            item.setVadPosName(config.getVadPosName());
            item.setAdProductID(adProductId);
            item.setAdPositionID(adPositionId);
            item.setStgId(config.getStgId());
            item.setStgName(config.getStgName());
            item.setCrowdId(config.getCrowdId());
            item.setModuleId(config.getModuleId());
            item.setModuleName(config.getModuleName());
            item.setCpAdPosId(config.getCpAdPosId());
            item.setAdPosName(config.getAdPosName());
            item.setAdPositionType(config.getAdPositionType());
            item.setAdPositionTypeName(config.getAdPositionTypeName());
            item.setMaxShowCount(config.getShowLimit());
            item.setEcpmLimit(config.getEcpmLimit());
            item.setMuted(config.getMuted());
            item.setIp(config.getIp());
            item.setAutoStrategyId(config.getAutoStrategyId());
            item.setAutoStrategyType(config.getAutoStrategyType());
            item.setBidStrategyType(config.getBidStrategyType());
         }

      }
   }

   /**
    * Records the position id, then picks the config to dispatch. That is the server config, or a
    * cached one when the server config sets usePreStg and the cache holds an entry for this
    * position. A null server config passes through and ends as error -1 in dispatchConfig.
    */
   private void requestPositionConfig(Profile profile, PositionConfigBean config) {
      PositionConfigCache.addPositionId(profile.getText());
      PositionConfigBean cachedConfig = null;
      if (config != null) {
         // Marks the bean as fetched from the server, unlike the fallback path in handleLoadError,
         // which sets true.
         config.setLocalCacheConfig(false);
         if (config.isUsePreStg()) {
            AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + profile.getText());

            cachedConfig = PositionConfigCache.getPositionConfig(profile.getText());
            if (cachedConfig != null) {
               if (AdConfigManager.isDebugMode()) {
                  AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(cachedConfig));
               }

               cachedConfig.setUseLocalStgReason(StringDecoder.decode(""));
            }
         }
      }

      this.dispatchConfig(profile, new AdFailListener() {
         @Override
         public void onSuccess(PositionConfigBean result) {
            // Only configs that pass checkConfigUsable are saved. One that asks for the previous
            // strategy, or a bid strategy with no profile weights, is marked invalid instead.
            if (result != null) {
               if (isConfigValid(PositionConfigManager.this, profile, result)) {
                  AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + profile.getText() + StringDecoder.decode(""));

                  PositionConfigCache.savePositionConfig(profile.getText(), result);
               } else {
                  PositionConfigCache.markConfigInvalid(profile.getText(), result);
               }
            }

            // The source receives the result whether or not it was saved.
            if (profile.getSource() != null) {
               profile.getSource().onSuccess(result);
            }

         }

         @Override
         public void onError(int code, String message) {
            if (profile.getSource() != null) {
               profile.getSource().onError(code, message);
            }

         }
      }, cachedConfig != null ? cachedConfig : config);
   }

   /**
    * Only profiles without weights fall back to the cached config, which is flagged as local and
    * given a reason built from toErrorPair. Profiles with weights, or with no cached entry, get
    * the error directly. For example, a TimeoutError with a cache hit dispatches the cached bean
    * with a reason starting with code 500.
    */
   private void handleLoadError(Profile profile, VolleyError error) {
      PositionConfigBean config;
      if (!profile.hasWeights()) {
         config = PositionConfigCache.getPositionConfig(profile.getText());
         AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
      } else {
         AdLogger.logError(StringDecoder.decode(""), StringDecoder.decode("") + error);
         config = null;
      }

      if (config != null) {
         config.setLocalCacheConfig(true);
         Pair reasonPair = this.toErrorPair(error);
         config.setUseLocalStgReason((Integer)reasonPair.first + StringDecoder.decode("") + (String)reasonPair.second);
         // The fallback goes straight to the source, so unlike requestPositionConfig this result
         // is neither validated nor saved to the cache.
         dispatchConfig(profile, profile.getSource(), config);
      } else {
         Pair<Integer, String> errorPair = this.toErrorPair(error);
         if (profile.getSource() != null) {
            profile.getSource().onError(errorPair.first, errorPair.second);
         }

      }
   }

   /**
    * A config with the algorithm strategy triggers a remote flag request even when no callback is
    * given. A null or empty config yields error -1. Otherwise a missing IP is filled from the
    * placement key, and the profile's alias and text become the product and position ids on every
    * ad and bid item.
    */
   private void dispatchConfig(Profile re, AdCallback bg, PositionConfigBean config) {
      if (config != null && config.isAlgStrategy()) {
         AdConfigStore.getInstance().requestRemoteFlag();
      }

      if (bg != null) {
         if (config != null && !config.isEmpty()) {
            if (TextUtils.isEmpty(config.getIp())) {
               config.setIp(AdConfigManager4.getInstance().getPlacementKey());
            }

            copyConfigToItems(re.getAlias(), re.getText(), config, config.getAdConfig());
            copyConfigToItems(re.getAlias(), re.getText(), config, config.getBidConfigs());
            bg.onSuccess(config);
         } else {
            bg.onError(-1, StringDecoder.decode(""));
         }

      }
   }
   /**
    * Maps the error type to a code and message. Server errors keep their own code. Parse errors
    * get -500 with the stack trace appended. Timeouts get 500 with a fixed message. Any other
    * error gets -1 with its class name and message.
    */
   private Pair<Integer, String> toErrorPair(VolleyError error) {
      String message = error.getClass().getSimpleName() + StringDecoder.decode("") + error.getMessage();
      int errorCode = -1;
      if (error instanceof YGServerError) {
         message = StringDecoder.decode("") + message;
         errorCode = ((YGServerError)error).getErrorCode();
      } else if (error instanceof ParseError) {
         StringBuilder builder = new StringBuilder();
         StackTraceElement[] stackTrace = error.getStackTrace();
         int length = stackTrace.length;

         // Each frame is appended after a separator, so a deep trace makes a long message.
         for(int index = 0; index < length; ++index) {
            StackTraceElement element = stackTrace[index];
            builder.append(StringDecoder.decode(""));
            builder.append(element.toString());
         }

         message = message + builder.toString();
         errorCode = -500;
      } else if (error instanceof TimeoutError) {
         message = StringDecoder.decode("");
         errorCode = 500;
      }

      return new Pair(errorCode, message);
   }

   /**
    * A null parse result skips pool preparation but is still passed to onSuccess.
    */
   private void parseHighEcpmConfig(final BidCallback<HighEcpmPositionConfigBean> callback, JSONObject response) {
      HighEcpmPositionConfigBean config = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
      if (config != null) {
         prepareConfigPools(config.poolConfigs);
         prepareConfigPools(config.errorPoolConfigs);
         prepareConfigPools(config.bottomAdPoolConfigs);
         prepareConfigPools(config.errorBottomAdPoolConfigs);
      }

      callback.onSuccess(config);
   }

   /**
    * The pool id is written as both the cp and v position ids, and the pool name as the position
    * name. The items are then stamped with a null product id and the pool id as their position id.
    */
   private void prepareConfigPools(List<? extends PositionConfigBean> pools) {
      if (pools != null) {
         for (PositionConfigBean positionConfigBean : pools) {
            positionConfigBean.setCpAdPosId(positionConfigBean.getAdPoolId());
            positionConfigBean.setVAdPosId(positionConfigBean.getAdPoolId());
            positionConfigBean.setAdPosName(positionConfigBean.getAdPoolName());
            this.copyConfigToItems(null, positionConfigBean.getAdPoolId(), positionConfigBean,
                    positionConfigBean.getAdConfig());
            this.copyConfigToItems(null, positionConfigBean.getAdPoolId(), positionConfigBean,
                    positionConfigBean.getBidConfigs());
         }
      }
   }

   /**
    * Lets the anonymous listener reach the private check through the manager it is given.
    */
   public static boolean isConfigValid(PositionConfigManager manager, Profile re, PositionConfigBean config) {
      return manager.checkConfigUsable(re, config);
   }

   /**
    * Usable means usePreStg is false and, for bid strategies, the profile has a non-empty weight
    * list. For example, a bid-strategy config with an empty weight list and usePreStg false gives
    * missingWeights true and so returns false. The reason is logged only when logging is enabled.
    */
   private boolean checkConfigUsable(Profile re, PositionConfigBean config) {
      boolean usable = false;
      boolean missingWeights = config.isBidStrategy() && (re.getWeights() == null || re.getWeights().size() == 0);
      boolean usePreStg = config.isUsePreStg();
      usable = !usePreStg && !missingWeights;
      if (AdLogger.isLoggable() && !usable) {
         if (usePreStg) {
            AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + re.getText() + StringDecoder.decode(""));
         } else if (missingWeights) {
            AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + re.getText() + StringDecoder.decode(""));
         }
      }

      return usable;
   }

   /**
    * Preload settings come through sendReport. A null parse result becomes a failure, and so does
    * a request error, which carries its message.
    */
   public void fetchPreLoadConfig(BidCallback<PreLoadBean> callback) {
      this.requestClient.sendReport((response) -> {
         PreLoadBean preLoadBean = JSON.parseObject(response.toString(), PreLoadBean.class);
         if (preLoadBean != null) {
            callback.onSuccess(preLoadBean);
         } else {
            callback.onFailure(StringDecoder.decode(""));
         }

      }, (error) -> {
         callback.onFailure(error.getMessage());
      });
   }
}
