package com.talratra.guang.base.services.function;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ApiError;

/**
 * 应用内购买 (SDK 的支付功能): 下单并拉起微信/支付宝支付, 或签约 (自动续费) 支付
 */
public interface FunctionInnerBuy {

    /** 普通支付: payType 为支付渠道 (1 微信, 2 支付宝) */
    void pay(Activity activity, int payType, Builder builder,
             Function1<SuccessCallback, Unit> onSuccess, Function1<ApiError, Unit> onError);

    /** 签约支付: 签约完成后回调订单号, 由调用方查询订单状态 */
    void startSigned(Builder builder, Function1<SuccessCallback, Unit> onSigned, Function1<ApiError, Unit> onError);

    /** 订单参数 */
    class Builder {
        private String goodsId = "";
        private int payType;

        public Builder setGoodsId(String goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public Builder setPayType(int payType) {
            this.payType = payType;
            return this;
        }

        public int getPayType() {
            return payType;
        }
    }

    /** 下单结果: 订单号 */
    interface OrderResult {
        String getOrderNo();
    }

    /** 支付 (或签约) 成功的结果 */
    interface SuccessCallback extends OrderResult {
    }
}
