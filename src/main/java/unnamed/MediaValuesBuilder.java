/*
 * Builds the ContentValues describing a new video or image file. Both static builders take the
 * same path: derive a name from the given display name, choose a relative path, and on Android Q
 * and later add the current time and a target folder. They differ only in the prefix, default path
 * and folder constants they use. Every key comes from StringDecoder.
 */
package unnamed;

import android.content.ContentValues;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

/**
 * 媒体文件的通用参数Values
 */
public class MediaValuesBuilder {
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_IMAGE = 1;
    public static final String SEPARATOR = StringDecoder.decode("");
    public static final String VIDEO_PREFIX = StringDecoder.decode("");
    public static final String IMAGE_PREFIX = StringDecoder.decode("");
    public static final String IMAGE_DEFAULT_PATH = StringDecoder.decode("");
    public static final String VIDEO_DEFAULT_PATH = StringDecoder.decode("");
    public static final String IMAGE_FOLDER = StringDecoder.decode("");
    public static final String DISPLAY_NAME_KEY = StringDecoder.decode("");
    public static final String MIME_TYPE_KEY = StringDecoder.decode("");

    public static ContentValues buildVideoValues(String displayName, String relativePath) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        ContentValues values = new ContentValues(3);
        // A null or empty display name falls back to the name DefaultNames returns. So does a name
        // with no separator, in the branch below.
        if(TextUtils.isEmpty(displayName)) {
            values.put(StringDecoder.decode(""), DefaultNames.getDefault(StringDecoder.decode("")));
        } else {
            int dotIndex = displayName.lastIndexOf(StringDecoder.decode(""));
            if(dotIndex == -1) {
                values.put(StringDecoder.decode(""), DefaultNames.getDefault(StringDecoder.decode("")));
            } else {
                // The tail from the last separator onward is passed to replaceAll, so it is read
                // as a regular expression. Every match anywhere in the name is removed, not only
                // the trailing one.
                String name = displayName.replaceAll(displayName.substring(displayName.lastIndexOf(StringDecoder.decode(""))), "");
                values.put(StringDecoder.decode(""), name);
            }
        }
        // A null or empty path, or one that already starts with VIDEO_PREFIX, is replaced by
        // VIDEO_DEFAULT_PATH. Any other path is kept as given.
        values.put(StringDecoder.decode(""), TextUtils.isEmpty(relativePath) || relativePath.startsWith(VIDEO_PREFIX) ? VIDEO_DEFAULT_PATH : relativePath);
        // The timestamp and the movies directory are added only on Android Q and later, so older
        // devices get two fewer entries.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(StringDecoder.decode(""), timestamp);
            values.put(StringDecoder.decode(""), Environment.DIRECTORY_MOVIES);
        }
        return values;
    }

    /**
     * Same steps as buildVideoValues, but with IMAGE_PREFIX, IMAGE_DEFAULT_PATH and IMAGE_FOLDER
     * in place of the video constants and the movies directory.
     */
    public static ContentValues buildImageValues(String displayName, String relativePath) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        ContentValues values = new ContentValues(3);
        if(TextUtils.isEmpty(displayName)) {
            values.put(StringDecoder.decode(""), DefaultNames.getDefault(StringDecoder.decode("")));
        } else {
            int dotIndex = displayName.lastIndexOf(StringDecoder.decode(""));
            if(dotIndex == -1) {
                values.put(StringDecoder.decode(""), DefaultNames.getDefault(StringDecoder.decode("")));
            } else {
                String name = displayName.replaceAll(displayName.substring(displayName.lastIndexOf(StringDecoder.decode(""))), "");
                values.put(StringDecoder.decode(""), name);
            }
        }
        values.put(StringDecoder.decode(""), TextUtils.isEmpty(relativePath) || relativePath.startsWith(IMAGE_PREFIX) ? IMAGE_DEFAULT_PATH : relativePath);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(StringDecoder.decode(""), timestamp);
            values.put(StringDecoder.decode(""), IMAGE_FOLDER);
        }
        return values;
    }

}
