/*
 * Stand-in for the app's backend servers (the gl, en, zc and wx hosts that api/ApiUtils names) and
 * for the Tencent map web service. A small HTTP server on 127.0.0.1 (JDK HttpServer + Gson) that
 * routes on the path alone and computes every reply from its state (State, seeded from seed.json)
 * and the request. Replies are {code, message, data} (with msg on the wx host); data goes
 * out AES-encrypted for every path that OkGoCallBack does not treat as plain. Pushes go out through
 * the Getui stand-in. The paths under /stand-in/ play the driver's and the operator's side.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.igexin.sdk.PushManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {

    /** Key and IV text, as OkGoCallBack hands them to AesCoreUtil.aesDecrypt. */
    private static final String AES_KEY = "AES_KEY_PLACEHOLDER";

    /** How a route's reply is wrapped. */
    enum Kind {
        /** {code, message, data}, data encrypted. */
        ENC,
        /** {code, message, data}, data as plain JSON (OkGoCallBack's plain list). */
        PLAIN,
        /** wx host: {code, msg, data} (message too, for the cancel reply read as EmptyBean), data encrypted. */
        WX_ENC,
        /** wx host: as WX_ENC, data plain. */
        WX_PLAIN,
        /** the handler's object is the whole reply (Tencent web service, stand-in paths). */
        RAW
    }

    interface Handler {
        Object handle(Call c);
    }

    /** A refused request: code and message of the reply. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its parameters, the caller (for token paths) and the pushes it causes. */
    static final class Call {
        final BackendServer server;
        final State state;
        final Map<String, String> params;
        State.User user;
        String message = "成功";
        final List<Object[]> pushes = new ArrayList<>();

        Call(BackendServer server, Map<String, String> params) {
            this.server = server;
            this.state = server.state;
            this.params = params;
        }

        String text(String k) {
            String v = params.get(k);
            return v == null ? "" : v;
        }

        String req(String k) {
            String v = text(k);
            if (v.isEmpty()) {
                throw new Fail(1, "缺少参数" + k);
            }
            return v;
        }

        double number(String k) {
            try {
                return Double.parseDouble(req(k));
            } catch (NumberFormatException e) {
                throw new Fail(1, "参数" + k + "有误");
            }
        }

        int intNumber(String k) {
            return (int) number(k);
        }

        long longNumber(String k) {
            return (long) number(k);
        }

        /** A push to the client id that user bound; sent once the reply has gone out. */
        void push(State.User to, String type, String title, String description, Object data) {
            if (to != null && to.cId != null) {
                pushes.add(new Object[]{to.cId, map("type", type, "title", title, "description", description, "data", data)});
            }
        }
    }

    private static final class Route {
        final Kind kind;
        final boolean token;
        final Handler handler;

        Route(Kind kind, boolean token, Handler handler) {
            this.kind = kind;
            this.token = token;
            this.handler = handler;
        }
    }

    final State state;
    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();

    private BackendServer(int port) throws IOException {
        state = State.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        AccountRoutes.register(this);
        ApplyRoutes.register(this);
        OrderRoutes.register(this);
        SecurityRoutes.register(this);
        MapRoutes.register(this);
    }

    /** Starts the server on 127.0.0.1 and the given port (0 = a free one). */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot start: " + e, e);
        }
    }

    /** E.g. http://127.0.0.1:41234 */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code sent to that phone (what the console showed), or null. */
    public String lastCode(String phone) {
        synchronized (state) {
            return state.codes.get(phone);
        }
    }

    /** An order as the server holds it, as JSON text ("null" when there is none). */
    public String order(int id) {
        synchronized (state) {
            return gson.toJson(state.order(id));
        }
    }

    /** The enterprise's balance as the server holds it. */
    public double enterpriseMoney() {
        synchronized (state) {
            return state.enterprise.money;
        }
    }

    void route(String path, Kind kind, boolean token, Handler handler) {
        routes.put(path, new Route(kind, token, handler));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            // Routes on the path alone: "//enterprise/..." and a trailing slash name the same route.
            // (taken from the raw target, as URI reads "//enterprise/..." as a host)
            String target = ex.getRequestURI().toString();
            int q = target.indexOf('?');
            String path = (q < 0 ? target : target.substring(0, q)).replaceFirst("^[a-zA-Z]+://[^/]*", "").replaceAll("/+", "/");
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            if (path.startsWith("/stand-in/download/")) {
                download(ex, path.substring("/stand-in/download/".length()));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "{\"code\":404,\"message\":\"no such path\"}");
                return;
            }
            Map<String, String> params = new HashMap<>();
            parse(q < 0 ? null : target.substring(q + 1), params);
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            }
            Call call = new Call(this, params);
            String body;
            synchronized (state) {
                body = reply(route, call);
            }
            send(ex, 200, body);
            for (Object[] push : call.pushes) {
                PushManager.deliver((String) push[0], gson.toJson(push[1]).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, gson.toJson(map("code", 500, "message", String.valueOf(e))));
        }
    }

    private String reply(Route route, Call call) {
        boolean wx = route.kind == Kind.WX_ENC || route.kind == Kind.WX_PLAIN;
        Map<String, Object> out = new LinkedHashMap<>();
        Object data;
        try {
            if (route.token) {
                call.user = state.userByToken(call.params.get("token"));
                if (call.user == null) {
                    throw new Fail(-2, "登录已失效，请重新登录");
                }
            }
            data = route.handler.handle(call);
            if (route.kind == Kind.RAW) {
                return gson.toJson(data);
            }
            out.put("code", 0);
        } catch (Fail f) {
            call.pushes.clear();
            if (route.kind == Kind.RAW) {
                return gson.toJson(map("status", f.code, "code", f.code, "message", f.getMessage()));
            }
            out.put("code", f.code);
            call.message = f.getMessage();
            data = null;
        }
        if (wx) {
            out.put("msg", call.message);
        }
        // the wx cancel reply is read as EmptyBean (message), the other wx replies as msg
        out.put("message", call.message);
        boolean enc = route.kind == Kind.ENC || route.kind == Kind.WX_ENC;
        out.put("data", data == null ? null : enc ? encrypt(gson.toJson(data)) : data);
        return gson.toJson(out);
    }

    /** AES/CBC/PKCS5Padding, key and IV = the UTF-8 key text cut or zero-padded to 16 bytes, Base64. */
    static String encrypt(String json) {
        try {
            byte[] key = Arrays.copyOf(AES_KEY.getBytes(StandardCharsets.UTF_8), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The file a version's download URL names: a stand-in package, made from its name. */
    private void download(HttpExchange ex, String name) throws IOException {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < 64 * 1024) {
            sb.append("stand-in package ").append(name).append('\n');
        }
        byte[] bytes = sb.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                into.put(k, v);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
