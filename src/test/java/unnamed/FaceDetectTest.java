/*
 * Runs face detection under Robolectric in four independent tests that share only the Blankj
 * preferences, which are cleared before each one. The first drives MediaExecuteHelper.execMedia on
 * a photo path that cannot be read, then idles the main looper until the callback reports. Two
 * tests call TCNetServer and TCSignHelper directly, catch what they throw, and use
 * MediaPickTest.whereItStopped to check which of the app's methods threw it. The last attaches a
 * parsed DetectResponse to a LocalMedia and round-trips the media through a Parcel.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;
import com.brimelor.base.tc.DetectResponse;
import com.brimelor.base.tc.TCKeyBean;
import com.brimelor.base.tc.SignRequestInfo;
import com.brimelor.base.tc.TCNetServer;
import com.brimelor.base.tc.TCSignHelper;
import com.brimelor.wallpaper.base.bean.PageTag;
import com.brimelor.wallpaper.base.enum_class.FunctionScene;
import com.google.gson.Gson;
import com.luck.picture.lib.MediaExecuteHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaExtras;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Face detection: where its requests stop, its own failure path, and the result carried with the photo. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceDetectTest {

    @Before
    public void setUp() {
        // Utils.init has to run before SPUtils.getInstance, because Blankj's utilities take their
        // application context from Utils.
        Utils.init(RuntimeEnvironment.getApplication());
        // Blankj keeps its SPUtils across tests: start from empty preferences
        com.blankj.utilcode.util.SPUtils.getInstance().clear(true);
    }

    @Test
    public void anUnreadablePhotoEndsInTheCallersFailure() {
        // setup() takes the activity through create, start and resume, so execMedia gets a live
        // host.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LocalMedia media = new LocalMedia();
        media.setPath("file:///nowhere/missing.jpg");
        media.setFileName("missing.jpg");
        // The callback is an anonymous class and can only write through a final reference, so a
        // one-element array carries the error back to the test.
        final MediaExecCallback.MediaExecError[] error = new MediaExecCallback.MediaExecError[1];
        MediaExecuteHelper.INSTANCE.execMedia(activity,
                new MediaExecuteHelper.Params(media, FunctionScene.HAIR_CHANGE, "", new PageTag("")),
                new MediaExecCallback() {
                    @Override public void onSuccess(@NonNull DetectResponse response) { }
                    @Override public void onError(@NonNull MediaExecError e) { error[0] = e; }
                });
        // Nothing ever sets never, so runUntil ends only when error[0] is filled, when something
        // throws, or after 100 rounds of idling plus 20 ms (about two seconds). The assertNull
        // checks that nothing threw.
        boolean[] never = new boolean[1];
        assertNull(MediaPickTest.runUntil(never, error));
        assertSame(MediaExecCallback.MediaExecError.FAILED, error[0]);
        // The failure leaves the media without a sandbox copy.
        assertNull(media.getSandboxPath());
    }

    @Test
    public void theKeyRequestStopsOnTheBlankServerUrlAndDetectionOnTheBlankContentType() {
        Throwable keyStop = null;
        try {
            // The exception is caught on the calling thread, so the lambda is not reached in this
            // test.
            TCNetServer.Companion.loadKey(key -> kotlin.Unit.INSTANCE);
        } catch (Throwable t) {
            keyStop = t;
        }
        // the server address is hidden: "" + path + timestamp is no URL
        assertTrue(keyStop instanceof IllegalArgumentException);
        // whereItStopped returns the first stack frame whose class lies in the app's own packages,
        // as class.method.
        assertEquals("unnamed.RequestFactory.newEncodedPostRequest", MediaPickTest.whereItStopped(keyStop));

        Throwable detectStop = null;
        try {
            // Building TCNetServer from a TCKeyBean lets detectFace run without first going
            // through loadKey.
            new TCNetServer(new TCKeyBean("id", "key", "token")).detectFace("AAAA", 5, new DetectCallback() {
                @Override public void onSuccess(@NonNull DetectResponse response) { }
                @Override public void onFailed() { }
            });
        } catch (Throwable t) {
            detectStop = t;
        }
        assertTrue(detectStop instanceof IllegalArgumentException);
        // The exception comes from detectFace itself, before either callback method runs.
        assertEquals("com.brimelor.base.tc.TCNetServer.detectFace", MediaPickTest.whereItStopped(detectStop));
    }

    @Test
    public void theDetectResultTravelsWithThePhotoToTheNextScreen() {
        DetectResponse response = new Gson().fromJson(
                "{\"FaceInfos\":[{\"X\":10,\"Y\":20,\"Width\":80,\"Height\":90}],\"ImageWidth\":400,\"ImageHeight\":600}",
                DetectResponse.class);
        // Checks that the JSON's Width of 80 reached the first FaceInfo's getWidth.
        assertEquals(80, response.getFaceInfos().get(0).getWidth());
        LocalMedia media = new LocalMedia();
        media.setPath("content://media/external/images/media/7");
        LocalMediaExtras.setDetectResponse(media, response);

        // the face the user picks is kept on the same result
        LocalMediaExtras.getDetectResponse(media).setSelectFaceInfo(response.getFaceInfos().get(0));
        Parcel parcel = Parcel.obtain();
        media.writeToParcel(parcel, 0);
        // The data position must go back to 0, or createFromParcel would read from the end of what
        // was just written.
        parcel.setDataPosition(0);
        LocalMedia next = LocalMedia.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        DetectResponse carried = LocalMediaExtras.getDetectResponse(next);
        assertNotNull(carried.getSelectFaceInfo());
        assertEquals(400, carried.getImageWidth());
        // The one face in the JSON comes through, along with ImageWidth 400.
        assertEquals(1, carried.getFaceInfos().size());
    }

    @Test
    public void theTc3SignatureStopsOnTheHiddenDigestName() {
        // TCNetServer.buildHeaders signs the request body and its signed headers (TC3-HMAC-SHA256)
        SignRequestInfo info = new SignRequestInfo();
        info.setRequestBodyStr("{\"Image\":\"AAAA\"}");
        Throwable stop = null;
        try {
            TCSignHelper.INSTANCE.buildAuthorizationHeader(1700000000000L, "id", "key", info, "");
        } catch (Throwable t) {
            stop = t;
        }
        // the digest algorithm's name is hidden: MessageDigest.getInstance("") has no such algorithm
        assertTrue(stop instanceof java.security.NoSuchAlgorithmException);
        // The exception comes from the SHA-256 hex step inside buildAuthorizationHeader.
        assertEquals("com.brimelor.base.tc.TCSignHelper.sha256Hex", MediaPickTest.whereItStopped(stop));
    }
}
