package com.talratra.guang.adsource;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.startup.AppInitializer;

import com.talratra.guang.adsource.baidusource.BaiduSourceInitializer;
import com.talratra.guang.adsource.csjsource.CsjSourceInitializer;
import com.talratra.guang.adsource.gdtsource.GdtSourceInitializer;
import com.talratra.guang.adsource.kuaishousource.KuaishouSourceInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AdSourceManager2;
import unnamed.StringDecoder;

/** The four ad sources: androidx.startup runs their initializers at app start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSourcesTest {

    @Test
    public void initializersRunAtStartAndTheHiddenKeyKeepsTheirRegistrationOut() {
        Application app = RuntimeEnvironment.getApplication();
        // the system creates the manifest's providers at process start (Robolectric: on first use)
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        AppInitializer startup = AppInitializer.getInstance(app);
        assertTrue(startup.isEagerlyInitialized(BaiduSourceInitializer.class));
        assertTrue(startup.isEagerlyInitialized(CsjSourceInitializer.class));
        assertTrue(startup.isEagerlyInitialized(GdtSourceInitializer.class));
        assertTrue(startup.isEagerlyInitialized(KuaishouSourceInitializer.class));
        // AdConfig4.key is StringDecoder.decode(""): registerConfig keeps no config under a blank key
        assertNull(AdSourceManager2.getConfig(StringDecoder.decode("")));
    }
}
