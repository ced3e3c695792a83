/*
 * Saves make results through Downloader and DownloadCallback. Each save downloads a local path
 * into an "out" file in the cache, and DownloadCallback reports to one shared SaveListener that
 * appends "ok" or the error's enum name to results. A test reads which MediaStore collections were
 * inserted into from Robolectric's ShadowContentResolver. The tests cover image and video
 * collections, the DCIM folder when SDK_INT is forced to P, a failed download and an empty save
 * path, and 21 downloads against a socket that never answers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.brimelor.wallpaper.utils.MediaSaveError;
import com.brimelor.wallpaper.utils.MediaTyeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/** Saving a make result: the download goes to the gallery collection of its media type; failures reach the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaSaveTest {

    /**
     * Results are appended in the order the listener hears them, and the tests check them by
     * index.
     */
    private final List<String> results = new ArrayList<>();

    private final SaveListener listener = new SaveListener() {
        @Override
        public void onSuccess() {
            results.add("ok");
        }

        @Override
        public void onError(@NonNull MediaSaveError error) {
            results.add(error.name());
        }
    };

    /**
     * All saves in one test write to the same "out" path. After a single idleMainLooper the tests
     * already expect the listener to have been called.
     */
    private void save(File file, MediaTyeInfo type) {
        Application app = RuntimeEnvironment.getApplication();
        File out = new File(app.getCacheDir(), "out");
        Downloader.INSTANCE.download(file.getPath(), out.getPath(), new DownloadCallback(type, app, listener, out.getPath()));
        ShadowLooper.idleMainLooper();
    }

    private List<Uri> insertedCollections() {
        List<Uri> uris = new ArrayList<>();
        // Insert statements keep the order of the inserts, so index 0 belongs to the first save.
        for (ShadowContentResolver.InsertStatement s : shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements()) {
            uris.add(s.getUri());
        }
        return uris;
    }

    @Test
    public void savesImagesAndVideosToTheirOwnCollections() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File image = new File(app.getCacheDir(), "result.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 4x4 PNG gives the image save a decodable bitmap.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File video = new File(app.getCacheDir(), "result.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // Four bytes are enough here; the assertions only look at where the file is inserted.
            out.write(new byte[]{0, 0, 0, 24});
        }

        save(image, MediaTyeInfo.IMAGE);
        save(video, MediaTyeInfo.VIDEO);

        assertEquals(2, results.size());
        List<Uri> uris = insertedCollections();
        assertEquals(2, uris.size());
        // The first insert must target the images collection and the second the video collection,
        // following the MediaTyeInfo passed to each save.
        assertTrue(uris.get(0).toString().startsWith(MediaStore.Images.Media.INTERNAL_CONTENT_URI.toString()));
        assertTrue(uris.get(1).toString().startsWith(MediaStore.Video.Media.INTERNAL_CONTENT_URI.toString()));
    }

    @Test
    public void aVideoSavedBeforeAndroidQGoesIntoTheAppFolderUnderDcim() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File video = new File(app.getCacheDir(), "first.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24});
        }
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to P, API 28, which is below Q. The finally block restores the value so
        // later tests see the real level even if the save throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            save(video, MediaTyeInfo.VIDEO);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        assertEquals(List.of("ok"), results);
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The copy is expected at DCIM/<package name>/first.mp4 and keeps the source file's name.
        assertTrue(new File(dcim, app.getPackageName() + File.separator + "first.mp4").exists());
    }

    @Test
    public void failedDownloadAndHiddenPermissionEndInTheirErrors() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadCallback callback = new DownloadCallback(MediaTyeInfo.VIDEO, app, listener, "");
        // An empty source URL fails. The loop waits up to 50 rounds of 20 ms, idling the looper,
        // until the error reaches the listener.
        Downloader.INSTANCE.download("", new File(app.getCacheDir(), "x").getPath(), callback);
        for (int i = 0; i < 50 && results.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // saveVideo with an empty path reports PERMISSION_DETAIN. Running it after the wait keeps
        // the download failure at index 0 and this error at index 1.
        MediaSaver.INSTANCE.saveVideo(app, "", listener);
        ShadowLooper.idleMainLooper();

        assertEquals(MediaSaveError.DOWNLOAD_FAILED.name(), results.get(0));
        assertEquals(MediaSaveError.PERMISSION_DETAIN.name(), results.get(1));
    }

    @Test
    public void downloadsPastThePoolsTwentyThreadsWaitTheirTurn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a server that takes the connections and never answers keeps each download's thread busy
        try (ServerSocket server = new ServerSocket(0)) {
            // ServerSocket(0) binds a free port, so the URL points at a local listener that
            // answers nothing.
            String url = "http://127.0.0.1:" + server.getLocalPort() + "/";
            for (int i = 0; i < 21; i++) {
                Downloader.INSTANCE.download(url, new File(app.getCacheDir(), "d" + i).getPath(),
                        new DownloadCallback(MediaTyeInfo.VIDEO, app, listener, ""));
            }
        }
        // The loop allows up to 800 rounds of 20 ms, about 16 seconds, for all 21 results.
        for (int i = 0; i < 800 && results.size() < 21; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(21, results.size());
        // The 21st result to arrive, at index 20, must be DOWNLOAD_FAILED.
        assertEquals(MediaSaveError.DOWNLOAD_FAILED.name(), results.get(20));
    }
}
