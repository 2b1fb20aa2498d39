/*
 * Starts an HttpServer on a free loopback port before each test and points the DataSubmitManager
 * singleton at it, with a new cookie store and a user-agent interceptor. Requests of each
 * RequestVo kind then go through getDataFromServer. The server handler saves the cookie, user
 * agent, method and parameters of the latest request in volatile fields, so tests can check what
 * was sent. Recorder keeps either the parsed entity or the ErrorCode. request sets the relative
 * URL and waits in await, which idles the main looper until a result arrives or 10 seconds pass.
 * The server is stopped after each test.
 */
package com.melbebex.rock.net;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSONObject;
import com.melbebex.rock.net.callback.Callback;
import com.melbebex.rock.net.cookie.MutilDomainCookieStore;
import com.melbebex.rock.net.helper.ErrorCode;
import com.melbebex.rock.net.interceptor.UserAgentInterceptor;
import com.melbebex.rock.net.vo.DeleteRequestVo;
import com.melbebex.rock.net.vo.GetRequestVo;
import com.melbebex.rock.net.vo.PostRequestVo;
import com.melbebex.rock.net.vo.UploadFileRequestVo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * DataSubmitManager against a local server: /echo answers the request's parameters (the query,
 * or a POST's body) as a JSON object (/echo-list as a one-item array) and sets a session cookie;
 * /slow answers an empty object after a second; /boom, /gone and /broken answer 500, 404 and an
 * unparseable body.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSubmitManagerTest {

    /**
     * The class is public and static with getters and setters, so the response parser can build it
     * from the echoed JSON.
     */
    public static class Driver {
        private String name;
        private Integer age;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public Integer getAge() { return age; }
        public void setAge(Integer age) { this.age = age; }
    }

    /**
     * result holds the entity on success or the ErrorCode on failure, so tests tell the two apart
     * by type. Tests create anonymous subclasses, which keeps the type argument in the generic
     * superclass where it can be read at runtime.
     */
    static class Recorder<T> extends Callback<T> {
        /**
         * volatile, so the polling loop in await sees a value written on another thread.
         */
        volatile Object result;

        @Override
        public void onSucceed(T entity) { result = entity; }

        @Override
        public void onError(ErrorCode errorCode) { result = errorCode; }
    }

    private HttpServer server;
    private UserAgentInterceptor interceptor;
    /**
     * These fields are written on the server's handler thread and read on the test thread, so they
     * are volatile; each request overwrites them.
     */
    private volatile String lastCookie;
    private volatile String lastUserAgent;
    private volatile String lastMethod;
    private volatile String lastParams;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system choose a free port, which is read back when the host is set
        // below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                lastCookie = exchange.getRequestHeaders().getFirst("Cookie");
                lastUserAgent = exchange.getRequestHeaders().getFirst("User-Agent");
                String path = exchange.getRequestURI().getPath();
                lastMethod = exchange.getRequestMethod();
                // GET and DELETE parameters come from the raw query, and a POST's from its body;
                // the "\\A" delimiter makes the scanner return the whole body as one token.
                String params = !"POST".equals(lastMethod) ? exchange.getRequestURI().getRawQuery()
                        : new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
                lastParams = params;
                int code = 200;
                String body;
                if (path.startsWith("/echo")) {
                    JSONObject json = new JSONObject();
                    // Each pair is split on "=" and URL-decoded, so a value containing "&" or "="
                    // only arrives whole if the client encoded those characters.
                    for (String pair : params.split("&")) {
                        String[] kv = pair.split("=");
                        json.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
                    }
                    // /echo-list wraps the same object in a one-item array, so the List callback
                    // type is checked.
                    body = path.equals("/echo-list") ? "[" + json + "]" : json.toString();
                    // Only echo responses set the cookie, so a Cookie header on a later request
                    // must come from the client's cookie store.
                    exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=s1; Path=/");
                } else if (path.equals("/boom")) {
                    code = 500;
                    body = "服务器出错";
                } else if (path.equals("/slow")) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                    body = "{}";
                } else if (path.equals("/gone")) {
                    code = 404;
                    body = "gone";
                } else {
                    // Any other path, including /broken and /upload, gets truncated JSON that
                    // cannot be parsed.
                    body = "{\"name\":";
                }
                byte[] bytes = body.getBytes("UTF-8");
                // The body length is sent in advance, so the client reads a fixed-length response.
                exchange.sendResponseHeaders(code, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
        // The interceptor is kept so the User-Agent header the server received can be compared
        // with getUserAgent.
        interceptor = new UserAgentInterceptor(RuntimeEnvironment.getApplication(), "driver", "DriverApp");
        // MainApplication installs the app's ResponseParser; this test is about the default parsing.
        DataSubmitManager.getInstance().setResponseParser(null);
        // The singleton is set up again in each test with the new cookie store and the new server
        // port; requestUrl values are relative to this host.
        DataSubmitManager.getInstance()
                .init(RuntimeEnvironment.getApplication(), new MutilDomainCookieStore(), interceptor)
                .initHost("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Object request(String url, RequestVo requestVo, Recorder<?> callback) throws InterruptedException {
        // The relative path is joined to the host set in setUp.
        requestVo.requestUrl = url;
        DataSubmitManager.getInstance().getDataFromServer(requestVo, callback);
        return await(callback);
    }

    private static Object await(Recorder<?> callback) throws InterruptedException {
        // After 10 seconds the loop gives up and returns null, so a missing callback fails an
        // assertion rather than hanging. The main looper is idled on each pass so callbacks posted
        // to it run.
        long end = System.currentTimeMillis() + 10000;
        while (callback.result == null && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        return callback.result;
    }

    private static Driver driver() {
        Driver driver = new Driver();
        driver.setName("李四");
        driver.setAge(42);
        return driver;
    }

    @Test
    public void getAndFormPostParsedIntoTheCallbackTypeWithTheCookieSentBack() throws Exception {
        GetRequestVo get = new GetRequestVo();
        get.requestObject = driver();
        Driver got = (Driver) request("/echo", get, new Recorder<Driver>() {});
        assertEquals("李四", got.getName());
        assertEquals(Integer.valueOf(42), got.getAge());
        // The cookie store is new, so the first request sends no cookie; the echo response then
        // sets one, which the later POST sends back.
        assertNull(lastCookie);
        assertEquals(interceptor.getUserAgent(), lastUserAgent);

        PostRequestVo post = new PostRequestVo();
        post.requestObject = driver();
        // The cast is unchecked; the list items are Driver only if the parser used the callback's
        // type argument.
        List<Driver> posted = (List<Driver>) request("/echo-list", post, new Recorder<List<Driver>>() {});
        assertEquals("李四", posted.get(0).getName());
        assertEquals(Integer.valueOf(42), posted.get(0).getAge());
        assertEquals("JSESSIONID=s1", lastCookie);
    }

    @Test
    public void getAndDeleteSendTheirMethodAndEncodedParameters() throws Exception {
        Driver driver = driver();
        // A space, "&" and "=" in the name check the client's encoding: unencoded, they would
        // split the pair at the server and cut the name short.
        driver.setName("李 & 四=");
        GetRequestVo get = new GetRequestVo();
        get.requestObject = driver;
        assertEquals("李 & 四=", ((Driver) request("/echo", get, new Recorder<Driver>() {})).getName());

        DeleteRequestVo delete = new DeleteRequestVo();
        delete.requestObject = driver;
        assertEquals("李 & 四=", ((Driver) request("/echo", delete, new Recorder<Driver>() {})).getName());
        assertEquals("DELETE", lastMethod);
    }

    @Test
    public void anUploadSendsItsFieldsAsNamedParts() throws Exception {
        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), "png".getBytes("UTF-8"));
        UploadFileRequestVo upload = new UploadFileRequestVo();
        // The file is the request object and the map entries are extra fields; the server is
        // expected to receive a file part named "image" and a separate "kind" field.
        upload.requestObject = file;
        upload.requestDataMap = new HashMap<>();
        upload.requestDataMap.put("kind", "avatar");
        // The result is not checked; only the multipart body in lastParams matters.
        request("/upload", upload, new Recorder<Driver>() {});
        assertTrue(lastParams, lastParams.contains("name=\"image\"; filename=\"" + file.getName() + "\""));
        assertTrue(lastParams, lastParams.contains("Content-Disposition: form-data; name=\"kind\""));
    }

    @Test
    public void theUserAgentNamesAppAndDeviceWithoutPhoneStatePermission() {
        // With phone-state permission denied, the user agent must still start with the app name
        // and contain no "null" text.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setReadPhoneStatePermission(false);
        String userAgent = new UserAgentInterceptor(RuntimeEnvironment.getApplication(), "driver", "DriverApp").getUserAgent();
        assertTrue(userAgent, userAgent.startsWith("DriverApp/"));
        assertFalse(userAgent, userAgent.contains("null"));
    }

    @Test
    public void cancelCallWithTheUrlCancelsItsRequest() throws Exception {
        Recorder<Driver> callback = new Recorder<Driver>() {};
        GetRequestVo get = new GetRequestVo();
        get.requestUrl = "/slow";
        DataSubmitManager.getInstance().getDataFromServer(get, callback);
        // The call is cancelled by the same URL while the server is still waiting its one second,
        // and the callback is expected to receive REQUEST_ERROR.
        DataSubmitManager.getInstance().cancelCall("/slow");
        assertEquals(ErrorCode.REQUEST_ERROR, await(callback));
    }

    @Test
    public void errorsReachOnErrorWithTheirCode() throws Exception {
        // For a 500 response, the body text becomes the error message and the status becomes the
        // error code.
        ErrorCode serverError = (ErrorCode) request("/boom", new GetRequestVo(), new Recorder<Driver>() {});
        assertEquals(Integer.valueOf(500), serverError.getErrorCode());
        assertEquals("服务器出错", serverError.getErrorMessage());

        ErrorCode notFound = (ErrorCode) request("/gone", new GetRequestVo(), new Recorder<Driver>() {});
        assertEquals(Integer.valueOf(404), notFound.getErrorCode());

        ErrorCode unparseable = (ErrorCode) request("/broken", new GetRequestVo(), new Recorder<Driver>() {});
        // A 200 response with broken JSON is reported as the PARSE_ERROR constant.
        assertEquals(ErrorCode.PARSE_ERROR, unparseable);
    }
}
