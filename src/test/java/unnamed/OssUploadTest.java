/*
 * Checks that OssUploader.uploadFile, starting from cleared preferences, throws
 * IllegalArgumentException from RequestFactory.newEncodedPostRequest without calling any
 * UploadCallback method.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.brimelor.base.oss.OssParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Upload a photo: the uploader first asks the app's server for OSS credentials (STS). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OssUploadTest {

    @Test
    public void uploadAsksForCredentialsAndStopsOnTheBlankServerUrl() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // Clearing the preferences keeps values stored by earlier tests from changing the request.
        SPUtils.getInstance().clear(true);
        OssParameters parameters = new OssParameters();
        parameters.setOssFilePath(OssUploader.PathConfig.INSTANCE.getBaseUrl() + "face.jpg");
        // This test never creates the local file at this path.
        parameters.setPath(app.getCacheDir() + "/face.jpg");
        final String[] result = new String[1];
        Throwable stop = null;
        try {
            OssUploader.INSTANCE.uploadFile(app, parameters, new UploadCallback() {
                @Override public void onSuccess(String url) { result[0] = url; }
                // The upload-specific callbacks forward to onSuccess and onFailure, so any outcome
                // would end up in result[0].
                @Override public void onUploadSuccess(String url) { onSuccess(url); }
                @Override public void onUploadFailed() { onFailure(); }
                @Override public void onFailure() { result[0] = "failed"; }
                @Override public void onFail() { }
                @Override public void onError() { }
            });
        } catch (Throwable t) {
            stop = t;
        }
        // no client yet: the STS request is built on the hidden server address ("" + path + timestamp)
        assertTrue(stop instanceof IllegalArgumentException);
        assertEquals("unnamed.RequestFactory.newEncodedPostRequest", MediaPickTest.whereItStopped(stop));
        // A null result[0] shows that no callback ran before the exception.
        assertEquals(null, result[0]);
    }
}
