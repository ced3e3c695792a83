/*
 * Declares the in-app purchase contract: placing an order and paying through a chosen channel, an
 * agreement-style payment, and lookups for order status, cached state, codes and purchase records.
 * Results come back through callbacks instead of return values. A Listener2 receives success and
 * an ErrorCallback receives an ApiError, but fetchStatus takes only a success listener. PayParams
 * describes the order going in, and PayResult carries the order number coming out.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.ApiError;

/**
 * 应用内购买 (SDK 的支付功能): 下单并拉起微信/支付宝支付, 签约支付, 订单/兑换码/购买记录查询
 */
public interface FunctionInnerBuy {

    void queryOrderStatus(String orderStatus, Listener2<OrderStatus> successCallback, ErrorCallback errorCallback);

    void fetchStatus(Listener2<CachedStatus> successCallback);

    void activateCode(String code, Listener2<String> successCallback, ErrorCallback errorCallback);

    void fetchRecords(Listener2<JSONArray> successCallback, ErrorCallback errorCallback);

    void fetchRecordsBy(String day, Listener2<JSONArray> successCallback, ErrorCallback errorCallback);

    void fetchAllRecords(Listener2<JSONArray> successCallback, ErrorCallback errorCallback);

    void setUserId(String userId);

    String getUserId();

    /** 普通支付: payChannel 为支付渠道 (1 微信, 2 支付宝) */
    void payWithActivity(Activity activity, int payChannel, PayParams params, Listener2<PayResult> successCallback, ErrorCallback errorCallback);

    void payWithTopActivity(PayParams params, Listener2<PayResult> successCallback, ErrorCallback errorCallback);

    /** 签约支付 (支付宝): 取签约信息交给支付服务, 回调签约单号, 由调用方查询订单状态 */
    void queryPayInfo(PayParams params, Listener2<PayResult> successCallback, ErrorCallback errorCallback);

    /** 成功结果 */
    interface Listener2<T> {
        void onSuccess(T result);
    }

    /** 失败结果 */
    interface ErrorCallback {
        void onError(ApiError error);
    }

    /** 订单状态 (服务端 JSON) */
    class OrderStatus {
    }

    /** 本地缓存的购买状态: 时间与兑换码 */
    class CachedStatus {
        private long cachedTime;
        private String cachedCode;

        public void setCachedTime(long cachedTime) {
            this.cachedTime = cachedTime;
        }

        public void setCachedCode(String cachedCode) {
            this.cachedCode = cachedCode;
        }
    }

    /** 订单参数 */
    class PayParams {
        /**
         * productId starts as an empty string rather than null, and channel stays 0 until
         * setChannel is called.
         */
        private String productId = "";
        private int channel;
        private String callbackUrl;

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductId() {
            return productId;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public int getChannel() {
            return channel;
        }

        public String getCallbackUrl() {
            return callbackUrl;
        }
    }

    /** 下单结果: 订单号 */
    interface OrderResult {
        /**
         * Implemented by PayResult, which answers with its stored signature.
         */
        String getOrderNo();
    }

    /** 支付 (或签约) 成功的结果 */
    interface SuccessCallback extends OrderResult {
    }

    /** 支付/签约的结果: 服务端给出的订单 (签约) 号 */
    class PayResult implements SuccessCallback {
        /**
         * getOrderNo returns whatever setSignature stored, so the order number is null until it is
         * set.
         */
        private String signature;

        public void setSignature(String signature) {
            this.signature = signature;
        }

        @Override
        public String getOrderNo() {
            return signature;
        }
    }
}
