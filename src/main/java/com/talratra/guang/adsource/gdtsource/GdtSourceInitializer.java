/*
 * Adds one ad source configuration to AdSourceManager2 as an androidx.startup Initializer. create
 * calls initialize with the context, which registers what createAdConfig builds and always reports
 * Boolean.TRUE. No dependencies are declared, so startup may run it in any order relative to other
 * initializers. Each method times itself and prints the elapsed milliseconds only above a fixed
 * threshold.
 */
package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdConfig4;
import unnamed.AdLoaderFactory;
import unnamed.AdSourceManager2;
import unnamed.GdtSdkInitializer;
import unnamed.StringDecoder;

/**
 * 优量汇广告资源初始化配置
 *
 */
public class GdtSourceInitializer implements Initializer<Boolean> {

    /**
     * 优量汇
     */
    private AdConfig4 createAdConfig() {
        // The config uses GdtSdkInitializer for the SDK and AdLoaderFactory for loading, with
        // source type 30001 and appId and key decoded by StringDecoder.
        long t1 = System.currentTimeMillis();
        AdConfig4 adConfig4 = new AdConfig4();
        adConfig4.appId = StringDecoder.decode("");
        adConfig4.sdkClass = GdtSdkInitializer.class;
        adConfig4.loaderClass = AdLoaderFactory.class;
        adConfig4.sourceType = 30001;
        adConfig4.key = StringDecoder.decode("");
        long t = System.currentTimeMillis() - t1;
        if (t > 1715069754496L) {
            System.out.println(t + "");
        }
        return adConfig4;
    }

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        long t1 = System.currentTimeMillis();
        // Delegates to initialize; startup stores the returned value as this initializer's result.
        Boolean boo = initialize(context);
        long t = System.currentTimeMillis() - t1;
        if (t > 1715069754496L) {
            System.out.println(t + "");
        }
        return boo;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long t1 = System.currentTimeMillis();
        // Declares no prerequisite initializers.
        List<Class<? extends Initializer<?>>> classList = Collections.emptyList();
        long t = System.currentTimeMillis() - t1;
        if (t > 1715069754496L) {
            System.out.println(t + "");
        }
        return classList;
    }

    @NonNull
    public Boolean initialize(@NonNull Context context) {
        long t1 = System.currentTimeMillis();
        // 注册优量汇的广告配置信息
        AdSourceManager2.registerConfig(createAdConfig());
        // Elapsed time around the registration is printed only if it exceeds the fixed long
        // threshold.
        long t = System.currentTimeMillis() - t1;
        if (t > 1715069754496L) {
            System.out.println(t + "");
        }
        return Boolean.TRUE;
    }
}
