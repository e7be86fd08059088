/*
 * Stand-in of the shop's server (test code, not part of the app). It listens on 127.0.0.1 and is the
 * JVM's http and https proxy in tests, so the app's requests to its fixed *.example hosts arrive here
 * unchanged: absolute-URI requests for http, CONNECT tunnels for https (TLS with the keytool
 * certificate at system property standin.keystore). It answers the API (Api), the uploads (Uploads), the
 * web pages (WebPages), pictures (Images) and the app's APK (Downloads) from in-memory state (ShopState)
 * seeded from shop-seed.json.
 */
package cn.valdetix.liaoning.server;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class ShopServer implements Closeable {

    private final ServerSocket listener;
    private final SSLContext tls;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "shop-server");
        t.setDaemon(true);
        return t;
    });
    private final Api api = new Api();
    private volatile ShopState state = ShopState.seeded();
    private volatile long lastServed = System.nanoTime();
    /** One line per request answered: scheme, method, host, path, act, HTTP code, the reply's start. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());

    public ShopServer() throws IOException, GeneralSecurityException {
        tls = tls(System.getProperty("standin.keystore"));
        listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        pool.submit(() -> {
            while (!listener.isClosed()) {
                try {
                    Socket s = listener.accept();
                    pool.submit(() -> serve(s));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    public int port() {
        return listener.getLocalPort();
    }

    public ShopState state() {
        return state;
    }

    /** Back to the seed: a fresh shop with no sessions. */
    public void reset() {
        state = ShopState.seeded();
    }

    /** The nanoTime of the last answer. */
    public long lastServed() {
        return lastServed;
    }

    private static SSLContext tls(String keystore) throws IOException, GeneralSecurityException {
        char[] password = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, password);
        // Under Robolectric Conscrypt is provider #1 and SunJSSE fails to initialise in the same JVM.
        String provider = Security.getProvider("Conscrypt") != null ? "Conscrypt" : "SunJSSE";
        SSLContext context = SSLContext.getInstance("TLS", provider);
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void serve(Socket s) {
        try (Socket sock = s) {
            sock.setSoTimeout(15_000);
            InputStream in = sock.getInputStream();   // unbuffered: nothing read past the CONNECT headers
            HttpRequest r = HttpRequest.read(in);
            if (r == null) {
                return;
            }
            if ("CONNECT".equals(r.method)) {
                OutputStream out = sock.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(sock, r.host, sock.getPort(), true);
                ssl.setUseClientMode(false);
                HttpRequest inner = HttpRequest.read(ssl.getInputStream());
                if (inner != null) {
                    if (inner.host == null) {
                        inner.host = r.host;
                    }
                    inner.https = true;
                    answer(inner).write(ssl.getOutputStream());
                }
                ssl.close();
            } else {
                answer(r).write(sock.getOutputStream());
            }
        } catch (IOException e) {
            System.err.println("[shop-server] " + e);
        }
    }

    private HttpReply answer(HttpRequest r) {
        HttpReply reply;
        try {
            if (r.path.equals("/webView.api.php")) {
                reply = WebPages.page(state, r);
            } else if (r.path.equals(CartActs.ALIPAY_NOTIFY)) {
                reply = CartActs.alipayNotify(state, r);
            } else if (Uploads.isUpload(r)) {
                reply = HttpReply.json(Uploads.answer(state, r));
            } else if (r.path.equals(BalanceActs.NOTIFY_PATH)) {
                reply = new HttpReply(200, "text/plain; charset=utf-8", BalanceActs.notice(state, r.form()).getBytes(StandardCharsets.UTF_8));
            } else if (r.path.endsWith(".api.php")) {
                reply = HttpReply.json(api.answer(state, r));
            } else if (state.uploads.containsKey(r.path)) {
                reply = HttpReply.png(state.uploads.get(r.path));
            } else if (r.path.endsWith(".apk")) {
                reply = Downloads.apk(state, r.path);
            } else if (Images.isImage(r.path)) {
                reply = HttpReply.png(Images.png(r.path));
            } else {
                reply = HttpReply.notFound(r.path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new HttpReply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        String start = reply.type.startsWith("image/") ? reply.body.length + " bytes"
                : new String(reply.body, 0, Math.min(reply.body.length, 160), StandardCharsets.UTF_8);
        log.add((r.https ? "https " : "http ") + r.method + " " + r.host + r.path
                + (r.act != null ? " [" + r.act + "]" : "") + " -> " + reply.code + " " + start);
        lastServed = System.nanoTime();
        return reply;
    }

    @Override
    public void close() throws IOException {
        listener.close();
        pool.shutdownNow();
    }

    /** One request: a proxy's absolute URI or CONNECT, or origin form with a Host header. */
    public static final class HttpRequest {
        public String method;
        public String host;
        public String path;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public byte[] body;
        public boolean https;
        /** The act the API dispatcher found, for the log. */
        public String act;

        static HttpRequest read(InputStream in) throws IOException {
            String line = readLine(in);
            if (line == null || line.isEmpty()) {
                return null;
            }
            HttpRequest r = new HttpRequest();
            String[] parts = line.split(" ");
            r.method = parts[0];
            for (String h; !(h = readLine(in)).isEmpty(); ) {
                int i = h.indexOf(':');
                r.headers.put(h.substring(0, i).trim().toLowerCase(Locale.ROOT), h.substring(i + 1).trim());
            }
            String target = parts[1];
            if (r.method.equals("CONNECT")) {
                r.host = target.substring(0, target.lastIndexOf(':'));
                r.path = "";
                return r;
            }
            if (target.startsWith("http://") || target.startsWith("https://")) {
                URI u = URI.create(target);
                r.host = u.getHost();
                target = u.getRawPath() + (u.getRawQuery() == null ? "" : "?" + u.getRawQuery());
            } else if (r.headers.containsKey("host")) {
                r.host = r.headers.get("host").replaceAll(":\\d+$", "");
            }
            int q = target.indexOf('?');
            r.path = q < 0 ? target : target.substring(0, q);
            if (q >= 0) {
                decode(target.substring(q + 1), r.query);
            }
            r.body = in.readNBytes(Integer.parseInt(r.headers.getOrDefault("content-length", "0")));
            return r;
        }

        /** The url-encoded form fields of the body (Volley's getParams). */
        public Map<String, String> form() {
            Map<String, String> form = new HashMap<>();
            decode(new String(body, StandardCharsets.UTF_8), form);
            return form;
        }

        private static void decode(String text, Map<String, String> into) {
            for (String pair : text.split("&")) {
                if (!pair.isEmpty()) {
                    int i = pair.indexOf('=');
                    String name = i < 0 ? pair : pair.substring(0, i);
                    String value = i < 0 ? "" : pair.substring(i + 1);
                    into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
        }

        private static String readLine(InputStream in) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) != -1 && c != '\n') {
                if (c != '\r') {
                    b.write(c);
                }
            }
            return c == -1 && b.size() == 0 ? null : b.toString(StandardCharsets.UTF_8);
        }
    }

    /** One answer; the connection closes after it. */
    public static final class HttpReply {
        final int code;
        final String type;
        final byte[] body;

        HttpReply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static HttpReply json(String json) {
            return new HttpReply(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        static HttpReply html(String html) {
            return new HttpReply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static HttpReply png(byte[] png) {
            return new HttpReply(200, "image/png", png);
        }

        static HttpReply notFound(String what) {
            return new HttpReply(404, "application/json; charset=utf-8",
                    ("{\"error\":\"not found: " + what.replace("\"", "") + "\"}").getBytes(StandardCharsets.UTF_8));
        }

        void write(OutputStream out) throws IOException {
            out.write(("HTTP/1.1 " + code + (code == 200 ? " OK" : " Error") + "\r\nContent-Type: " + type
                    + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.write(body);
            out.flush();
        }
    }
}
