package stubs;

// Stand-in for the app's backend hosts (https://{subdomain}.{domain}: ab.api, ab, notifications,
// review.api, subscriptions.api, upload.api, user.api, pusher, chats.api, paygate.api) and the
// Centrifugo websocket, all on one port. A TLS front end reads each connection's first request
// head: websocket upgrades go to the Centrifugo stand-in (Centrifugo.java), the rest to an
// in-process com.sun.net.httpserver.HttpServer that routes by the Host header's subdomain.
// The self-signed certificate is made by the JDK's keytool under target/stubs/ when missing.
// Firebase's Installations and Remote Config hosts (Firebase.java) come through a plain HTTPS proxy
// port (CONNECT, proxyPort(); the JVM's https.proxyHost/https.proxyPort point there): their tunnels
// are served here with the same certificate, which names them too; a CONNECT to any other host is refused.
//
// Start: mvn -B -o -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.Server -Dexec.arguments=8443
// In a test: Server server = Server.start(0); ... server.port() ... server.close();

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

public final class Server implements AutoCloseable {
    /** The subdomains the app builds its base URLs from; longest first so that "ab.api" wins over "ab". */
    static final String[] HOSTS = {"subscriptions.api", "notifications", "review.api", "paygate.api", "upload.api",
            "chats.api", "user.api", "ab.api", "pusher", "ab"};
    static final String PASSWORD = "changeit";
    /** The fixed hosts of Firebase's servers that the CONNECT handler serves (Firebase.java). */
    static final List<String> FIREBASE_HOSTS = List.of("firebaseinstallations.googleapis.com", "firebaseremoteconfig.googleapis.com");

    private final Store store;
    private final HttpServer http;
    private final Centrifugo centrifugo;
    private final SSLServerSocket front;
    private final ServerSocket proxy;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final List<Route> routes = new ArrayList<>();
    private final java.util.Set<Socket> open = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private Server(int port) throws Exception {
        store = new Store(Store.seed());
        store.images.put("placeholder", Files.readAllBytes(Path.of(System.getProperty("stubs.seed", "stubs/seed.json")).resolveSibling("placeholder.png")));
        centrifugo = new Centrifugo(store);
        store.centrifugo = centrifugo;
        new Adverts(store).register(this);
        new Reviews(store).register(this);
        new Accounts(store).register(this);
        Payments payments = new Payments(store);
        payments.register(this);
        new Firebase(store, payments.publicKey()).register(this);
        new Chats(store).register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
        centrifugo.start();
        front = (SSLServerSocket) sslContext().getServerSocketFactory().createServerSocket(port, 50);
        pool.execute(() -> acceptLoop(front, this::forward));
        proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        pool.execute(() -> acceptLoop(proxy, this::tunnel));
    }

    /** Starts the server on the port (0 picks a free one); close() stops it. */
    public static Server start(int port) {
        try {
            return new Server(port);
        } catch (Exception e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        System.out.println("Stub backend on https://*.localhost:" + server.port() + " (DOMAIN=" + server.domain()
                + "), hosts file " + Path.of("stubs/hosts").toAbsolutePath() + ", trust store " + trustStore()
                + ", Firebase's hosts through the HTTPS proxy localhost:" + server.proxyPort());
        Thread.currentThread().join();
    }

    public int port() {
        return front.getLocalPort();
    }

    /** The port of the HTTPS proxy (CONNECT) that serves Firebase's hosts here. */
    public int proxyPort() {
        return proxy.getLocalPort();
    }

    /** The app's domain setting (DOMAIN_PREFERENCES/DOMAIN) that points it here. */
    public String domain() {
        return "localhost:" + port();
    }

    /** Marks an order paid, as the payment gateway would after a real card payment; for tests only. */
    public void setOrderPaid(String orderId) {
        synchronized (store) {
            store.payOrder(orderId);
        }
    }

    /** The last code or key "sent" by SMS or e-mail to the address (registration key, SMS code, 2FA code, reset key). */
    public String lastCode(String address) {
        synchronized (store) {
            return store.outbox.get(address);
        }
    }

    /** From now on every call is answered 501 with the message, as the backend answers an app version it no longer serves; for tests only. */
    public void retire(String message) {
        retired = message;
    }

    private volatile String retired;

    /** What the app sent under a key that no endpoint reads back (the feedback on the app: "app_reviews", the push tokens: "push_tokens"); for tests only. */
    public List<Object> sent(String key) {
        synchronized (store) {
            return new ArrayList<>(Json.list(store.seed.getOrDefault(key, List.of())));
        }
    }

    @Override
    public void close() {
        try {
            front.close();
            proxy.close();
        } catch (IOException ignored) {
        }
        for (Socket socket : open) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        http.stop(0);
        centrifugo.shutdown();
        pool.shutdownNow();
    }

    // ---- certificate ----

    static Path dir() {
        return Path.of(System.getProperty("stubs.dir", "target/stubs"));
    }

    /** A PKCS12 trust store holding the server's certificate (password "changeit"). */
    public static Path trustStore() {
        return dir().resolve("truststore.p12");
    }

    static synchronized SSLContext sslContext() throws Exception {
        Path keystore = dir().resolve("keystore.p12");
        Path cert = dir().resolve("stubs.crt");
        // A certificate made before it named Firebase's hosts is made anew.
        if (!Files.exists(keystore) || !Files.exists(trustStore()) || !Files.exists(cert) || !namesFirebase(cert)) {
            Files.createDirectories(dir());
            Files.deleteIfExists(keystore);
            Files.deleteIfExists(trustStore());
            StringBuilder san = new StringBuilder("SAN=dns:localhost,ip:127.0.0.1");
            for (String host : HOSTS) san.append(",dns:").append(host).append(".localhost");
            for (String host : FIREBASE_HOSTS) san.append(",dns:").append(host);
            String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
            run(keytool, "-genkeypair", "-alias", "stubs", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=localhost", "-ext", san.toString(), "-storetype", "PKCS12",
                    "-keystore", keystore.toString(), "-storepass", PASSWORD, "-keypass", PASSWORD);
            run(keytool, "-exportcert", "-rfc", "-alias", "stubs", "-keystore", keystore.toString(),
                    "-storepass", PASSWORD, "-file", cert.toString());
            run(keytool, "-importcert", "-noprompt", "-alias", "stubs", "-file", cert.toString(), "-storetype", "PKCS12",
                    "-keystore", trustStore().toString(), "-storepass", PASSWORD);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore.toFile())) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static boolean namesFirebase(Path cert) throws Exception {
        try (InputStream in = Files.newInputStream(cert)) {
            X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
            return certificate.getSubjectAlternativeNames().stream().anyMatch(name -> FIREBASE_HOSTS.get(0).equals(name.get(1)));
        }
    }

    private static void run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(new File("/dev/null")).start();
        if (process.waitFor() != 0) throw new IOException("failed: " + String.join(" ", command));
    }

    // ---- TLS front: one port for HTTPS and the websocket ----

    /** Hands each connection of the socket (the TLS front, the proxy port) to its handler. */
    private void acceptLoop(ServerSocket socket, java.util.function.Consumer<Socket> handler) {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                pool.execute(() -> handler.accept(client));
            } catch (IOException e) {
                if (socket.isClosed()) return;
            }
        }
    }

    private void forward(Socket client) {
        open.add(client);
        try (client) {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                head.write(b);
                byte[] bytes = head.toByteArray();
                int n = bytes.length;
                if (n >= 4 && bytes[n - 4] == '\r' && bytes[n - 3] == '\n' && bytes[n - 2] == '\r' && bytes[n - 1] == '\n') break;
                if (n > 65536) return;
            }
            String text = head.toString(StandardCharsets.ISO_8859_1).toLowerCase(Locale.ROOT);
            int target = text.contains("\nupgrade: websocket") ? centrifugo.getPort() : http.getAddress().getPort();
            try (Socket backend = new Socket(InetAddress.getLoopbackAddress(), target)) {
                backend.getOutputStream().write(head.toByteArray());
                pool.execute(() -> pump(backend, client));
                pump(client, backend);
            }
        } catch (IOException ignored) {
        } finally {
            open.remove(client);
        }
    }

    // ---- CONNECT: Firebase's hosts through the JVM's HTTPS proxy setting ----

    /** Opens a CONNECT tunnel to one of Firebase's hosts and serves it here over TLS; any other host is refused (403). */
    private void tunnel(Socket client) {
        try {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b == -1 || head.length() > 65536) throw new IOException("no request head");
                head.append((char) b);
            }
            Matcher m = Pattern.compile("^CONNECT ([^\\s:]+):443 ").matcher(head);
            String host = m.find() ? m.group(1).toLowerCase(Locale.ROOT) : "";
            boolean served = FIREBASE_HOSTS.contains(host);
            client.getOutputStream().write((served ? "HTTP/1.1 200 Connection established\r\n\r\n"
                    : "HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            if (!served) {
                client.close();
                return;
            }
            SSLSocket tls = (SSLSocket) sslContext().getSocketFactory().createSocket(client, host, 443, true);
            tls.setUseClientMode(false);
            forward(tls);
        } catch (Exception e) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void pump(Socket from, Socket to) {
        byte[] buffer = new byte[16384];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        } finally {
            try {
                to.close();
            } catch (IOException ignored) {
            }
        }
    }

    // ---- routing ----

    interface Handler {
        Object handle(Req req);
    }

    private record Route(String host, String method, Pattern pattern, List<String> names, Handler handler) {
    }

    void route(String host, String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{([a-z_A-Z]+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(host, method, Pattern.compile(regex.toString()), names, handler));
    }

    static String subdomain(String hostHeader) {
        String host = hostHeader == null ? "" : hostHeader.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        for (String sub : HOSTS) if (host.startsWith(sub + ".")) return sub;
        if (FIREBASE_HOSTS.contains(host)) return host;
        return "";
    }

    private void exchange(HttpExchange exchange) throws IOException {
        int status;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (retired != null) throw new HttpError(501, Json.map("message", retired));
            Req req = new Req(exchange);
            Object result = null;
            boolean found = false;
            for (Route route : routes) {
                if (!route.host.equals(req.host) || !route.method.equals(req.method)) continue;
                Matcher m = route.pattern.matcher(req.path);
                if (!m.matches()) continue;
                for (int i = 0; i < route.names.size(); i++) req.params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
                synchronized (store) {
                    Accounts.acceptSiteRules(req, store);
                    result = route.handler.handle(req);
                }
                found = true;
                break;
            }
            if (!found) throw new HttpError(404, "no route " + req.method + " " + req.host + req.path);
            status = 200;
            if (result instanceof Status created) {
                status = created.code;
                result = created.body;
            }
            if (result instanceof Raw raw) {
                body = raw.bytes;
                type = raw.type;
            } else if (result == null) {
                status = 204;
                body = new byte[0];
            } else {
                body = Json.write(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            status = e.status;
            body = Json.write(e.body).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            body = Json.write(Json.map("message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }

    /** An error answer: status and a JSON body. */
    static final class HttpError extends RuntimeException {
        final int status;
        final Object body;

        HttpError(int status, String message) {
            this(status, Json.map("message", message, "errors", List.of(Json.map("key", "error", "message", message))));
        }

        HttpError(int status, Object body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    /** A JSON answer with another status than 200 (201 for what a POST creates). */
    record Status(int code, Object body) {
    }

    /** A non-JSON answer (image bytes). */
    record Raw(byte[] bytes, String type) {
    }

    /** One request: host's subdomain, method, path, its {names}, query (nested by brackets), headers and body. */
    static final class Req {
        final String host;
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final HttpExchange exchange;
        final byte[] body;
        private Object json;

        Req(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            host = subdomain(exchange.getRequestHeaders().getFirst("Host"));
            method = exchange.getRequestMethod();
            String rawPath = exchange.getRequestURI().getRawPath();
            path = rawPath.length() > 1 && rawPath.endsWith("/") ? rawPath.substring(0, rawPath.length() - 1) : rawPath;
            query.putAll(parseQuery(exchange.getRequestURI().getRawQuery()));
            body = exchange.getRequestBody().readAllBytes();
        }

        /** name=value pairs of a query; "a[]" names are numbered a[0], a[1], ... */
        static Map<String, String> parseQuery(String raw) {
            Map<String, String> query = new LinkedHashMap<>();
            if (raw != null) for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                if (key.endsWith("[]")) {
                    int i = 0;
                    while (query.containsKey(key.substring(0, key.length() - 2) + "[" + i + "]")) i++;
                    key = key.substring(0, key.length() - 2) + "[" + i + "]";
                }
                query.put(key, value);
            }
            return query;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        Map<String, Object> json() {
            if (json == null) json = Json.parse(new String(body, StandardCharsets.UTF_8));
            Map<String, Object> map = Json.obj(json);
            return map != null ? map : new LinkedHashMap<>();
        }

        Object jsonValue() {
            if (json == null) json = Json.parse(new String(body, StandardCharsets.UTF_8));
            return json;
        }

        int intQuery(String name, int fallback) {
            return (int) Json.num(query.get(name), fallback);
        }

        /** The query as nested maps: car[0][model]=5 gives {car: {0: {model: 5}}}. */
        Map<String, Object> nestedQuery() {
            return nest(query);
        }

        static Map<String, Object> nest(Map<String, String> query) {
            Map<String, Object> root = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : query.entrySet()) {
                String key = e.getKey();
                List<String> parts = new ArrayList<>();
                int bracket = key.indexOf('[');
                parts.add(bracket < 0 ? key : key.substring(0, bracket));
                Matcher m = Pattern.compile("\\[([^\\]]*)]").matcher(key);
                while (bracket >= 0 && m.find()) parts.add(m.group(1));
                Map<String, Object> node = root;
                for (int i = 0; i < parts.size() - 1; i++) {
                    Object next = node.get(parts.get(i));
                    if (!(next instanceof Map)) node.put(parts.get(i), next = new LinkedHashMap<String, Object>());
                    node = Json.obj(next);
                }
                node.put(parts.get(parts.size() - 1), e.getValue());
            }
            return root;
        }
    }
}
