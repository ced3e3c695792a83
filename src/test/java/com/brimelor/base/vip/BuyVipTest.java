/*
 * Robolectric tests of the VIP purchase flow. Steps that would send requests run through run(),
 * which catches what they throw, and whereItStopped names the first frame inside the vip package,
 * so each step is checked by where it ended rather than by a server reply. Other tests cover the
 * product adapter's filtering by pay channel, the VIP flag read from stored user info,
 * PayManager's subscription check, and the buttons of the pay-failed and grant dialogs. SPUtils is
 * cleared before each test, so stored user info does not leak between them.
 */
package com.brimelor.base.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.brimelor.base.bean.DeviceUserInfo;
import com.brimelor.base.vip.adapter.VipProductAdapter;
import com.brimelor.base.vip.bean.CheckTask;
import com.brimelor.base.vip.bean.PayChannel;
import com.brimelor.base.vip.bean.VipProductBean;
import com.brimelor.base.vip.dialog.GrantVipDialog;
import com.brimelor.base.vip.dialog.PayFailedDialog;
import com.brimelor.base.vip.dialog.VipStateDialog;
import com.dalritro.pipi.wallpaper.base.R;
import com.brimelor.wallpaper.base.enum_class.FunctionScene;
import com.brimelor.wallpaper.base.enum_class.PayType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.PayTask2;
import unnamed.PopupBuilder;
import unnamed.Subscription;
import unnamed.UserManager;
import unnamed.VipHelper;

/** Buy VIP. The grant dialog opens for a non-VIP user; every server step stops on the hidden address; VIP stays off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuyVipTest {

    /**
     * Lets a lambda throw checked exceptions, which Runnable would not allow.
     */
    private interface Step {
        void run() throws Exception;
    }

    /**
     * Returns the throwable instead of failing the test, or null when the step finished; catching
     * Throwable also keeps Errors from ending the test early.
     */
    private static Throwable run(Step step) {
        try {
            step.run();
            return null;
        } catch (Throwable t) {
            return t;
        }
    }

    /**
     * Stack frames are ordered innermost first, so this yields the deepest vip-package method on
     * the path to the throw; "?" means no frame from that package was on the stack.
     */
    private static String whereItStopped(Throwable stop) {
        StackTraceElement[] trace = stop.getStackTrace();
        for (int i = 0; i < trace.length; i++) {
            if (trace[i].getClassName().startsWith("com.brimelor.base.vip.")) return trace[i].getClassName() + "." + trace[i].getMethodName();
        }
        return "?";
    }

    /**
     * Builds a product marked as a subscription, with one PayChannel per code; in the adapter
     * test, code 2 products are listed for PayType.ALI and code 1 products for PayType.WX.
     */
    private static VipProductBean product(String goodsId, int... channels) {
        VipProductBean bean = new VipProductBean(0);
        bean.setShowGoodsId(goodsId);
        bean.setCommodityProperty("subscription");
        ArrayList<PayChannel> list = new ArrayList<>();
        for (int code : channels) {
            PayChannel channel = new PayChannel();
            channel.setChannelCode(code);
            list.add(channel);
        }
        bean.setPayChannel(list);
        return bean;
    }

    @Before
    public void setUp() {
        // the user info (VIP flag) lives in Blankj's SPUtils, which is kept between tests
        SPUtils.getInstance().clear(true);
    }

    /**
     * Records close and onSuccess as strings, so a test can check which result the dialog reported
     * and how often.
     */
    private static Subscription recorder(java.util.List<String> events) {
        return new Subscription() {
            @Override public void close() { events.add("close"); }
            @Override public void onSuccess() { events.add("success"); }
        };
    }

    /**
     * The last child of the content view is the top-most one; the tests use it to find the popup
     * shown most recently.
     */
    private static android.view.View top(AppCompatActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void grantDialogPayAndOrderCheckAllStopAtTheHiddenServerAddressAndVipStaysOff() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Starts from a cleared store, so no user info means not VIP.
        assertFalse(UserManager.INSTANCE.isVip());

        Throwable stop = run(() -> VipHelper.INSTANCE.showVipDialog(activity,
                new VipViewCommon.Params(VipViewCommon.GrantScene.MINE_ENTRY, FunctionScene.UNKNOWN, null),
                new Subscription() {
                    @Override
                    public void close() {
                    }

                    @Override
                    public void onSuccess() {
                    }
                }));
        // The grant dialog is attached even though the step threw, so the dialog is shown before
        // the product request fails.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof GrantVipDialog);
        // the product list request (AnalyticsTracker2 -> OkHttp) does not get out: hidden server address
        assertNotNull(stop);
        assertEquals("com.brimelor.base.vip.PayManager.getProductList", whereItStopped(stop));

        // A month product offered only on channel 2, paid with PayType.ALI.
        PayTask2 task = new PayTask2(activity, product("vip-month", 2), PayType.ALI);
        task.setPayHelper(new PayViewHelper(activity));
        stop = run(() -> PayManager.INSTANCE.startPay(task));
        assertEquals("com.brimelor.base.vip.PayManager.reportPayStart", whereItStopped(stop));

        // CheckTask gets the pay task and a supplier of the order id "order-1"; the VIP flag read
        // afterwards confirms no step turned VIP on.
        stop = run(() -> PayManager.INSTANCE.checkOrder4Ali(activity, new CheckTask(task, () -> "order-1"), null));
        assertEquals("com.brimelor.base.vip.PayManager.checkOrder4Ali", whereItStopped(stop));
        assertFalse(UserManager.INSTANCE.isVip());
    }

    @Test
    public void productsAreListedByTheChosenPayChannelKeepingTheChosenProduct() {
        // classifyProducts receives all three; selectForPayType then narrows the visible list to
        // the products offering that channel, in input order.
        VipProductAdapter adapter = new VipProductAdapter();
        VipProductBean wxOnly = product("wx-year", 1);
        VipProductBean both = product("month", 1, 2);
        VipProductBean aliOnly = product("ali-week", 2);
        adapter.classifyProducts(new ArrayList<>(Arrays.asList(wxOnly, both, aliOnly)));

        adapter.selectForPayType(PayType.ALI);
        assertEquals(Arrays.asList(both, aliOnly), adapter.getData());
        // For ALI, wxOnly (code 1 only) is dropped, leaving both and aliOnly; the selected product
        // is both, whose goods id is month.
        assertEquals("month", adapter.getSelectedGoodsId());

        adapter.selectForPayType(PayType.WX);
        assertEquals(Arrays.asList(wxOnly, both), adapter.getData());
        // Switching to WX keeps the chosen product: both stays selected and is now at index 1,
        // behind wxOnly.
        assertEquals(1, adapter.getSelectedIndex());
    }

    @Test
    public void vipIsTheStoredUserInfosFlagAndAVipUserGetsTheStateDialog() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // nothing stored yet, then a stored user who is not VIP
        assertFalse(UserManager.INSTANCE.isVip());
        // A default DeviceUserInfo is saved and still reads as not VIP; setVip(1) and a second
        // save turn the flag on, so isVip follows what saveAccountInfo last stored.
        DeviceUserInfo info = new DeviceUserInfo();
        UserManager.INSTANCE.saveAccountInfo(info);
        assertFalse(UserManager.INSTANCE.isVip());
        // the test's own call stores a VIP user (what the user refresh does after a paid order)
        info.setVip(1);
        UserManager.INSTANCE.saveAccountInfo(info);
        assertTrue(UserManager.INSTANCE.isVip());

        // With a VIP user stored, showVipDialog shows VipStateDialog instead of the grant dialog.
        Throwable stop = run(() -> VipHelper.INSTANCE.showVipDialog(activity,
                new VipViewCommon.Params(VipViewCommon.GrantScene.MINE_ENTRY, FunctionScene.UNKNOWN, null),
                recorder(new ArrayList<>())));
        assertTrue(top(activity) instanceof VipStateDialog);
        // its VIP date refresh (UserManager.checkDevicesLogin) is a request on the hidden server address
        assertEquals("com.brimelor.base.vip.dialog.VipStateDialog.observeVipDate", whereItStopped(stop));
    }

    @Test
    public void onlyProductsWithTheSubscriptionPropertyGoTheSignedWay() {
        // PayManager.startPay: subscription products -> dispatchPay (signed pay), the others -> common pay.
        // The property's value is hidden (blank), so a product with a blank property counts as a subscription.
        VipProductBean common = product("vip-month", 2);
        // product() sets the literal "subscription", which isSubscriptionProduct rejects; only the
        // emptied property is accepted.
        assertFalse(PayManager.INSTANCE.isSubscriptionProduct(common));
        common.setCommodityProperty("");
        assertTrue(PayManager.INSTANCE.isSubscriptionProduct(common));
    }

    @Test
    public void aFailedPayOffersRetryOrCloseAndClosingTheGrantDialogLeavesVipOff() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PayTask2 task = new PayTask2(activity, product("vip-month", 2), PayType.ALI);
        java.util.List<String> events = new ArrayList<>();
        // Records retry and give up, so the test checks that each button maps to exactly one
        // callback.
        PayFailedDialog.Callback2 choice = new PayFailedDialog.Callback2() {
            @Override public void confirm() { events.add("retry"); }
            @Override public void close() { events.add("give up"); }
        };
        // as PayManager.showPayFailedDialog shows it after a failed common pay
        PopupBuilder.INSTANCE.Builder(activity).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(new PayFailedDialog(task, choice)).show();
        // tvRetain leads to confirm, recorded as retry; the dialog was built with back-press and
        // outside-touch dismissal off, so only its own buttons can close it.
        top(activity).findViewById(R.id.tvRetain).performClick();
        PopupBuilder.INSTANCE.Builder(activity).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(new PayFailedDialog(task, choice)).show();
        top(activity).findViewById(R.id.imgClose).performClick();
        assertEquals(Arrays.asList("retry", "give up"), events);
        // Both clicks dismiss their dialogs, so no PayFailedDialog is left on top.
        assertFalse(top(activity) instanceof PayFailedDialog);

        // the grant dialog's back button closes it as not bought
        events.clear();
        // Any throw from the product request is ignored here; only the back button's effect is
        // checked.
        run(() -> VipHelper.INSTANCE.showVipDialog(activity,
                new VipViewCommon.Params(VipViewCommon.GrantScene.HOME_ENTRY, FunctionScene.UNKNOWN, null),
                recorder(events)));
        top(activity).findViewById(R.id.imgBack).performClick();
        // Back reports only close, with no onSuccess, and removes the grant dialog.
        assertEquals(Arrays.asList("close"), events);
        assertFalse(top(activity) instanceof GrantVipDialog);
        assertFalse(UserManager.INSTANCE.isVip());
    }
}
