package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;
import com.blankj.utilcode.util.Utils;
import com.brimelor.base.ad.AdStateEnum;
import com.brimelor.base.ad.AdTag;
import com.google.protobuf.ByteString;
import com.google.protobuf.DynamicMessage;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;
import com.talratra.guang.adsource.AdSourcesTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's init registers its internal services (ServiceLocator): an ad position's load, which stopped on the missing
 * AnalyticsService at its first statistics report, now sends its position-config request with the device header the
 * service answers, and the request's failure reaches the caller. MMKV as in InnerBuyTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = AdSourcesTest.EmptyMmkv.class,
        instrumentedPackages = "com.tencent.mmkv")
public class SdkServicesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        requestQueue().set(null, null);
    }

    private static Field requestQueue() throws Exception {
        Field queue = AppInfo.class.getDeclaredField("requestQueue");
        queue.setAccessible(true);
        return queue;
    }

    @Test
    public void afterSdkInitAnAdLoadSendsItsConfigRequestWithTheServiceDeviceHeaderAndItsFailureReachesTheCaller() throws Exception {
        Utils.init(app); // as the app's start does; the SDK's init reads its default positions on a worker thread
        // the app's shared request queue keeps what the framework hands it (Volley's own network needs Apache HTTP)
        List<Request<?>> sent = new ArrayList<>();
        requestQueue().set(null, new RequestQueue(new NoCache(), request -> { throw new VolleyError(); }) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                sent.add(request);
                return request;
            }
        });
        AdConfigManager.init(app, AdRequestConfig.builder().setAppId("app-7").build());

        // MakingAct's ad (AD_55001): AdLoader2 -> AdLoadManager2 (statistics report) -> PositionConfigManager
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        AdConfig adConfig = new AdConfig();
        adConfig.setContainer(container);
        List<String> seen = new ArrayList<>();
        AdLoader2 ad = new AdLoader2.Builder(AdTag.AD_55001).enableShowOnLoad().setAdContainer(adConfig)
                .setListener(new AdListenerAdapter() {
                    @Override
                    public void onAdFailed(AdLoader2 ad) {
                        seen.add("failed");
                    }
                }).build();
        ad.loadAd(activity);
        ShadowLooper.idleMainLooper();

        // one request: the position config (protobuf) to the hidden address; its header is the device info that
        // DeviceInfoCollector builds from the registered AnalyticsService. Its keys are hidden, so the entries
        // share one key and the last one stays: the purchase-status sync time, 0 as none has happened
        assertEquals(1, sent.size());
        assertTrue(sent.get(0) instanceof ProtoRequest.ProtoBytesRequest);
        assertEquals("{\"\":0}", sent.get(0).getHeaders().get(""));
        assertEquals(DeviceInfoCollector.buildDeviceInfoJson(app).toString(), sent.get(0).getHeaders().get(""));

        // no server answers: the failure goes back through PositionConfigManager to the caller, the ad stays hidden
        sent.get(0).deliverError(new VolleyError("no server"));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("failed"), seen);
        assertEquals(AdStateEnum.LOAD_FAILED, ad.getState());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void aProtoRequestWithCacheEnabledReadsTheServersWrappedAnswer() throws Exception {
        requestQueue().set(null, new RequestQueue(new NoCache(), request -> { throw new VolleyError(); }));
        DynamicMessage message = KuaiShouS2SBiddingBean.newReq("token-1", "pos-2", 500L);
        List<Object> received = new ArrayList<>();
        ProtoRequest<?> request = (ProtoRequest<?>) ProtoRequest.create(app, message.getDefaultInstanceForType())
                .enableCache().withMessage(message).setUrl("http://localhost/bid").setListener(received::add).build();
        // the server wraps its answer in NetProtobuf.Response: code 0 (left out) and data, field 3 (tag 26)
        byte[] answer = ByteString.copyFrom(new byte[]{26, (byte) message.getSerializedSize()})
                .concat(message.toByteString()).toByteArray();
        Request<?> sent = request.createRequest("", new JSONObject());
        ((ProtoRequest.ProtoBytesRequest<?>) sent).deliverResponse(answer);
        assertEquals(List.of(message), received);
    }
}
