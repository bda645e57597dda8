/*
 * Robolectric tests of HttpConnect's request helpers, each asserting what the helpers leave in a
 * GetLogininfo or return as text. They cover a JSON answer filling the info, myPost returning the
 * body or one of HttpConnect's failure constants, a missing network stopping the request before it
 * is sent, and a non-JSON page. Only the last test brings its own server. It serves a local
 * HttpServer page and points a GetLogininfo subclass at it by overriding getUrl. The others rely
 * on whatever answers at the app's configured hosts.
 */
package com.brivotra.myhttp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.brivotra.info.GetLogininfo;
import com.httpApi.ConstString;
import com.pridania.app.AppApplication;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpConnectTest {

    @Test
    public void postStringRequestNoSendsAndReadsPlainJson() {
        GetLogininfo info = new GetLogininfo();
        // The call returns nothing the test uses; success shows only as erroCode 0 and the
        // register_phone value "1" read from the answer.
        HttpConnect.postStringRequest_No(info);
        assertEquals(0, info.erroCode);
        assertEquals("1", info.getRegister_phone());
    }

    @Test
    public void myPostSendsFormFieldsAndAnswersCodesOnFailure() throws Exception {
        Map<String, String> fields = new HashMap<String, String>();
        fields.put("fid", "17");
        // The reply is parsed before any assertion, so a reply that is not JSON fails this test
        // with a JSONException rather than an assertion error.
        JSONObject answer = new JSONObject(HttpConnect.myPost(ConstString.CommonIP + "post", fields));
        assertEquals("求助", answer.getJSONObject("threadtypes").getJSONArray("types").getJSONObject(0).getString("name"));

        // The two failing URLs are expected to give different constants: the first gives
        // connect_limit, and localhost port 1, which normally has no listener, gives
        // connect_error.
        assertEquals(HttpConnect.connect_limit, HttpConnect.myPost("http://bbs.example/missing", new HashMap<String, String>()));
        assertEquals(HttpConnect.connect_error, HttpConnect.myPost("http://localhost:1/", new HashMap<String, String>()));
    }

    @Test
    public void withoutNetworkNothingIsSentAndErroCodeIsThree() {
        ConnectivityManager cm = (ConnectivityManager) AppApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network in the Robolectric shadow makes the app's connectivity
        // lookup see no network for the rest of this test.
        shadowOf(cm).setActiveNetworkInfo(null);
        GetLogininfo info = new GetLogininfo();
        // The empty string, erroCode 3 and a register_phone still null together show that no
        // answer was read into the info.
        assertEquals("", HttpConnect.postStringRequest(info));
        assertEquals(3, info.erroCode);
        assertEquals(null, info.getRegister_phone());
    }

    @Test
    public void anAnswerThatIsNotJsonGivesErroCodeOne() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from getAddress when the
        // URL is built.
        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        page.createContext("/", exchange -> {
            byte[] body = "<html>维护中</html>".getBytes("UTF-8");
            // The status is 200, so the erroCode 1 expected below comes from the body not parsing
            // as JSON, not from an HTTP error.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        page.start();
        try {
            String url = "http://localhost:" + page.getAddress().getPort() + "/";
            // The anonymous subclass changes only the URL, so both request methods below go to the
            // local page.
            GetLogininfo plain = new GetLogininfo() {
                @Override
                public String getUrl() {
                    return url;
                }
            };
            HttpConnect.postStringRequest_No(plain);
            assertEquals(1, plain.erroCode);

            // The overload with an extra int argument is expected to classify the same page in the
            // same way.
            HttpConnect.postStringRequest(plain, 5000);
            assertEquals(1, plain.erroCode);
        } finally {
            // Stopping in finally frees the port even when an assertion above fails.
            page.stop(0);
        }
    }
}
