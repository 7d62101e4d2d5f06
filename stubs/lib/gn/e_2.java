package gn;

// Stand-in for the Centrifugo client (an old centrifuge-android client, not served here; the tree
// names it gn.e_2, its reconnect settings hn.a_2 and its subscribe request kn.b_2). It speaks
// Centrifugo's JSON protocol (commands {uid, method, params}, replies {uid, method, body | error},
// pushes {method: "message", body: {channel, data}}) over a websocket of Java-WebSocket: once open
// it sends "connect" with the user, timestamp, info and token; h(request, last) subscribes; the
// replies and publications go to the listeners m (connection), l (subscriptions) and n (messages).
// A connection that drops without b() is opened again as the reconnect settings allow.
// Members as the callers name them: a() connects, b() disconnects, i is the state (2 connected),
// h the websocket (E sends a text; K.i() notes an outgoing ping).

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class e_2 {
    public static final int CONNECTING = 0;
    public static final int DISCONNECTED = 1;
    public static final int CONNECTED = 2;

    public interface ConnectionListener {
        void onConnected(String clientId);

        void onDisconnected(int code, String reason, boolean remote, Throwable error);
    }

    public interface SubscriptionListener {
        void onSubscribed(String channel);

        void onSubscribeError(String channel, String error);
    }

    public interface MessageListener {
        /** data: the publication's data as JSON text. */
        void onMessage(String channel, String data);
    }

    private static final ScheduledExecutorService RECONNECTS = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Centrifugo reconnect");
        thread.setDaemon(true);
        return thread;
    });

    private final URI uri;
    private final String user;
    private final String info;
    private final String token;
    private final String timestamp;
    private final Map<String, String> headers;
    private final hn.a_2 reconnect;
    /** Subscribe commands waiting for their reply: uid to channel. */
    private final Map<String, String> pending = new ConcurrentHashMap<>();
    private boolean closing;
    private int attempts;
    private ScheduledFuture<?> reconnecting;
    private volatile String clientId;

    public volatile int i = DISCONNECTED;
    public volatile Socket h;
    public volatile SubscriptionListener l;
    public volatile ConnectionListener m;
    public volatile MessageListener n;

    /** headers: extra HTTP headers of the websocket handshake, or null. */
    public e_2(String url, String user, String info, String token, String timestamp, Map<String, String> headers, hn.a_2 reconnect) {
        try {
            this.uri = new URI(url);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
        this.user = user;
        this.info = info;
        this.token = token;
        this.timestamp = timestamp;
        this.headers = headers;
        this.reconnect = reconnect;
    }

    /** Connects; the connection listener hears of the outcome. */
    public synchronized void a() {
        closing = false;
        attempts = 0;
        // a socket still open from before is let go; only the new one speaks for the client
        if (h != null) h.close();
        open();
    }

    private synchronized void open() {
        if (closing) return;
        i = CONNECTING;
        h = new Socket();
        h.connect();
    }

    /** Disconnects and stops reconnecting. */
    public synchronized void b() {
        closing = true;
        if (reconnecting != null) reconnecting.cancel(false);
        Socket socket = h;
        if (socket != null) socket.close();
        i = DISCONNECTED;
    }

    /** Subscribes to the request's channel; last, when given, asks for the messages since that one. */
    public void h(kn.b_2 request, String last) {
        JSONObject params = json("channel", request.channel, "sign", request.sign, "info", request.info, "client", clientId);
        if (last != null) {
            put(params, "recover", true);
            put(params, "last", last);
        }
        String uid = UUID.randomUUID().toString();
        pending.put(uid, request.channel);
        if (!send(uid, "subscribe", params)) {
            pending.remove(uid);
            SubscriptionListener listener = l;
            if (listener != null) listener.onSubscribeError(request.channel, "not connected");
        }
    }

    public void unsubscribe(String channel) {
        send(UUID.randomUUID().toString(), "unsubscribe", json("channel", channel));
    }

    private boolean send(String uid, String method, JSONObject params) {
        Socket socket = h;
        if (i != CONNECTED || socket == null) return false;
        try {
            socket.send(json("uid", uid, "method", method, "params", params).toString());
            return true;
        } catch (WebsocketNotConnectedException e) {
            return false;
        }
    }

    private static JSONObject json(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        for (int k = 0; k < keysAndValues.length; k += 2) put(json, (String) keysAndValues[k], keysAndValues[k + 1]);
        return json;
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void onReply(Socket socket, JSONObject reply) {
        String error = reply.isNull("error") ? null : reply.optString("error");
        JSONObject body = reply.optJSONObject("body");
        switch (reply.optString("method")) {
            case "connect":
                if (error != null) {
                    // a refused token is not retried: the close below ends this client's connection
                    synchronized (this) {
                        closing = true;
                    }
                    socket.close(4000, error);
                    return;
                }
                synchronized (this) {
                    attempts = 0;
                }
                clientId = body == null ? null : body.optString("client");
                i = CONNECTED;
                ConnectionListener connection = m;
                if (connection != null) connection.onConnected(clientId);
                return;
            case "subscribe":
                String channel = pending.remove(reply.optString("uid"));
                if (channel == null && body != null) channel = body.optString("channel");
                SubscriptionListener subscriptions = l;
                if (subscriptions == null) return;
                if (error != null) {
                    subscriptions.onSubscribeError(channel, error);
                } else {
                    subscriptions.onSubscribed(channel);
                }
                return;
            case "message":
                MessageListener messages = n;
                if (messages != null && body != null) messages.onMessage(body.optString("channel"), String.valueOf(body.opt("data")));
                return;
            default:
                // replies to ping, publish and unsubscribe carry nothing the client keeps
        }
    }

    private void onClosed(int code, String reason, boolean remote, Throwable error) {
        synchronized (this) {
            i = DISCONNECTED;
            clientId = null;
            pending.clear();
            if (!closing && attempts < reconnect.maxAttempts) {
                attempts++;
                reconnecting = RECONNECTS.schedule(this::open, reconnect.delay, reconnect.unit);
            }
        }
        ConnectionListener connection = m;
        if (connection != null) connection.onDisconnected(code, reason, remote, error);
    }

    /** The client's websocket; only the current one (h) speaks for the client. */
    public final class Socket extends WebSocketClient {
        public final Heartbeat K = new Heartbeat(this);
        private Exception error;

        Socket() {
            super(e_2.this.uri);
            if (headers != null) headers.forEach(this::addHeader);
            // liveness is judged by the app's own pings (K), not by websocket ping frames
            setConnectionLostTimeout(0);
        }

        /** Sends a text; on a socket that is no longer open it is dropped (a new one is on its way). */
        public void E(String text) {
            if (isOpen()) send(text);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            if (this != h) return;
            send(json("uid", UUID.randomUUID().toString(), "method", "connect",
                    "params", json("user", user, "timestamp", timestamp, "info", info, "token", token)).toString());
        }

        @Override
        public void onMessage(String text) {
            K.answered();
            if (this != h) return;
            try {
                if (text.trim().startsWith("[")) {
                    JSONArray replies = new JSONArray(text);
                    for (int k = 0; k < replies.length(); k++) onReply(this, replies.getJSONObject(k));
                } else {
                    onReply(this, new JSONObject(text));
                }
            } catch (JSONException e) {
                onError(e);
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            if (this == h) onClosed(code, reason, remote, error);
        }

        @Override
        public void onError(Exception ex) {
            error = ex;
        }
    }

    /** Closes a connection whose server has sent nothing since the previous ping. */
    public static final class Heartbeat {
        private final Socket socket;
        private volatile boolean waiting;

        Heartbeat(Socket socket) {
            this.socket = socket;
        }

        /** Notes a ping going out; with the one before it unanswered, the connection counts as lost. */
        public void i() {
            if (waiting) socket.closeConnection(1006, "no answer to ping");
            waiting = true;
        }

        void answered() {
            waiting = false;
        }
    }
}
