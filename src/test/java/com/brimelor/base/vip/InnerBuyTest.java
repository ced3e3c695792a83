package com.brimelor.base.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.brimelor.wallpaper.base.enum_class.PayType;
import com.talratra.guang.adsource.AdSourcesTest;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfigManager;
import unnamed.AdRequestConfig;
import unnamed.AppInfo;
import unnamed.InnerBuyService;
import unnamed.UserManager;

/**
 * The SDK's init creates the in-app purchase service; a common and a signed pay through it (as PayManager calls
 * them) end unpaid. MMKV: AdSourcesTest's empty stand-in, in a sandbox of its own (instrumentedPackages), since in
 * that test's sandbox Blankj's Utils was first touched off the main thread and stays broken.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = AdSourcesTest.EmptyMmkv.class,
        instrumentedPackages = "com.tencent.mmkv")
public class InnerBuyTest {

    @Test
    public void sdkInitCreatesThePurchaseServiceAndBothPayWaysEndInTheErrorCallbackWithVipOff() throws Exception {
        SPUtils.getInstance().clear(true);
        // Volley's own queue and network need the Apache HTTP classes that Android has and Robolectric lacks:
        // the app's shared request queue (AppInfo) is set up by hand, on a network that answers nothing
        Field queue = AppInfo.class.getDeclaredField("requestQueue");
        queue.setAccessible(true);
        queue.set(null, new RequestQueue(new NoCache(), request -> {
            throw new VolleyError();
        }));
        AdConfigManager.init(RuntimeEnvironment.getApplication(), AdRequestConfig.builder().build());
        FunctionInnerBuy inner = AdConfigManager.getFunctionInnerBuy();
        assertTrue(inner instanceof InnerBuyService);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FunctionInnerBuy.PayParams params = new FunctionInnerBuy.PayParams();
        params.setProductId("vip-month");
        params.setChannel(1);
        List<String> seen = new ArrayList<>();

        // common pay (PayManager.execCommonPayTask): the order request does not get out -- the request layer's
        // body cipher has a hidden name -- and comes back through the error callback
        inner.payWithActivity(activity, PayType.ALI.getCode(), params,
                ok -> seen.add("paid " + ok.getOrderNo()), err -> seen.add("pay failed " + err.getCode() + " " + err.getMessage()));
        assertEquals(1, seen.size());
        assertTrue(seen.get(0), seen.get(0).startsWith("pay failed -1 java.security.NoSuchAlgorithmException"));

        // an unknown pay channel is refused before any request
        seen.clear();
        inner.payWithActivity(activity, 3, params, ok -> seen.add("paid"), err -> seen.add("refused " + err.getCode()));
        assertEquals(List.of("refused -1"), seen);

        // signed pay (PayManager.startSignedPay): the Alipay package name is hidden, so Alipay counts as not installed
        seen.clear();
        inner.queryPayInfo(params, ok -> seen.add("signed " + ok.getOrderNo()), err -> seen.add("sign failed " + err.getCode()));
        assertEquals(List.of("sign failed -1"), seen);
        assertFalse(UserManager.INSTANCE.isVip());
    }
}
