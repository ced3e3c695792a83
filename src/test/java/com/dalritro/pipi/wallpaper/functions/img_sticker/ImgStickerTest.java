/*
 * Runs the image-sticker template screen and its presenter's private base64 decoder under
 * Robolectric. The first test builds the detail activity from an intent that carries a template as
 * JSON and lets one simulated second pass. It then checks that no category tabs or template pages
 * appear, and that add-photo, after the hint's confirm button, starts the picture selector
 * activity. The second test calls decodeBase64Image through reflection with a truncated string and
 * expects only TASK_EXECUTE_FAILED at the callback. Picker state held by another test class is
 * reset before and after each test so runs do not leak into each other.
 */
package com.dalritro.pipi.wallpaper.functions.img_sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.base.TaskError;
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Image sticker: the template screen asks for its categories, its add-photo button opens the photo picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImgStickerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Gives the utilcode helpers their application before any activity is built.
        Utils.init(app);
        com.dalritro.pipi.wallpaper.nature.NatureModeTest.forgetPickerState();
    }

    @After
    public void tearDown() throws Exception {
        com.dalritro.pipi.wallpaper.nature.NatureModeTest.forgetPickerState();
    }

    @Test
    public void templateScreenGetsNoCategoriesFromTheHiddenServerAndAddPhotoOpensThePicker() {
        // as ImgStickerDetailAct.start builds it for a template chosen on a category page
        ImgStickerBean chosen = new ImgStickerBean("m1", "", null);
        // The template travels as a JSON string produced by GsonUtils, not as a Parcelable.
        Intent intent = new Intent(app, ImgStickerDetailAct.class).putExtra("", GsonUtils.toJson(chosen));
        ImgStickerDetailAct activity = Robolectric.buildActivity(ImgStickerDetailAct.class, intent).setup().get();
        // One second of simulated time lets the failing category request and anything it posts run
        // before the views are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // the category request cannot be made on the blank server address: it fails, no tabs, no template pages
        TabLayout tabs = activity.findViewById(R.id.tbCategory);
        ViewPager2 pages = activity.findViewById(R.id.vpImage);
        assertEquals(0, tabs.getTabCount());
        assertEquals(0, pages.getAdapter().getItemCount());
        // Zero tabs and zero pages while the activity is not finishing show that the failed
        // request leaves the screen open and empty.
        assertFalse(activity.isFinishing());

        // "add photo": the one-time picking hint, then the gallery
        activity.findViewById(R.id.tvAddImage).performClick();
        // The confirm button belongs to the picture selector library's hint layout, so it is found
        // through that library's R class.
        activity.findViewById(com.luck.picture.lib.R.id.tvSure).performClick();
        // This takes the next recorded activity start, which must be the gallery.
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), gallery.getComponent().getClassName());
    }

    @Test
    public void aCutoutResultCutShortOfValidBase64IsReportedAsAFailedTask() throws Exception {
        // Holds whatever the callback receives, a Bitmap or a TaskError, so one assertion proves
        // that onSuccess never ran and onError ran once.
        final List<Object> seen = new ArrayList<>();
        ImgStickerDetailPresenter.BitmapCallback callback = new ImgStickerDetailPresenter.BitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                seen.add(bitmap);
            }

            @Override
            public void onError(TaskError taskError) {
                seen.add(taskError);
            }
        };
        // as requestCaptureImage hands on the result string of the cutout answer, here a PNG cut short
        Method decode = ImgStickerDetailPresenter.class.getDeclaredMethod("decodeBase64Image",
                Activity.class, String.class, ImgStickerDetailPresenter.BitmapCallback.class);
        // setAccessible is needed because decodeBase64Image is private, and getDeclaredMethod must
        // name its exact parameter types Activity, String and BitmapCallback.
        decode.setAccessible(true);
        // No looper is idled before the assertion, so the test relies on the error reaching the
        // callback during this invoke call.
        decode.invoke(new ImgStickerDetailPresenter(), Robolectric.buildActivity(Activity.class).get(), "iVBORw0KG", callback);
        // A list holding only TASK_EXECUTE_FAILED means no bitmap was delivered along with the
        // error.
        assertEquals(List.of(TaskError.TASK_EXECUTE_FAILED), seen);
    }
}
