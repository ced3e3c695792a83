/*
 * Saves images and video files into the device's shared DCIM storage. The entry points saveBitmap,
 * saveImageFromPath and saveFileToGallery branch on the SDK level. Below Android Q they write a
 * file under the public DCIM directory and ask MediaScannerConnection to index it. On Q and later
 * they insert a MediaStore row, stream the data into the returned Uri, then update the row with a
 * single integer 0.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class MediaSaver2 {

    /**
     * Tag for every Log.d call in this class.
     */
    private static final String logTag = ya2.相相拍闪机相闪机("");

    /**
     * Builds the image row for Q and later: a timestamp-based name with a fixed suffix, a fixed
     * string, the relative path DCIM/<package name>, the integer 1, and three time values from
     * separate currentTimeMillis calls, which can differ by a millisecond.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static ContentValues buildPendingImageValues(Context context) {
        ContentValues values = new ContentValues();
        values.put(ya2.相相拍闪机相闪机(""), System.currentTimeMillis() + ya2.相相拍闪机相闪机(""));
        values.put(ya2.相相拍闪机相闪机(""), ya2.相相拍闪机相闪机(""));
        values.put(ya2.相相拍闪机相闪机(""), Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        values.put(ya2.相相拍闪机相闪机(""), 1);
        values.put(ya2.相相拍闪机相闪机(""), System.currentTimeMillis());
        values.put(ya2.相相拍闪机相闪机(""), System.currentTimeMillis());
        values.put(ya2.相相拍闪机相闪机(""), System.currentTimeMillis());
        return values;
    }


    /**
     * Writes the bitmap as JPEG at quality 100 into a new image row; the row must be inserted
     * first to get a Uri to open, and a null Uri returns false before any stream is opened.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static boolean saveBitmapToMediaStore(Context context, Bitmap bitmap) {
        Uri collection;
        // The external collection is used only when the storage state equals the expected value;
        // any other state falls back to the internal collection.
        if (Environment.getExternalStorageState().equals(ya2.相相拍闪机相闪机(""))) {
            collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            collection = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        }

        ContentValues values = buildPendingImageValues(context);

        Uri uri = context.getContentResolver().insert(collection, values);
        if (uri == null) {
            return false;
        }

        OutputStream outputStream = null;
        try {
            outputStream = context.getContentResolver().openOutputStream(uri);
            // 压缩并保存图片数据
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            // Clearing first makes the update touch only the single key set to 0, not the fields
            // written at insert time.
            values.clear();
            values.put(ya2.相相拍闪机相闪机(""), 0);
            context.getContentResolver().update(uri, values, null, null);
            return true;
        } catch (Exception e) {
            // A failure after the insert deletes the row so no partly written entry stays in the
            // collection, then falls through to return false.
            context.getContentResolver().delete(uri, null, null);
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    // Android Q 以下使用
    private static boolean saveBitmapToLegacyFile(Context context, Bitmap bitmap) {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File file = new File(path, context.getPackageName() + File.separator + System.currentTimeMillis() + ya2.相相拍闪机相闪机(""));
        boolean result = true;

        OutputStream outputStream = null;
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            // The result comes from compress, so an encoder refusal returns false without any
            // exception.
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            if(!bitmap.isRecycled()){
                bitmap.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The scan is requested whatever result holds; its callback only logs the path and Uri.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{ya2.相相拍闪机相闪机("")}, (s, _uri) -> {
            Log.d(logTag, ya2.相相拍闪机相闪机("") + s + " " + _uri);
        });
        return result;
    }

    /**
     * Inserts a video row, copies the file into it via copyFileToUri, updates the row with a
     * single integer 0 and broadcasts the new Uri; any exception returns false.
     */
    private static boolean saveVideoToMediaStore(Context context, String sourceFilePath) {
        try {
            // 获取 ContentResolver
            ContentResolver contentResolver = context.getContentResolver();

            // 创建视频文件对象
            File file = new File(sourceFilePath);

            // 选择目标集合并设置视频文件的元数据
            Uri collection;
            if (Environment.getExternalStorageState().equals(ya2.相相拍闪机相闪机(""))) {
                collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else {
                collection = MediaStore.Video.Media.INTERNAL_CONTENT_URI;
            }

            // One timestamp is passed in, so all three time values in the row match.
            ContentValues videoDetails = buildVideoContentValues(context, file, System.currentTimeMillis());

            Uri videoUri = contentResolver.insert(collection, videoDetails);

            // 将文件复制到新插入的媒体条目中
            copyFileToUri(context, contentResolver, file, videoUri);

            videoDetails.clear();
            videoDetails.put(ya2.相相拍闪机相闪机(""), 0);
            context.getContentResolver().update(videoUri, videoDetails, null, null);

            context.sendBroadcast(new Intent(ya2.相相拍闪机相闪机(""), videoUri));

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A null bitmap returns false; otherwise the SDK level picks the legacy file writer below Q
     * and MediaStore from Q on.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveBitmapToLegacyFile(context, bitmap);
        }
        return saveBitmapToMediaStore(context, bitmap);
    }


    /**
     * The relative path is set only on Q and later; the file name is stored under two keys, and
     * the size is the file length at call time, 0 for a missing file.
     */
    public static ContentValues buildVideoContentValues(Context context, File file, long now) {
        ContentValues contentValues = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(ya2.相相拍闪机相闪机(""), Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        }

        contentValues.put(ya2.相相拍闪机相闪机(""), file.getName());
        contentValues.put(ya2.相相拍闪机相闪机(""), file.getName());
        contentValues.put(ya2.相相拍闪机相闪机(""), ya2.相相拍闪机相闪机(""));
        contentValues.put(ya2.相相拍闪机相闪机(""), now);
        contentValues.put(ya2.相相拍闪机相闪机(""), now);
        contentValues.put(ya2.相相拍闪机相闪机(""), now);
        contentValues.put(ya2.相相拍闪机相闪机(""), file.length());
        return contentValues;
    }


    /**
     * Copies only when both the running SDK and the app's target SDK are at least Q; otherwise
     * nothing is written and the source stays. After copying, the source file is deleted, so its
     * path no longer works.
     */
    private static void copyFileToUri(Context context, ContentResolver contentResolver, File file, Uri videoUri) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            OutputStream outputStream = contentResolver.openOutputStream(videoUri);
            Files.copy(file.toPath(), outputStream);
            outputStream.close();
            file.delete();
        }
    }

    /**
     * Pre-Q video path copies the source in 1024-byte chunks to DCIM/<package name>/<source name>,
     * overwriting a file of that name, requests a media scan and keeps the source.
     */
    private static boolean copyFileToLegacyDcim(Context context, String sourceFilePath) {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File sourceFile = new File(sourceFilePath);
        File file = new File(path, context.getPackageName() + File.separator + sourceFile.getName());

        FileInputStream fis = null;
        BufferedOutputStream bos = null;
        try {
            file.getParentFile().mkdirs();
            fis = new FileInputStream(sourceFile);
            bos = new BufferedOutputStream(new FileOutputStream(file));
            byte[] bytes = new byte[1024];
            int length;
            while ((length = fis.read(bytes)) > 0) {
                bos.write(bytes, 0, length);
            }

            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{ya2.相相拍闪机相闪机("")}, (s, _uri) -> {
                Log.d(logTag, ya2.相相拍闪机相闪机("") + s + " " + _uri);
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * decodeFile returns null for an undecodable path, which saveBitmap turns into false.
     */
    public static boolean saveImageFromPath(Context context, String path) {
        Log.d(logTag, ya2.相相拍闪机相闪机("") + path + ya2.相相拍闪机相闪机(""));
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            return saveBitmap(context, bitmap);
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * On Q and later the file goes into the video collection whatever its type; below Q it is
     * copied byte for byte into DCIM.
     */
    public static boolean saveFileToGallery(Context context, String filePath) {
        Log.d(logTag, ya2.相相拍闪机相闪机("") + filePath + ya2.相相拍闪机相闪机(""));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return copyFileToLegacyDcim(context, filePath);
        }
        return saveVideoToMediaStore(context, filePath);
    }
}
