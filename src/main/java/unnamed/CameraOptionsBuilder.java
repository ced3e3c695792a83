/*
 * Collects camera-screen options in a Bundle through chained setters, then copies them onto an
 * Intent aimed at PictureCameraActivity when buildIntent runs. The listener setters do not touch
 * the Bundle. They write static fields on PictureConfig, so the listeners are shared by every
 * builder and stay set after this builder is gone. Both launch methods check for a select listener
 * first and throw before anything starts if none is set. The static getOutputPath and setOutputUri
 * helpers read and write a Uri extra on a result Intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.luck.lib.camerax.PictureCameraActivity;
import com.luck.lib.camerax.R;

/**
 * 外部调用相机的配置类
 */
public class CameraOptionsBuilder {

    public static final String fileNameKey = StringDecoder.decode("");
    public static final String cameraTitleKey = StringDecoder.decode("");
    public static final String maxSelectKey = StringDecoder.decode("");
    public static final String selectModeKey = StringDecoder.decode("");
    public static final String spanCountKey = StringDecoder.decode("");
    public static final String enableCropKey = StringDecoder.decode("");
    public static final String videoDurationKey = StringDecoder.decode("");
    public static final String maxDurationKey = StringDecoder.decode("");
    public static final String sourcePathKey = StringDecoder.decode("");
    public static final String titleKey = StringDecoder.decode("");
    public static final String tagKey = StringDecoder.decode("");
    public static final String outputPathKey = StringDecoder.decode("");
    public static final String maxCountKey = StringDecoder.decode("");
    public static final String freeStyleKey = StringDecoder.decode("");
    public static final String freezeKey = StringDecoder.decode("");
    public static final String previewKey = StringDecoder.decode("");
    public static final String compressKey = StringDecoder.decode("");
    private static final String uriExtraKey = StringDecoder.decode("");
    /**
     * Holds every option set so far; its values reach the Intent only when buildIntent is called,
     * so setters called later need another buildIntent call.
     */
    private final Bundle extras;
    /**
     * One Intent is reused by every buildIntent call, so repeated calls return the same object
     * with the extras merged in again.
     */
    private final Intent cameraIntent;

    private CameraOptionsBuilder() {
        this.extras = new Bundle();
        cameraIntent = new Intent();
    }

    /**
     * The constructor is private, so this is the only way to get a builder; each one starts with
     * empty extras, but listeners already set on PictureConfig remain.
     */
    public static CameraOptionsBuilder create() {
        return new CameraOptionsBuilder();
    }

    public static String getOutputPath(Intent data) {
        Uri uri = data.getParcelableExtra(StringDecoder.decode(""));
        if (uri == null) {
            return "";
        }
        String result = uri.toString();
        if (UriUtils.isContentUri(result)) {
            return result;
        }
        return uri.getPath();
    }

    /**
     * Stores the Uri as a parcelable extra on the given intent.
     */
    public static void setOutputUri(Intent intent, Uri uri) {
        intent.putExtra(StringDecoder.decode(""), uri);
    }

    public CameraOptionsBuilder setTitle(String str) {
        this.extras.putString(titleKey, str);
        return this;
    }

    public CameraOptionsBuilder setOutputPath(String str) {
        this.extras.putString(cameraTitleKey, str);
        return this;
    }

    public CameraOptionsBuilder setMaxCount(int i) {
        this.extras.putInt(maxCountKey, i);
        return this;
    }

    /**
     * Overwrites a static field, replacing any select listener set by an earlier builder; both
     * launch methods require it to be non-null.
     */
    public CameraOptionsBuilder setSelectListener(SelectListener selectListener) {
        PictureConfig.selectListener = selectListener;
        return this;
    }

    public CameraOptionsBuilder setCompress(boolean z) {
        this.extras.putBoolean(compressKey, z);
        return this;
    }

    public CameraOptionsBuilder setCameraListener(CameraListener cameraListener) {
        PictureConfig.cameraListener = cameraListener;
        return this;
    }

    public CameraOptionsBuilder setCameraPath(String str) {
        this.extras.putString(outputPathKey, str);
        return this;
    }

    /**
     * Takes seconds and stores milliseconds, e.g. 15 becomes 15000; inputs above 2147483 overflow
     * int and wrap.
     */
    public CameraOptionsBuilder setMaxDuration(int i) {
        this.extras.putInt(maxDurationKey, i * 1000);
        return this;
    }

    public CameraOptionsBuilder setTag(String str) {
        this.extras.putString(tagKey, str);
        return this;
    }

    public CameraOptionsBuilder setLoaderListener(EventReporter eventReporter) {
        PictureConfig.eventReporter = eventReporter;
        return this;
    }

    public CameraOptionsBuilder setSpanCount(int i) {
        this.extras.putInt(spanCountKey, i);
        return this;
    }

    /**
     * Stores milliseconds plus 500, e.g. 10 seconds becomes 10500.
     */
    public CameraOptionsBuilder setVideoMaxDuration(int i) {
        this.extras.putInt(videoDurationKey, i * 1000 + 500);
        return this;
    }

    public CameraOptionsBuilder setCropListener(FeedViewBinder bindsListener) {
        PictureConfig.cropListener = bindsListener;
        return this;
    }

    public CameraOptionsBuilder setEnableCrop(boolean z) {
        this.extras.putBoolean(enableCropKey, z);
        return this;
    }

    public CameraOptionsBuilder setFileName(String str) {
        this.extras.putString(fileNameKey, str);
        return this;
    }

    public CameraOptionsBuilder setSourcePath(String str) {
        this.extras.putString(sourcePathKey, str);
        return this;
    }

    public CameraOptionsBuilder setFreeStyleCrop(boolean z) {
        this.extras.putBoolean(freeStyleKey, z);
        return this;
    }

    public CameraOptionsBuilder setFreeze(boolean z) {
        this.extras.putBoolean(freezeKey, z);
        return this;
    }

    public CameraOptionsBuilder setSelectMode(int i) {
        this.extras.putInt(selectModeKey, i);
        return this;
    }

    public CameraOptionsBuilder setPreview(boolean z) {
        this.extras.putBoolean(previewKey, z);
        return this;
    }

    public CameraOptionsBuilder setMaxSelectNum(int i) {
        this.extras.putInt(maxSelectKey, i);
        return this;
    }

    /**
     * The context only supplies the package for the explicit component; the extras are copied at
     * this moment.
     */
    public Intent buildIntent(@NonNull Context context) {
        cameraIntent.setClass(context, PictureCameraActivity.class);
        cameraIntent.putExtras(this.extras);
        return cameraIntent;
    }

    /**
     * The request code i comes back in the activity's onActivityResult; the listener check runs
     * before the launch, so nothing starts when it fails.
     */
    public void startForResult(@NonNull Activity activity, int i) {
        if (PictureConfig.selectListener == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        activity.startActivityForResult(buildIntent(activity), i);
    }

    /**
     * Launching through the fragment sends the result to the fragment. The enter and exit
     * animation is applied only when the fragment is attached to an activity.
     */
    public void startFromFragment(@NonNull Context context, @NonNull Fragment fragment, int i) {
        if (PictureConfig.selectListener == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        fragment.startActivityForResult(buildIntent(context), i);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.ps_anim_enter, R.anim.ps_anim_exit);
        }
    }
}
