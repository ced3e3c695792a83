package com.brimelor.base.view.stickerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ConvertUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.MediaSaver2;
import unnamed.StickerElement2;

/** The sticker canvas the sticker editors draw on: add, select, move, remove, then the picture they save. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StickerCanvasTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void layout(View view, int size) {
        int spec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, size, size);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private StickerElement2 sticker(int color) {
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return new StickerElement2(app, bitmap, 50f, 50f, false);
    }

    @Test
    public void stickersAreSelectedByTouchMovedByDraggingAndRemoved() {
        ElementContainerView canvas = new ElementContainerView(app);
        layout(canvas, 1000);
        StickerElement2 first = sticker(Color.RED);
        StickerElement2 second = sticker(Color.BLUE);
        canvas.addElement(first, true);
        canvas.addElement(second, true);
        // the last one added is selected and on top; both sit in the middle, 50 x 50
        assertSame(second, canvas.getSelectedElement());
        assertSame(second, canvas.getElementList().get(1));
        assertEquals(View.VISIBLE, first.getContentView().getVisibility());

        // dragging the top one moves it by the drag
        touch(canvas, MotionEvent.ACTION_DOWN, 500, 500);
        touch(canvas, MotionEvent.ACTION_MOVE, 700, 500);
        touch(canvas, MotionEvent.ACTION_UP, 700, 500);
        assertEquals(200f, second.getTranslateX(), 0f);
        assertEquals(700, second.getHitRect().centerX());

        // a touch where only the first one is selects it and brings it to the top
        touch(canvas, MotionEvent.ACTION_DOWN, 500, 500);
        touch(canvas, MotionEvent.ACTION_UP, 500, 500);
        assertSame(first, canvas.getSelectedElement());
        assertSame(first, canvas.getElementList().get(1));

        // a touch on empty canvas clears the selection, unless the editor turned that off
        canvas.setNeedAutoUnSelect(false);
        touch(canvas, MotionEvent.ACTION_DOWN, 100, 100);
        assertSame(first, canvas.getSelectedElement());
        canvas.setNeedAutoUnSelect(true);
        touch(canvas, MotionEvent.ACTION_DOWN, 100, 100);
        assertNull(canvas.getSelectedElement());

        // removing takes the sticker and its view off the canvas
        assertTrue(canvas.removeElement(second));
        assertFalse(canvas.getElementList().contains(second));
        assertEquals(-1, canvas.indexOfChild(second.getContentView()));
    }

    @Test
    public void aStickerAttachedInScaleModeIsScaledThroughItsLayoutSize() {
        ElementContainerView canvas = new ElementContainerView(app);
        layout(canvas, 1000);
        StickerElement2 sticker = sticker(Color.RED);
        sticker.attach(canvas, true);
        sticker.setBoundsRect(new android.graphics.Rect(0, 0, 1000, 1000));
        sticker.transform(0f, 2f);
        sticker.updateView();
        assertEquals((int) (sticker.getStickerWidth() * 2), sticker.getContentView().getLayoutParams().width);
        assertEquals(1f, sticker.getContentView().getScaleX(), 0f);
    }

    @Test
    public void theSavedPictureHoldsThePlacedStickerOverThePhoto() {
        // as the nature editor builds it: photo behind, the canvas on top, saved from the common parent
        FrameLayout root = new FrameLayout(app);
        View photo = new View(app);
        photo.setBackgroundColor(Color.WHITE);
        root.addView(photo, new FrameLayout.LayoutParams(-1, -1));
        ImageMattingView canvas = new ImageMattingView(app);
        root.addView(canvas, new FrameLayout.LayoutParams(-1, -1));
        layout(root, 400);
        final int[] events = new int[2];
        canvas.setOnReplaceClickCallBack(new ImageMattingView.ReplaceClickListener() {
            @Override public void onReplaceClick() { }
            @Override public void onReplaceEmpty() { events[0]++; }
            @Override public void onSelectionCleared() { }
            @Override public void onIndexChanged(int index) { }
            @Override public void onMattingReset() { events[1]++; }
        });
        canvas.addElement(sticker(Color.RED), false);
        // nothing selected: a new photo for "the selected sticker" has nowhere to go
        canvas.setBitmap4CurSelectElement(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertEquals(1, events[0]);
        canvas.resetState();
        assertEquals(1, events[1]);
        layout(root, 400);

        Bitmap saved = ConvertUtils.view2Bitmap(root);
        // the red sticker over the white photo (Robolectric draws views without their translation and scaling)
        int red = 0;
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                if (saved.getPixel(x, y) == Color.RED) red++;
            }
        }
        assertTrue(red > 0);
        assertEquals(Color.WHITE, saved.getPixel(399, 399));
        // the gallery entry is made with every column under the hidden name "": the store takes no such row
        assertFalse(MediaSaver2.saveBitmap(app, saved));
    }
}
