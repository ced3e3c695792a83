/*
 * Registers an ad source configuration with AdSourceManager2 when androidx.startup invokes this
 * Initializer. Unlike the other source initializers, it builds the AdConfig4 inline in initialize,
 * which takes no arguments; create therefore does not pass its context on. dependencies is empty,
 * and every method wraps its work in a timing check that prints only past the fixed threshold.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdConfig4;
import unnamed.AdSdkInitializer;
import unnamed.AdSourceManager2;
import unnamed.CsjAdLoader;
import unnamed.StringDecoder;

/**
 * 穿山甲广告资源
 *
 */
public class CsjSourceInitializer implements Initializer<Boolean> {


    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
                long t1 = System.currentTimeMillis();
        // The Context given by startup is dropped here, since initialize takes no arguments.
        Boolean boo = initialize();
        long t = System.currentTimeMillis() - t1;
        if (t > 1715069760498L) {
            System.out.println(t + "");
        }
        return boo;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long t1 = System.currentTimeMillis();
        // An empty list lets startup run this initializer without ordering it after any other.
        List<Class<? extends Initializer<?>>> classList = Collections.emptyList();
        long t = System.currentTimeMillis() - t1;
        if (t > 1715069760498L) {
            System.out.println(t + "");
        }
        return classList;
    }


    @NonNull
    public Boolean initialize() {
                long t1 = System.currentTimeMillis();
        // Pairs AdSdkInitializer with CsjAdLoader under source type 30001; appId and key come from
        // StringDecoder.decode. The config is registered immediately after these fields are set.
        AdConfig4 adConfig4 = new AdConfig4();
        adConfig4.appId = StringDecoder.decode("");
        adConfig4.sdkClass = AdSdkInitializer.class;
        adConfig4.loaderClass = CsjAdLoader.class;
        adConfig4.sourceType = 30001;


        adConfig4.key = StringDecoder.decode("");
        AdSourceManager2.registerConfig(adConfig4);
        long t = System.currentTimeMillis() - t1;
        // Prints the elapsed milliseconds only when they exceed the fixed long constant.
        if (t > 1715069760498L) {
            System.out.println(t + "");
        }
        return Boolean.TRUE;
    }


}
