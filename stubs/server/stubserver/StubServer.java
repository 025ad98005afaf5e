// Stand-in for the app's REST backend, which can't be had: a small HTTP server on 127.0.0.1 that
// answers the endpoints the app calls, in the {code, message, data} envelope, from data held in
// memory and seeded from seed.json beside this file. Every answer is computed from that data and
// the request; what a call saves or changes shows in later answers.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** Envelope codes, as the app's BasicResp reads them. */
    public static final int OK = 200;
    public static final int BAD_REQUEST = 400;
    public static final int UNAUTHORIZED = 401;

    private final HttpServer http;
    private final AtomicInteger inFlight = new AtomicInteger();
    private final List<Route> routes = new ArrayList<>();
    public final Store store;

    private StubServer(Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        Endpoints.register(this);
    }

    /** Starts on a free port of 127.0.0.1 with a fresh copy of the seed data. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer(Store.seed());
        server.http.start();
        server.startObjectStore();
        return server;
    }

    /** The photos the app uploaded to the object store, by object name. */
    public final Map<String, byte[]> objects = new java.util.concurrent.ConcurrentHashMap<>();
    private java.net.ServerSocket objectStore;

    /**
     * The object store that OssUploader names. The host routes that name through this proxy on
     * 127.0.0.1 (a JVM proxy setting); behind the CONNECT it answers TLS with the certificate the
     * build made (stubserver.keystore), which the JVM trusts, and keeps each PUT object.
     */
    private void startObjectStore() throws IOException {
        String keystore = System.getProperty("stubserver.keystore");
        if (keystore == null) {
            return;
        }
        javax.net.ssl.SSLSocketFactory tls;
        try {
            java.security.KeyStore ks = java.security.KeyStore.getInstance("PKCS12");
            try (InputStream in = new java.io.FileInputStream(keystore)) {
                ks.load(in, "stubserver".toCharArray());
            }
            javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance("SunX509");
            kmf.init(ks, "stubserver".toCharArray());
            javax.net.ssl.SSLContext context = javax.net.ssl.SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            tls = context.getSocketFactory();
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        objectStore = new java.net.ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!objectStore.isClosed()) {
                try {
                    java.net.Socket socket = objectStore.accept();
                    Thread t = new Thread(() -> tunnel(socket, tls), "stub-object-store");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "stub-object-store");
        accept.setDaemon(true);
        accept.start();
    }

    /** The port of the object store's proxy, or 0 when there is none. */
    public int objectStorePort() {
        return objectStore == null ? 0 : objectStore.getLocalPort();
    }

    private void tunnel(java.net.Socket socket, javax.net.ssl.SSLSocketFactory tls) {
        inFlight.incrementAndGet();
        try (java.net.Socket plain = socket) {
            java.io.DataInputStream in = new java.io.DataInputStream(plain.getInputStream());
            String connect = readLine(in);
            while (!readLine(in).isEmpty()) {
                // the proxy request's headers
            }
            OutputStream out = plain.getOutputStream();
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            String host = connect.split(" ")[1].split(":")[0];
            javax.net.ssl.SSLSocket secure = (javax.net.ssl.SSLSocket) tls.createSocket(plain, host, 443, false);
            secure.setUseClientMode(false);
            java.io.DataInputStream sin = new java.io.DataInputStream(secure.getInputStream());
            String request = readLine(sin);
            int length = 0;
            for (String h = readLine(sin); !h.isEmpty(); h = readLine(sin)) {
                if (h.toLowerCase().startsWith("content-length:")) {
                    length = Integer.parseInt(h.substring(15).trim());
                }
            }
            byte[] body = new byte[length];
            sin.readFully(body);
            String[] parts = request.split(" ");
            if ("PUT".equals(parts[0])) {
                objects.put(parts[1], body);
            }
            OutputStream sout = secure.getOutputStream();
            sout.write(("HTTP/1.1 200 OK\r\nETag: \"" + Integer.toHexString(java.util.Arrays.hashCode(body))
                    + "\"\r\nx-oss-request-id: " + Store.newToken() + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.US_ASCII));
            sout.flush();
            secure.close();
        } catch (IOException | RuntimeException e) {
            System.out.println("[stub] object store: " + e);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private static String readLine(java.io.DataInputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public int inFlight() {
        return inFlight.get();
    }

    public void stop() {
        http.stop(0);
        if (objectStore != null) {
            try {
                objectStore.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    // ---------------------------------------------------------------- routing

    public interface Handler {
        Object handle(Call call);
    }

    private static class Route {
        final String method;
        final Pattern path;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.open = open;
            this.handler = handler;
        }
    }

    /** An endpoint that needs a logged-in user; path is a regex, its groups reach call.group(n). */
    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** An endpoint that anyone may call (login, codes, registration). */
    public void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    /** A failed answer: the envelope carries the code and message. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static Fail fail(String message) {
        return new Fail(BAD_REQUEST, message);
    }

    /** A successful answer whose envelope carries a message of its own. */
    public static class Said {
        final Object data;
        final String message;

        Said(Object data, String message) {
            this.data = data;
            this.message = message;
        }
    }

    public static Said said(String message, Object data) {
        return new Said(data, message);
    }

    private void handle(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            Call call = new Call(ex, this);
            JSONObject envelope = new JSONObject(true);
            try {
                Object data = dispatch(call);
                if (data instanceof byte[]) {
                    // a file the app downloads: its bytes as they are
                    ex.sendResponseHeaders(200, ((byte[]) data).length);
                    try (OutputStream os = ex.getResponseBody()) {
                        os.write((byte[]) data);
                    }
                    return;
                }
                envelope.put("code", OK);
                envelope.put("message", data instanceof Said ? ((Said) data).message : "success");
                envelope.put("data", data instanceof Said ? ((Said) data).data : data);
            } catch (Fail f) {
                envelope.put("code", f.code);
                envelope.put("message", f.getMessage());
                envelope.put("data", null);
            }
            byte[] out = JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue,
                    SerializerFeature.DisableCircularReferenceDetect)
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
            inFlight.decrementAndGet();
        }
    }

    private Object dispatch(Call call) {
        for (Route r : routes) {
            if (!r.method.equals(call.method)) {
                continue;
            }
            Matcher m = r.path.matcher(call.path);
            if (!m.matches()) {
                continue;
            }
            call.matcher = m;
            if (!r.open && call.user() == null) {
                throw new Fail(UNAUTHORIZED, "登录已失效，请重新登录");
            }
            return r.handler.handle(call);
        }
        throw new Fail(404, "no such endpoint: " + call.method + " " + call.path);
    }

    // ---------------------------------------------------------------- one request

    public static class Call {
        public final String method;
        public final String path;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final HttpExchange ex;
        private final StubServer server;
        private Object body;
        Matcher matcher;

        Call(HttpExchange ex, StubServer server) throws IOException {
            this.ex = ex;
            this.server = server;
            this.method = ex.getRequestMethod();
            // a path the app writes with a leading "/" arrives as "//api/...", which reads as a host
            java.net.URI uri = ex.getRequestURI();
            String p = (uri.getRawAuthority() != null ? uri.getRawAuthority() : "") + uri.getRawPath();
            this.path = URLDecoder.decode(p.replaceFirst("^/+", ""), "UTF-8");
            parseForm(ex.getRequestURI().getRawQuery());
            String text = read(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (!text.isEmpty()) {
                if (type != null && type.contains("x-www-form-urlencoded")) {
                    parseForm(text);
                } else {
                    body = JSON.parse(text);
                }
            }
        }

        private void parseForm(String raw) throws IOException {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(k, v);
            }
        }

        private static String read(InputStream in) throws IOException {
            return new String(bytes(in), StandardCharsets.UTF_8);
        }

        static byte[] bytes(InputStream in) throws IOException {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0) {
                buf.write(b, 0, n);
            }
            return buf.toByteArray();
        }

        public String group(int n) {
            return matcher.group(n);
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The JSON body as an object (empty when there is none or it is not an object). */
        public JSONObject body() {
            return body instanceof JSONObject ? (JSONObject) body : new JSONObject();
        }

        /** A parameter from the query or form, else from the JSON body; null when absent. */
        public String param(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            Object v = body().get(name);
            return v == null ? null : v.toString();
        }

        /** A parameter the endpoint can't do without: its absence fails the call. */
        public String need(String name) {
            String v = param(name);
            if (v == null || v.trim().isEmpty()) {
                throw fail("缺少参数 " + name);
            }
            return v;
        }

        public int intParam(String name, int dflt) {
            String v = param(name);
            return v == null || v.isEmpty() ? dflt : Integer.parseInt(v);
        }

        /** The user whose token the request carries, or null. */
        public JSONObject user() {
            return server.store.userByToken(Endpoints.tokenOf(this));
        }

        public Store store() {
            return server.store;
        }
    }

    /** One page of a list: page_index from 1 and page_size, as ReqBasicList sends them. */
    public static JSONArray page(JSONArray all, Call call) {
        int page = call.intParam("page_index", call.intParam("page", 1));
        int size = call.intParam("page_size", call.intParam("size", 20));
        JSONArray out = new JSONArray();
        for (int i = Math.max(0, (page - 1) * size); i < all.size() && out.size() < size; i++) {
            out.add(all.get(i));
        }
        return out;
    }
}
