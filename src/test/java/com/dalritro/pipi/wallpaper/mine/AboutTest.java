package com.dalritro.pipi.wallpaper.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.dalritro.pipi.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.BrowserLauncher;
import unnamed.UserManager;

/** About: the page shows the app's name and version; the disclaimer and the policy open in the app's web page; back closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AboutTest {

    @Test
    public void aboutShowsNameAndVersionAndOpensTheDisclaimer() {
        AboutAct about = Robolectric.buildActivity(AboutAct.class).setup().get();
        assertEquals(about.getString(R.string.app_name), ((TextView) about.findViewById(R.id.tvAboutName)).getText().toString());
        // the text before the version is hidden (blank)
        assertEquals(AppUtils.getAppVersionName(), ((TextView) about.findViewById(R.id.tvAboutVersion)).getText().toString());

        about.findViewById(R.id.rlAboutDisclaimer).performClick();
        ViewGroup content = about.findViewById(android.R.id.content);
        BrowserLauncher.WebPagePopup page = (BrowserLauncher.WebPagePopup) content.getChildAt(content.getChildCount() - 1);
        assertTrue(page.isShow());
        // the disclaimer's address is hidden around the user id: only the id is left
        assertEquals(UserManager.INSTANCE.getSecondaryUserId(), shadowOf(page.getWebView().getWebView()).getLastLoadedUrl());

        // the privacy policy opens in a second web page on top (its address is hidden too)
        about.findViewById(R.id.rlAboutPolicy).performClick();
        BrowserLauncher.WebPagePopup policy = (BrowserLauncher.WebPagePopup) content.getChildAt(content.getChildCount() - 1);
        assertTrue(policy != page && policy.isShow());
        assertEquals("", shadowOf(policy.getWebView().getWebView()).getLastLoadedUrl());

        about.findViewById(R.id.llBackTitle).performClick();
        assertTrue(about.isFinishing());
    }
}
