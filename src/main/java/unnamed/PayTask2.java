/*
 * Mutable holder for one payment attempt. The activity, product and pay type are fixed at
 * construction, while scene tag, material, PayViewHelper, PayCallback, retry-dialog flag and trade
 * number are filled in later through setters. It does no work itself; whoever drives the payment
 * reads and updates these fields as the attempt goes on.
 */
package unnamed;

import android.app.Activity;

import com.brimelor.base.vip.PayViewHelper;
import com.brimelor.base.vip.bean.VipProductBean;
import com.brimelor.wallpaper.base.enum_class.PayType;

/**
 * 一次支付: 页面、商品、支付方式, 以及场景、素材、订单查询助手、结果回调、订单号
 */
public class PayTask2 {
    private final Activity activity;
    private final VipProductBean productBean;
    private final PayType payType;
    /**
     * Starts empty rather than null, so reads need no null check before a value is set.
     */
    private String sceneTag = "";
    /**
     * Null until setMaterial is called.
     */
    private Material material;
    /**
     * Null until setPayHelper is called; the setter's name differs from the getter's.
     */
    private PayViewHelper payViewHelper;
    private PayCallback payCallback;
    // 失败时先弹重试弹窗; 重试后再失败只提示
    private boolean dialogShown = true;
    /**
     * Empty until an order number is stored with setTradeNo.
     */
    private String tradeNo = "";

    public PayTask2(Activity activity, VipProductBean productBean, PayType payType) {
        this.activity = activity;
        this.productBean = productBean;
        this.payType = payType;
    }

    public Activity getActivity() {
        return activity;
    }

    public VipProductBean getProductBean() {
        return productBean;
    }

    public PayType getPayType() {
        return payType;
    }

    public String getSceneTag() {
        return sceneTag;
    }

    public void setSceneTag(String sceneTag) {
        this.sceneTag = sceneTag;
    }

    public Material getMaterial() {
        return material;
    }

    public void setMaterial(Material material) {
        this.material = material;
    }

    public PayViewHelper getPayViewHelper() {
        return payViewHelper;
    }

    public void setPayHelper(PayViewHelper payViewHelper) {
        this.payViewHelper = payViewHelper;
    }

    public PayCallback getPayCallback() {
        return payCallback;
    }

    public void setCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    public boolean isDialogShown() {
        return dialogShown;
    }

    public void setDialogShown(boolean dialogShown) {
        this.dialogShown = dialogShown;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
