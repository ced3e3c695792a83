package com.dalritro.pipi.wallpaper.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.launcher.LaunchDispatchAct;
import com.dalritro.pipi.wallpaper.widget.elments.quick_entry.QuickEntryAppWidget;
import com.dalritro.pipi.wallpaper.widget.elments.quick_entry.QuickEntryRemoteViews;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MaterialLoader;

/** The quick-entry widget added on the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuickEntryWidgetTest {

    /** The widget list shares the blank preference key with the user info (SPUtils keeps its instance across tests). */
    @org.junit.After
    public void clearPreferences() throws Exception {
        com.blankj.utilcode.util.SPUtils.getInstance().clear();
        // the loader keeps the last answer and any waiting callback (it is an app-wide instance): drop both
        MaterialLoader.Companion.getInstance().onFailure(null);
        java.lang.reflect.Field info = MaterialLoader.class.getDeclaredField("widgetInfo");
        info.setAccessible(true);
        info.set(MaterialLoader.Companion.getInstance(), null);
    }

    private static final String PNG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    private static Throwable run(Runnable r) {
        try { r.run(); return null; } catch (Throwable t) { return t; }
    }

    /** The request that stopped, as the app's code made it: the first frame outside the network layer. */
    static String whoAsked(Throwable stop) {
        for (StackTraceElement e : stop.getStackTrace()) {
            String c = e.getClassName();
            if ((c.startsWith("unnamed.") || c.startsWith("com.dalritro."))
                    && !c.matches("unnamed\\.(RequestFactory|ApiRequestBase|AnalyticsTracker2)")) return c + "." + e.getMethodName();
        }
        return "?";
    }

    @Test
    public void addingTheWidgetAsksForMaterialsThenBindsCategoryAndButtons() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int[] id = new int[1];
        Throwable stop = run(() -> id[0] = widgets.createWidget(QuickEntryAppWidget.class, R.layout.layout_rv_quick_entry_widget));
        // the material request does not get out: hidden server address
        assertNotNull(stop);
        assertEquals("unnamed.MaterialLoader.load", whoAsked(stop));
        int widgetId = AppWidgetManager.getInstance(context).getAppWidgetIds(
                new android.content.ComponentName(context, QuickEntryAppWidget.class))[0];

        // the server's answer: a category and two materials
        JSONObject answer = new JSONObject().put("", "{\"categoryCode\":\"c7\",\"categoryName\":\"Cats\","
                + "\"materialList\":[{\"materialId\":\"m1\",\"thumbUrl\":\"" + PNG + "\"},"
                + "{\"materialId\":\"m2\",\"thumbUrl\":\"" + PNG + "\"}]}");
        MaterialLoader.Companion.getInstance().onSuccess(answer);
        for (int i = 0; i < 50 && widgets.getViewFor(widgetId).findViewById(R.id.imgDes) != null
                && ((android.widget.ImageView) widgets.getViewFor(widgetId).findViewById(R.id.imgDes)).getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        View view = widgets.getViewFor(widgetId);
        assertEquals("#Cats#", ((TextView) view.findViewById(R.id.tvCategory)).getText().toString());
        assertNotNull(((android.widget.ImageView) view.findViewById(R.id.imgDes)).getDrawable());

        // "my works" opens the app through the trampoline
        view.findViewById(R.id.tvMyProduct).performClick();
        Intent opened = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(LaunchDispatchAct.class.getName(), opened.getComponent().getClassName());
        // "change" sends its broadcast, but all its extras share one blank key: the last (DispatchType.previewType)
        // wins, so QuickEntryAppWidget.onReceive never sees the change code 1003
        view.findViewById(R.id.tvChange).performClick();
        Intent change = shadowOf((Application) context).getBroadcastIntents().get(shadowOf((Application) context).getBroadcastIntents().size() - 1);
        assertEquals(5, change.getIntExtra("", -1));
    }

    @Test
    public void aPreviewThatFailsToLoadStillLetsTheWidgetShowItsDescription() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        run(() -> widgets.createWidget(QuickEntryAppWidget.class, R.layout.layout_rv_quick_entry_widget));
        int widgetId = AppWidgetManager.getInstance(context).getAppWidgetIds(
                new android.content.ComponentName(context, QuickEntryAppWidget.class))[0];

        // the second preview's file is no longer there
        MaterialLoader.Companion.getInstance().onSuccess(new JSONObject().put("", "{\"categoryCode\":\"c7\",\"categoryName\":\"Cats\","
                + "\"materialList\":[{\"materialId\":\"m1\",\"thumbUrl\":\"" + PNG + "\"},"
                + "{\"materialId\":\"m2\",\"thumbUrl\":\"/gone.png\"}]}"));
        android.widget.ImageView des = widgets.getViewFor(widgetId).findViewById(R.id.imgDes);
        for (int i = 0; i < 50 && des.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            des = widgets.getViewFor(widgetId).findViewById(R.id.imgDes);
        }
        assertNotNull(des.getDrawable());
    }

    @Test
    public void aPreviewOnOneWidgetStillOpensItsDetailAfterTheNextWidgetIsBound() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MaterialLoader.Companion.getInstance().onSuccess(new JSONObject().put("", "{\"categoryCode\":\"c1\",\"materialList\":[]}"));
        QuickEntryRemoteViews first = new QuickEntryRemoteViews(context, new com.dalritro.pipi.wallpaper.widget.bean.WidgetBean(5));
        first.bindViews();
        new QuickEntryRemoteViews(context, new com.dalritro.pipi.wallpaper.widget.bean.WidgetBean(6)).bindViews();

        first.getRemoteViews().apply(context, new android.widget.FrameLayout(context)).findViewById(R.id.imgPreView1).performClick();
        // all extras share the one blank key: the last one is the dispatch type, 2 (detail) for a preview
        assertEquals(2, shadowOf((Application) context).getNextStartedActivity().getIntExtra("", -1));
    }

    @Test
    public void widgetListIsKeptPerWidgetIdAndDroppedWhenTheWidgetIsRemoved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MaterialLoader.Companion.getInstance().onSuccess(new JSONObject().put("", "{\"categoryCode\":\"c1\",\"materialList\":[]}"));
        WidgetManager.INSTANCE.bindWidget(context, 5, new com.dalritro.pipi.wallpaper.widget.bean.WidgetBean(5));
        WidgetManager.INSTANCE.bindWidget(context, 6, new com.dalritro.pipi.wallpaper.widget.bean.WidgetBean(6));
        WidgetManager.INSTANCE.bindWidget(context, 5, new com.dalritro.pipi.wallpaper.widget.bean.WidgetBean(5));
        assertEquals("[5, 6]", savedIds());

        new QuickEntryAppWidget().onDeleted(context, new int[]{5});
        assertEquals("[6]", savedIds());
    }

    @Test
    public void changeAsksForNewMaterialsEvenWithSomeAtHandAndRebindsWithTheNextAnswer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MaterialLoader loader = MaterialLoader.Companion.getInstance();
        loader.onSuccess(new JSONObject().put("", "{\"categoryCode\":\"c1\",\"materialList\":[]}"));

        // "change" as onReceive reads it: the change code 1003 and the widget id share the one blank key
        Throwable stop = run(() -> new QuickEntryAppWidget().onReceive(context, new Intent().putExtra("", 1003)));
        // unlike a plain bind it asks the server again, which stops on the hidden address; nothing is bound yet
        assertNotNull(stop);
        assertEquals("unnamed.MaterialLoader.load", whoAsked(stop));
        assertEquals("", com.blankj.utilcode.util.SPUtils.getInstance().getString(WidgetManager.PREF_KEY_WIDGETS));
        // the next answer rebinds the widget the intent named (1003) with the new category
        loader.onSuccess(new JSONObject().put("", "{\"categoryCode\":\"c2\",\"materialList\":[]}"));
        assertEquals("c2", loader.getWidgetInfo().getCategoryCode());
        assertEquals("[1003]", savedIds());
    }

    private static String savedIds() throws Exception {
        org.json.JSONArray list = new org.json.JSONArray(com.blankj.utilcode.util.SPUtils.getInstance().getString(WidgetManager.PREF_KEY_WIDGETS));
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        for (int i = 0; i < list.length(); i++) ids.add(list.getJSONObject(i).getInt("appWidgetId"));
        java.util.Collections.sort(ids);
        return ids.toString();
    }
}
