// Stand-in backend (stubs/backend): stands in for the driver API server and the message service
// the app talks to, which cannot be had here.
package com.melbebex.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in backend: stands in for the driver API server and the message service the app talks to.
 * Both run on the host and ports of backend.properties and answer from the data files beside it
 * (versions.json, users.json, groups.json and the file a version's downloadUrl names).
 * Driver API: the version check, the location upload (posted points are kept and printed) and the
 * download. POST /push hands a message to the message service, as the real backend does.
 */
public class StubBackend {

    public static final String VERSION_PATH = "/driver-api/driver_api/driver_api_app_versions/get_last_app_version/";
    public static final String LOCATION_PATH = "/driver-api/driver/api/add/location";

    private static StubBackend running;

    public final String host;
    public final int apiPort;
    public final int msgPort;
    public final File dataDir;
    /** app code -> {versionCode, mustUpdate, updateInfo, downloadUrl} */
    public final JSONObject versions;
    /** {token, userId, name} */
    public final JSONArray users;
    /** {groupId, groupName, adminUserId, adminUserName, slogan, desc, members} */
    public final JSONArray groups;
    /** the points the location upload stored, one map a point */
    public final List<Map<String, String>> locations = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /** "METHOD path cookie" of every API request */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private HttpServer api;
    private MessageService messageService;

    public StubBackend(File settingsFile) throws IOException {
        Properties settings = new Properties();
        InputStream in = new FileInputStream(settingsFile);
        try {
            settings.load(in);
        } finally {
            in.close();
        }
        host = settings.getProperty("host", "127.0.0.1");
        apiPort = Integer.parseInt(settings.getProperty("api.port"));
        msgPort = Integer.parseInt(settings.getProperty("msg.port"));
        dataDir = settingsFile.getAbsoluteFile().getParentFile();
        versions = JSON.parseObject(read("versions.json"));
        users = JSON.parseArray(read("users.json"));
        groups = JSON.parseArray(read("groups.json"));
    }

    /** The backend of stubs/backend/backend.properties (or -Dbackend.settings), started once. */
    public static synchronized StubBackend startOnce() throws Exception {
        if (running == null) {
            StubBackend backend = new StubBackend(new File(System.getProperty("backend.settings", "stubs/backend/backend.properties")));
            backend.start();
            running = backend;
        }
        return running;
    }

    public static void main(String[] args) throws Exception {
        StubBackend backend = startOnce();
        System.out.println("[backend] stand-in backend running; driver API " + backend.apiUrl()
                + ", message service " + backend.msgUrl() + " (Ctrl-C stops it)");
    }

    public String apiUrl() {
        return "http://" + host + ":" + apiPort;
    }

    public String msgUrl() {
        return "http://" + host + ":" + msgPort;
    }

    public MessageService getMessageService() {
        return messageService;
    }

    public void start() throws IOException {
        messageService = new MessageService(this);
        messageService.start();
        api = HttpServer.create(new InetSocketAddress(host, apiPort), 0);
        api.createContext("/", this::handle);
        api.start();
    }

    public void stop() {
        api.stop(0);
        messageService.stop();
    }

    public JSONObject userByToken(String token) {
        for (int i = 0; token != null && i < users.size(); i++) {
            if (token.equals(users.getJSONObject(i).getString("token"))) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    public JSONObject userById(String userId) {
        for (int i = 0; i < users.size(); i++) {
            if (users.getJSONObject(i).getString("userId").equals(userId)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    public JSONObject groupById(String groupId) {
        for (int i = 0; i < groups.size(); i++) {
            if (groups.getJSONObject(i).getString("groupId").equals(groupId)) {
                return groups.getJSONObject(i);
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        requests.add(exchange.getRequestMethod() + " " + path + " " + cookie);
        System.out.println("[backend] " + exchange.getRequestMethod() + " " + path + " cookie=" + cookie
                + " user-agent=" + new String(String.valueOf(exchange.getRequestHeaders().getFirst("User-Agent")).getBytes("ISO-8859-1"), "UTF-8"));
        try {
            if (path.startsWith(VERSION_PATH)) {
                JSONObject version = versions.getJSONObject(path.substring(VERSION_PATH.length()));
                if (version == null) {
                    answer(exchange, 404, "no app version for this app code");
                } else {
                    JSONObject content = (JSONObject) version.clone();
                    if (content.getString("downloadUrl").startsWith("/")) {
                        content.put("downloadUrl", apiUrl() + content.getString("downloadUrl"));
                    }
                    answer(exchange, 200, content);
                }
            } else if (path.equals(LOCATION_PATH) && "POST".equals(exchange.getRequestMethod())) {
                addLocations(exchange, cookie);
            } else if (path.startsWith("/download/") && new File(dataDir, path.substring(10)).isFile()) {
                byte[] file = Files.readAllBytes(new File(dataDir, path.substring(10)).toPath());
                exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                send(exchange, file);
            } else if (path.equals("/push") && "POST".equals(exchange.getRequestMethod())) {
                String messageId = messageService.push(JSON.parseObject(new String(body(exchange), "UTF-8")));
                if (messageId == null) {
                    answer(exchange, 404, "user not connected");
                } else {
                    answer(exchange, 200, messageId);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer(exchange, 500, String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    /** The form holds one comma-joined list a field (longitude=a,b&latitude=c,d...), one entry a point. */
    private void addLocations(HttpExchange exchange, String cookie) throws IOException {
        JSONObject user = userByToken(sessionId(cookie));
        if (user == null) {
            answer(exchange, 401, "not signed in");
            return;
        }
        Map<String, String[]> form = new HashMap<String, String[]>();
        for (String pair : new String(body(exchange), "UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8").split(",", -1));
            }
        }
        int count = form.containsKey("longitude") ? form.get("longitude").length : 0;
        for (int i = 0; i < count; i++) {
            Map<String, String> point = new HashMap<String, String>();
            point.put("userId", user.getString("userId"));
            for (Map.Entry<String, String[]> field : form.entrySet()) {
                String[] values = field.getValue();
                point.put(field.getKey(), values.length == count ? values[i] : values[0]);
            }
            locations.add(point);
            System.out.println("[backend] location stored " + point);
        }
        JSONObject content = new JSONObject();
        content.put("result", true);
        answer(exchange, 200, content);
    }

    private static String sessionId(String cookie) {
        for (String part : cookie == null ? new String[0] : cookie.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals("JSESSIONID")) {
                return pair[1];
            }
        }
        return null;
    }

    /** {"code":200,"content":...}; an error carries its message as content. */
    private void answer(HttpExchange exchange, int code, Object content) throws IOException {
        JSONObject body = new JSONObject();
        body.put("code", code);
        body.put("content", content);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        send(exchange, body.toJSONString().getBytes("UTF-8"));
    }

    private static void send(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), "UTF-8");
    }
}
