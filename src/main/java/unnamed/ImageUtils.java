/*
 * Decodes image files into bitmaps at a reduced sample size, corrects them for EXIF rotation, and
 * derives scaled, cropped, rotated, rounded or layered bitmaps and drawables from them. The
 * drawing helpers place a bitmap into a rectangle on a caller's canvas by stretching, tiling,
 * fitting inside, or filling and clipping; drawDrawableWithMode picks among the first three by a
 * mode constant. The Uri helpers turn document, content and file Uris into file system paths by
 * matching the Uri authority or scheme and then querying a content resolver for a single path
 * column. Every method is static and keeps no state between calls, and each wraps its body in a
 * timing block that prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * ImageUtils
 * <p/>
 * decoding and scaling of image files
 */
public class ImageUtils {

    /**
     * Log tag for the messages scaleBitmap writes when it gets null input or the scaled copy
     * fails.
     */
    private static final String TAG = StringDecoder.decode("");

    /**
     * Mode values understood by drawDrawableWithMode; for a bitmap drawable, any other value draws
     * nothing.
     */
    public final static int MODE_TILE = 0;
    public final static int MODE_STRETCH = 1;
    public final static int MODE_CENTER_INSIDE = 2;

    /**
     * Two-pass decode: the first pass reads only the image size, and the second decodes pixels at
     * a power-of-two sample size chosen from it. Returns null when the file can't be opened or
     * read.
     */
    public static Bitmap decodeSampledFile(String path, int reqWidth, int reqHeight) {
        long startTime = System.currentTimeMillis();
        try {
            try {
                File imgFile = new File(path);

                final BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without allocating pixels, so
                // the chosen sample size costs almost no memory.
                options.inJustDecodeBounds = true;
                try (FileInputStream fis = new FileInputStream(imgFile)) {
                    BitmapFactory.decodeStream(fis, null, options);
                }

                // Calculate inSampleSize
                int inSampleSize = 1;
                // Doubles the sample size while halving it again would still leave both dimensions
                // at or above the request. For a 4000x3000 file and a request of 1000x750, sizes 2
                // and 4 pass, and 8 stops because 4000/4/2 is 500, below 1000. The decoded result
                // is then 1000x750. If either dimension is already below the request, the size
                // stays 1.
                while (options.outWidth / inSampleSize / 2 >= reqWidth && options.outHeight / inSampleSize / 2 >= reqHeight) {
                    inSampleSize *= 2;
                }

                // Decode bitmap with inSampleSize set
                final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                decodeOptions.inSampleSize = inSampleSize;
                // A fresh stream is opened because the first one was consumed by the bounds pass.
                try (FileInputStream fis = new FileInputStream(imgFile)) {
                    return BitmapFactory.decodeStream(fis, null, decodeOptions);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } finally {
            // Elapsed time is measured in the finally block so it covers both the normal return
            // and the error return.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Reads the EXIF rotation before decoding and rotates the sampled bitmap only when the
     * rotation isn't zero. The requested size applies to the stored orientation, so a 4000x3000
     * file tagged 90 degrees with a request of 1000x750 ends up 750x1000. Any exception is caught,
     * including one from rotating a null bitmap, and the result is then null.
     */
    public static Bitmap decodeRotatedBitmap(String path, int reqWidth, int reqHeight) {
        long startTime = System.currentTimeMillis();
        try {
            try {
                int rotationDegrees = getExifRotation(path);
                Bitmap bitmap = decodeSampledFile(path, reqWidth, reqHeight);
                return rotationDegrees == 0 ? bitmap : rotateBitmap(rotationDegrees, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * @return EXIF rotation as degrees
     */
    public static int getExifRotation(String path) {
        long startTime = System.currentTimeMillis();
        try {
            // Defaults to 0, so flipped or transposed orientations, an unreadable file and a
            // missing tag all report no rotation.
            int rotate = 0;
            try {
                ExifInterface exif = new ExifInterface(path);
                // The attribute key is read with ORIENTATION_NORMAL as the fallback, and only the
                // three pure rotation codes are mapped to degrees.
                int orientation = exif.getAttributeInt(StringDecoder.decode(""), ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = 270;
                        break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Logs the resolved degrees on every call, including when reading the file failed.
            LogUtil.log(StringDecoder.decode(""), StringDecoder.decode("") + rotate);
            return rotate;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Returns the same instance when the size already matches, so a caller must not recycle the
     * input expecting a separate copy. Returns null for null input and when scaling fails,
     * including on OutOfMemoryError.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        long startTime = System.currentTimeMillis();
        try {
            if (bitmap == null) {
                Log.i(TAG, StringDecoder.decode(""));
                return null;
            }
            if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
                return bitmap;
            }

            Bitmap b = null;
            try {
                // Filtering is on, so downscaled results are smoothed rather than pixel-dropped.
                b = Bitmap.createScaledBitmap(bitmap, width, height, true);
            } catch (OutOfMemoryError e) {
                Log.i(TAG, StringDecoder.decode(""));
            } catch (Exception e) {
                Log.i(TAG, StringDecoder.decode(""));
            }
            return b;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Builds a rotated copy of the whole bitmap with filtering. For 90 or 270 degrees the width
     * and height swap, and the input is left for the caller to release.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            return bitmap;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Sets the matrix to map an area of width x height onto the given bounds.
     */
    public static void fitMatrixToRect(Matrix matrix, int width, int height, int left, int top, int right, int bottom) {
        long startTime = System.currentTimeMillis();
        try {
            // The translate is set first and the scale is pre-applied, so a point (x, y) maps to
            // (left + x*sx, top + y*sy). The scale is 1.01 times the target-to-source ratio:
            // mapping a width of 100 onto 10..210 gives sx = 2.02, so x = 100 lands at 212. Width
            // and height must be nonzero.
            matrix.setTranslate(left, top);
            matrix.preScale((float) ((right - left) * 1.01 / width), (float) ((bottom - top) * 1.01 / height));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Scales the bitmap to cover width x height while keeping its aspect ratio, then cuts the
     * centered window. A null or already matching bitmap is returned unchanged.
     */
    public static Bitmap cropCenter(Bitmap bitmap, int width, int height) {
        long startTime = System.currentTimeMillis();
        try {
            // crop from center

            if (bitmap == null) {
                return bitmap;
            }

            int wIn = bitmap.getWidth();
            int hIn = bitmap.getHeight();
            if (wIn == width && hIn == height) {
                return bitmap; /* no crop necessary */
            }

            Matrix m = new Matrix();
            // Starts from the height ratio. If that leaves the width short, the width ratio is
            // used instead, which is the larger of the two, so both dimensions cover the target.
            float scale = height / (float) hIn;
            if (wIn * scale < width) {
                scale = width / (float) wIn;
            }
            // For a 400x300 bitmap and a 100x100 target, the scale is 1/3, the scaled size is
            // about 133x100, and widthDiff is about 33.
            m.postScale(scale, scale);

            float widthDiff = wIn * scale - width;
            float heightDiff = hIn * scale - height;
            Bitmap bmt = null;
            if (widthDiff > 0 || heightDiff > 0) {
                // The full-size scaled copy is made first, and then a width x height window is cut
                // from it. In the example the window starts at x = 16, y = 0, because (int) 33.3 /
                // 2 is 16.
                bmt = Bitmap.createBitmap(bitmap, 0, 0, wIn, hIn, m, true);
                bmt = Bitmap.createBitmap(bmt, widthDiff > 0 ? (int) widthDiff / 2 : 0, heightDiff > 0 ? (int) heightDiff / 2 : 0, width, height);
            } else {
                // When nothing overflows, the scaled copy already has the target size and is
                // returned as it is.
                bmt = Bitmap.createBitmap(bitmap, 0, 0, wIn, hIn, m, true);
            }

            return bmt;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Paints fg over bg at the top-left corner. The result takes bg's intrinsic size, while fg
     * keeps its own intrinsic size and is not scaled. Both intrinsic sizes must be positive, since
     * Bitmap.createBitmap rejects non-positive dimensions.
     */
    public static Drawable combineDrawables(Context context, Drawable bg, Drawable fg) {
        long startTime = System.currentTimeMillis();
        try {
            int h = bg.getIntrinsicHeight();
            int w = bg.getIntrinsicWidth();
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            int dh = fg.getIntrinsicHeight();
            int dw = fg.getIntrinsicWidth();

            bg.setBounds(0, 0, w, h);
            bg.draw(canvas);

            fg.setBounds(0, 0, dw, dh);
            fg.draw(canvas);

            // Setting the target density makes the drawable report its size for the display's
            // density rather than the default one.
            Drawable combinedDrawable = new BitmapDrawable(bitmap);
            ((BitmapDrawable) combinedDrawable).setTargetDensity(context.getResources().getDisplayMetrics());
            return combinedDrawable;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Same layering as combineDrawables, but fg is inset 5dp from the top and right edges of bg.
     * With w = 100, dw = 20 and 5dp equal to 10px, fg is drawn at x = 70, y = 10.
     */
    public static Drawable overlayCornerDrawable(Context context, Drawable bg, Drawable fg) {
        long startTime = System.currentTimeMillis();
        try {
            int h = bg.getIntrinsicHeight();
            int w = bg.getIntrinsicWidth();
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            int dh = fg.getIntrinsicHeight();
            int dw = fg.getIntrinsicWidth();

            bg.setBounds(0, 0, w, h);
            bg.draw(canvas);

            // The translation is saved and restored around fg, so anything drawn afterwards on
            // this canvas uses the untranslated origin again.
            canvas.save();
            // draw fg in upper right corner
            canvas.translate(w - dw - DisplayUtil.dpToPx(5.0F), DisplayUtil.dpToPx(5.0F));
            fg.setBounds(0, 0, dw, dh);
            fg.draw(canvas);

            canvas.restore();

            Drawable combinedDrawable = new BitmapDrawable(bitmap);
            ((BitmapDrawable) combinedDrawable).setTargetDensity(context.getResources().getDisplayMetrics());
            return combinedDrawable;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * This is the real center-crop.
     */
    public static void drawBitmapFitCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        // Fills the bounds while keeping the aspect ratio, and clips whatever overflows. Comparing
        // width*hIn with height*wIn compares the two aspect ratios without division. A null bitmap
        // draws nothing.
        long startTime = System.currentTimeMillis();
        try {
            if (bitmap == null) {
                return;
            }
            int wIn = bitmap.getWidth();
            int hIn = bitmap.getHeight();
            int width = right - left;
            int height = bottom - top;
            canvas.save();
            // Clipping is required because one scaled dimension exceeds the bounds. Save and
            // restore undo both the clip and the transform for the caller's later drawing.
            canvas.clipRect(left, top, right, bottom);

            // This branch is taken when the target is narrower than the bitmap, so the bitmap is
            // scaled to the full height. A 400x200 bitmap in 100x100 gives scale 0.5, a new width
            // of 200 and a leftOffset of -50, so 50px are clipped on each side.
            if (width * hIn < height * wIn) {
                // show top and bottom edge, scale proportionally
                float scale = height / (float) hIn;
                int newWidth = (int) (wIn * scale);
                int topOffset = (height - (int) (hIn * scale)) / 2;
                int leftOffset = (width - newWidth) / 2;

                canvas.translate(left + leftOffset, top + topOffset);
                canvas.scale(scale, scale);
            } else {
                // show left and right edge, scale proportionally
                float scale = width / (float) wIn;
                int newHeight = (int) (hIn * scale);
                int topOffset = (height - newHeight) / 2;
                int leftOffset = (width - (int) (wIn * scale)) / 2;

                canvas.translate(left + leftOffset, top + topOffset);
                canvas.scale(scale, scale);
            }

            canvas.drawBitmap(bitmap, 0, 0, paint);
            canvas.restore();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Draws the bitmap centered in the bounds, scaled down proportionally if it does not fit.
     */
    public static void drawBitmapCenterInside(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        // The bitmap must be non-null because there is no null check. A bitmap that fits is drawn
        // at 1:1 and centered. A larger one is scaled down until it fits entirely, with empty
        // bands on two sides.
        long startTime = System.currentTimeMillis();
        try {
            int wIn = bitmap.getWidth();
            int hIn = bitmap.getHeight();
            int width = right - left;
            int height = bottom - top;
            canvas.save();
            if (wIn <= width && hIn <= height) {
                // draw unchanged, center
                canvas.translate(left + (width - wIn) / 2, top + (height - hIn) / 2);
            } else {
                // fit
                if (width * hIn > height * wIn) {
                    // show top and bottom edge, scale proportionally
                    float scale = height / (float) hIn;
                    int newWidth = (int) (wIn * scale);
                    int topOffset = (height - (int) (hIn * scale)) / 2;
                    int leftOffset = (width - newWidth) / 2;

                    canvas.translate(left + leftOffset, top + topOffset);
                    canvas.scale(scale, scale);
                } else {
                    // show left and right edge, scale proportionally
                    float scale = width / (float) wIn;
                    int newHeight = (int) (hIn * scale);
                    int topOffset = (height - newHeight) / 2;
                    int leftOffset = (width - (int) (wIn * scale)) / 2;

                    canvas.translate(left + leftOffset, top + topOffset);
                    canvas.scale(scale, scale);
                }
            }
            canvas.drawBitmap(bitmap, 0, 0, paint);
            canvas.restore();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * A null or recycled bitmap turns the mode into -1, which matches no case, so nothing is
     * drawn. Drawables that are neither bitmap nor nine-patch drawables, and a null drawable, are
     * also skipped.
     */
    public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint) {
        long startTime = System.currentTimeMillis();
        try {
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                switch (bitmap != null && !bitmap.isRecycled() ? mode : -1) {
                    case MODE_STRETCH:
                        drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_CENTER_INSIDE:
                        drawBitmapCenterInside(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_TILE:
                        drawBitmapTiled(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                }
            } else if (drawable instanceof NinePatchDrawable) {
                // 9-patches don't have a fixed natural size, so they always
                // "stretch"
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(canvas);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Scales x and y independently, so the aspect ratio is not kept. A 50x25 bitmap in a 100x100
     * box is scaled by 2 horizontally and 4 vertically.
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long startTime = System.currentTimeMillis();
        try {
            int wIn = bitmap.getWidth();
            int hIn = bitmap.getHeight();
            int width = right - left;
            int height = bottom - top;
            float scaleX = width / (float) wIn;
            float scaleY = height / (float) hIn;
            canvas.save();
            canvas.translate(left, top);
            canvas.scale(scaleX, scaleY);
            canvas.drawBitmap(bitmap, 0, 0, paint);
            canvas.restore();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * draws the bitmap tiled into the given bounds.
     */
    public static void drawBitmapTiled(Canvas c, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long startTime = System.currentTimeMillis();
        try {
            // A bitmap larger than the bounds in either dimension can't be tiled whole, so it is
            // stretched, which means shrunk, to fit instead.
            if (bitmap.getWidth() > right - left || bitmap.getHeight() > bottom - top) {
                drawBitmapStretched(c, bitmap, left, top, right, bottom, paint);
            } else {
                Rect bounds = new Rect(0, 0, right - left, bottom - top);
                BitmapShader sh = new BitmapShader(bitmap, BitmapShader.TileMode.REPEAT, BitmapShader.TileMode.REPEAT);
                // The caller's shader is saved and put back after drawing, so the shared paint
                // leaves unchanged. The paint must be non-null.
                Shader saved = paint.getShader();
                paint.setShader(sh);
                c.save();
                // need to translate so that the shader coordinates are aligned to the
                // border at left,top
                c.translate(left, top);
                // The rectangle starts at 0,0 in translated coordinates, so the first tile begins
                // exactly at left,top.
                c.drawRect(bounds, paint);
                paint.setShader(saved);
                c.restore();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * @param radius      radius in pixels
     */
    public static Bitmap roundCorners(Bitmap bitmap, float radius) {
        // Returns a new ARGB_8888 copy with rounded corners and transparent pixels outside the
        // rounded rectangle. The input is left untouched, and null returns null.
        long startTime = System.currentTimeMillis();
        try {
            if (bitmap == null) {
                return null;
            }

            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(rect);

            paint.setAntiAlias(true);
            // Clears the new bitmap to fully transparent, so the area outside the mask has alpha
            // 0.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(0xff424242);
            // The rounded rectangle acts only as a mask: its opaque alpha is what matters, not its
            // gray color.
            canvas.drawRoundRect(rectF, radius, radius, paint);

            // SRC_IN keeps the bitmap's pixels only where the mask is already opaque, which cuts
            // the corners.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);

            return output;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * @param radius radius in pixels
     */
    public static Bitmap roundCornersToSize(Bitmap bitmap, float radius, int width, int height) {
        // Center-crops the source to the target aspect ratio and draws that region, with rounded
        // corners, into a new width x height bitmap. The crop is computed in source coordinates,
        // so no intermediate scaled copy is made. A null bitmap is returned as null.
        long startTime = System.currentTimeMillis();
        try {
            if (bitmap == null) {
                return bitmap;
            }

            int wIn = bitmap.getWidth();
            int hIn = bitmap.getHeight();
            Rect region = new Rect(0, 0, wIn, hIn);
            if (wIn != width || hIn != height) {
                // crop to center

                float scale = height / (float) hIn;
                if (wIn * scale < width) {
                    scale = width / (float) wIn;
                }
                float widthDiff = wIn * scale - width;
                float heightDiff = hIn * scale - height;

                if (widthDiff > 0 || heightDiff > 0) {
                    /* convert from destination to source coordinates */
                    float srcWidthDiff = wIn - width / scale;
                    int xOffset = srcWidthDiff > 0 ? (int) srcWidthDiff / 2 : 0;
                    float srcHeightDiff = hIn - height / scale;
                    int yOffset = srcHeightDiff > 0 ? (int) srcHeightDiff / 2 : 0;

                    // Trims the same amount from both sides, so the crop stays centered.
                    region.set(xOffset, yOffset, wIn - xOffset, hIn - yOffset);
                }
            }

            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            Rect outputRect = new Rect(0, 0, output.getWidth(), output.getHeight());
            RectF rectF = new RectF(outputRect);

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(0xff424242);
            canvas.drawRoundRect(rectF, radius, radius, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // Draws the source region scaled into the full output. When nothing overflows, the
            // region is the whole bitmap stretched to width x height.
            canvas.drawBitmap(bitmap, region, outputRect, paint);

            return output;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Truncates the scaled sizes, so 101x51 at 0.5 becomes 50x25. The bitmap must be non-null,
     * since its size is read before scaleBitmap's null check.
     */
    public static Bitmap scaleBitmapByFactor(Bitmap bitmap, float scale) {
        long startTime = System.currentTimeMillis();
        try {
            return scaleBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Encodes as PNG, which is lossless, so the quality argument has no effect. Any exception from
     * compress is caught and the result is then null.
     */
    public static byte[] bitmapToByteArray(Bitmap b) {
        long startTime = System.currentTimeMillis();
        try {
            ByteArrayOutputStream out = null;
            byte[] result = null;
            try {
                out = new ByteArrayOutputStream();
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
                result = out.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Get a file path from a Uri, for Storage Access Framework Documents as well as
     * other file-based ContentProviders.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPath(Context appContext, Uri uri) {
        // Document Uris are handled first, on KitKat and later only, by matching the Uri
        // authority. Other Uris are handled by their scheme. Any Uri that matches no branch, or an
        // external-storage document whose type doesn't match, yields null.
        long startTime = System.currentTimeMillis();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(appContext, uri)) {
                if (isExternalStorageDocument(uri)) {
                    final String docId = DocumentsContract.getDocumentId(uri);
                    // The document id is split into a type and a relative path. The path is built
                    // only when the type matches the decoded name, and split[1] must exist.
                    final String[] split = docId.split(StringDecoder.decode(""));
                    final String type = split[0];
                    if (StringDecoder.decode("").equalsIgnoreCase(type)) {
                        return Environment.getExternalStorageDirectory() + StringDecoder.decode("") + split[1];
                    }
                } else if (isContentIdDocument(uri)) {
                    final String id = DocumentsContract.getDocumentId(uri);
                    // The document id must parse as a long. Otherwise Long.valueOf throws, and the
                    // exception leaves this method.
                    final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode("")), Long.valueOf(id));
                    return queryPathColumn(appContext, contentUri, null, null);
                } else if (isMediaDocument(uri)) {
                    final String docId = DocumentsContract.getDocumentId(uri);
                    // The type part of the id selects the images, video or audio table, and the
                    // rest of the id is passed as the only selection argument.
                    final String[] split = docId.split(StringDecoder.decode(""));
                    final String type = split[0];
                    Uri contentUri = null;
                    if (StringDecoder.decode("").equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if (StringDecoder.decode("").equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if (StringDecoder.decode("").equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    final String selection = StringDecoder.decode("");
                    final String[] selectionArgs = new String[] { split[1] };
                    return queryPathColumn(appContext, contentUri, selection, selectionArgs);
                }
            } else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
                // For this scheme, one authority carries the path as its last segment; every other
                // Uri is resolved by querying its path column.
                if (isLastSegmentPathUri(uri))
                    return uri.getLastPathSegment();
                return queryPathColumn(appContext, uri, null, null);
            } else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * From KitKat on, this delegates to getPath. Below that, it removes the first 10 characters of
     * the Uri string, returns null when the rest starts with the decoded prefix, and otherwise
     * reads the projected column from the first row.
     */
    public static String getPathCompat(Context context, Uri uri) {
        long startTime = System.currentTimeMillis();
        try {
            int sdk = Build.VERSION.SDK_INT;
            String path = null;
            if (sdk >= Build.VERSION_CODES.KITKAT) { // 4.4
                path = getPath(context, uri);
            } else {
                if (uri != null) {
                    String mUri = uri.toString();
                    mUri = mUri.substring(10, mUri.length());
                    if (mUri.startsWith(StringDecoder.decode(""))) {
                        return null;
                    }
                }
                String[] projection = { StringDecoder.decode("") };
                Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int column_index = cursor.getColumnIndex(projection[0]);
                        path = cursor.getString(column_index);
                    }
                    // Closes the cursor whether or not it had a row, and path stays null when it
                    // had none.
                    cursor.close();
                }
            }
            return path;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Queries the Uri for its path column and returns the value of the first row.
     *
     * @param context The context.
     * @param uri     The Uri to query.
     * @param selection   The optional WHERE clause to apply when querying.
     * @param selectionArgs   The optional selection arguments to apply when querying
     * @return The column value, or null if there is no row.
     */
    public static String queryPathColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Reads only the first row. getColumnIndexOrThrow throws when the provider has no such
        // column, and the cursor is closed in the inner finally even when returning early.
        long startTime = System.currentTimeMillis();
        try {
            Cursor cursor = null;
            final String column = StringDecoder.decode("");
            final String[] projection = { column };
            try {
                cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
                // A null cursor or an empty result falls through to the null return.
                if (cursor != null && cursor.moveToFirst()) {
                    final int index = cursor.getColumnIndexOrThrow(column);
                    return cursor.getString(index);
                }
            } finally {
                if (cursor != null)
                    cursor.close();
            }
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Compares the Uri's authority with a fixed decoded name, and the Uri must be non-null.
     * getPath uses this to route document ids to the external storage branch.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        try {
            return StringDecoder.decode("").equals(uri.getAuthority());
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * @return Whether the Uri authority is the one whose document ids are appended to a content uri.
     */
    public static boolean isContentIdDocument(Uri uri) {
        // Same authority comparison as the other checks, against a different decoded name. A match
        // sends the document id to be appended as a numeric id.
        long startTime = System.currentTimeMillis();
        try {
            return StringDecoder.decode("").equals(uri.getAuthority());
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Same authority comparison. A match makes getPath read the type part of the id and query the
     * matching media table.
     */
    public static boolean isMediaDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        try {
            return StringDecoder.decode("").equals(uri.getAuthority());
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * @return Whether the Uri authority is the one whose last path segment is the path.
     */
    public static boolean isLastSegmentPathUri(Uri uri) {
        // Same authority comparison. Only getPath's scheme branch uses it, to return the last path
        // segment directly without a query.
        long startTime = System.currentTimeMillis();
        try {
            return StringDecoder.decode("").equals(uri.getAuthority());
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759941L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
