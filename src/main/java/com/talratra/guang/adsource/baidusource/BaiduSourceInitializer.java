/*
 * Registers one ad source configuration with AdSourceManager2 when androidx.startup runs this
 * Initializer. create passes context to initialize, which builds an AdConfig4 in createAdConfig,
 * registers it and returns Boolean.TRUE. dependencies returns an empty list, so nothing has to run
 * first. Each method measures its own elapsed milliseconds and prints them only if they exceed the
 * fixed long threshold.
 */
package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdConfig4;
import unnamed.AdSdkBootstrap;
import unnamed.AdSourceManager2;
import unnamed.BaiduAdLoader;
import unnamed.StringDecoder;

/**
 * 百度联盟广告资源
 *
 */
public class BaiduSourceInitializer implements Initializer<Boolean> {

    /**
     * Pairs AdSdkBootstrap as the SDK class with BaiduAdLoader as the loader under source type
     * 30001, and fills appId and key from StringDecoder.decode.
     */
    private AdConfig4 createAdConfig() {
        long t1 = System.currentTimeMillis();
        AdConfig4 adConfig4 = new AdConfig4();
        adConfig4.appId = StringDecoder.decode("");
        adConfig4.sdkClass = AdSdkBootstrap.class;
        adConfig4.loaderClass = BaiduAdLoader.class;
        adConfig4.sourceType = 30001;


        adConfig4.key = StringDecoder.decode("");
        long t = System.currentTimeMillis() - t1;
        if (t > 1715069761546L) {
            System.out.println(t + "");
        }
        return adConfig4;
    }


    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
                long t1 = System.currentTimeMillis();
        // The context is handed on to initialize, but the registration shown there does not read
        // it.
        Boolean boo = initialize(context);
        long t = System.currentTimeMillis() - t1;
        if (t > 1715069761546L) {
            System.out.println(t + "");
        }
        return boo;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long t1 = System.currentTimeMillis();
        // No other Initializer has to complete before this one.
        List<Class<? extends Initializer<?>>> classList = Collections.emptyList();
        long t = System.currentTimeMillis() - t1;
        if (t > 1715069761546L) {
            System.out.println(t + "");
        }
        return classList;
    }


    @NonNull
    public Boolean initialize(@NonNull Context context) {
                long t1 = System.currentTimeMillis();
        // createAdConfig returns a new AdConfig4 on each call, so every initialize call registers
        // a separate object.
        AdSourceManager2.registerConfig(createAdConfig());
        long t = System.currentTimeMillis() - t1;
        if (t > 1715069761546L) {
            System.out.println(t + "");
        }
        return Boolean.TRUE;
    }


}
