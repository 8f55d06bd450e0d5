package com.velriro.baflibrary.networkpackge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A request through MAFMobileRequest reaches the success or the fail listener as the server's
 * envelope and the connection decide.
 */
@RunWith(RobolectricTestRunner.class)
public class MAFMobileRequestTest {

    private MockWebServer server;
    private final String[] outcome = new String[3];

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        MAFApiManager.initApiManager(server.url("/").toString(), false);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void post(String url) throws InterruptedException {
        MAFMobileRequest.postJsonRequest(url, Collections.singletonMap("mobile", "13800000000"),
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String status, String msg, Object result) {
                        outcome[0] = "success:" + status;
                        outcome[1] = msg;
                        outcome[2] = String.valueOf(result);
                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int code, String msg) {
                        outcome[0] = "fail:" + code;
                        outcome[1] = msg;
                    }
                }, null);
        for (int i = 0; i < 500 && outcome[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void successEnvelopeReachesTheSuccessListenerWithItsResult() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":1,\"msg\":\"ok\",\"result\":{\"user_id\":\"7\"}}"));
        post(server.url("/index.php?m=Home&c=api.User&a=userInfo").toString());

        assertEquals("success:1", outcome[0]);
        assertEquals("ok", outcome[1]);
        assertEquals("{\"user_id\":\"7\"}", outcome[2]);
        RecordedRequest request = server.takeRequest();
        assertEquals("mobile=13800000000", request.getBody().readUtf8());
        assertEquals("1", request.getHeader("is-app"));
    }

    @Test
    public void theRequestSendsTheParametersAsTheyWereWhenItWasMade() throws Exception {
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            server.enqueue(new MockResponse().setBody("{\"status\":1,\"msg\":\"ok\"}"));
            Map<String, String> params = new HashMap<String, String>();
            params.put("cart_num", "2");
            MAFMobileRequest.postJsonRequest(server.url("/index.php").toString(), params, null, null, null);
            // The presenters reuse one map: the next request's keys replace these at once.
            params.clear();
            io.triggerActions();
            assertEquals("cart_num=2", server.takeRequest().getBody().readUtf8());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void failureStatusReachesTheFailListenerWithItsCode() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":-999,\"msg\":\"账号在其他设备登录\",\"result\":null}"));
        post(server.url("/index.php?m=Home&c=api.User&a=userInfo").toString());

        assertEquals("fail:-999", outcome[0]);
        assertEquals("账号在其他设备登录", outcome[1]);
    }

    @Test
    public void malformedAnswerIsAParseFailure() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":1,\"result\":"));
        post(server.url("/index.php").toString());

        assertEquals("fail:-1", outcome[0]);

        // Valid JSON without a status is a parse failure too.
        outcome[0] = null;
        server.enqueue(new MockResponse().setBody("{\"msg\":\"ok\"}"));
        post(server.url("/index.php").toString());
        assertEquals("fail:-1", outcome[0]);
    }

    @Test
    public void unreachableServerReachesTheFailListener() throws Exception {
        String url = server.url("/index.php").toString();
        server.shutdown();
        post(url);

        assertTrue(outcome[0], outcome[0].startsWith("fail:"));
    }
}
