/*
 * Drives the about page's user-agreement row and a case-number view under Robolectric. It reads
 * back, through WebView and activity shadows, which URL was loaded, how many times the web view
 * went back, and which intent was started. The popup helper looks only at the content frame's
 * direct children, so each test triggers its click before the lookup.
 */
package com.brimelor.wallpaper.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.brimelor.wallpaper.base.custom.CaseNumberTextView;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.mine.AboutAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.BrowserLauncher;

/** An agreement opened from the about page loads in the app's SmartWebView; the ICP number view opens its link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebPageTest {

    /**
     * Returns the first direct child of the content frame that is a BrowserLauncher.WebPagePopup,
     * or null; the click must add the popup synchronously for this lookup to find it.
     */
    private static BrowserLauncher.WebPagePopup webPage(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof BrowserLauncher.WebPagePopup) {
                return (BrowserLauncher.WebPagePopup) content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void userAgreementFromTheAboutPageLoadsInTheWebView() {
        AboutAct about = Robolectric.buildActivity(AboutAct.class).setup().get();
        about.findViewById(R.id.rlAboutUserAgreement).performClick();

        BrowserLauncher.WebPagePopup page = webPage(about);
        assertNotNull(page);
        assertTrue(page.isShow());
        // the agreement's address is a hidden string: the web view is asked to load the blank text
        assertEquals("", shadowOf(page.getWebView().getWebView()).getLastLoadedUrl());
    }

    @Test
    public void oneBackPressGoesBackOnePageInTheWebView() {
        AboutAct about = Robolectric.buildActivity(AboutAct.class).setup().get();
        about.findViewById(R.id.rlAboutUserAgreement).performClick();
        // getWebView is used twice: on the popup it gives the SmartWebView wrapper, and on that
        // wrapper it gives the platform WebView whose shadow records loads and goBack calls.
        SmartWebView<Object> web = webPage(about).getWebView();
        // The shadow's history starts empty; marking it as able to go back lets a back key reach
        // goBack.
        shadowOf(web.getWebView()).setCanGoBack(true);

        // the unhandled back key of one press comes in twice: down, then up
        web.onUnhandledKeyEvent(web, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        web.onUnhandledKeyEvent(web, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Exactly one goBack across the down and up events means the pair is handled as a single
        // press, not two.
        assertEquals(1, shadowOf(web.getWebView()).getGoBackInvocations());
    }

    @Test
    public void caseNumberViewAlwaysOpensItsLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CaseNumberTextView view = new CaseNumberTextView(activity);
        view.setOnClickListener(v -> {
            throw new AssertionError("the given listener is ignored");
        });
        // The click has to run the view's own handling and not the listener set above, which would
        // fail the test by throwing.
        view.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("", started.getAction());
    }
}
