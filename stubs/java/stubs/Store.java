/*
 * Keeps the backend's state in memory, seeded from a parsed map: the constructor pulls each chat's
 * nested messages into one flat list, giving every message its chat's id and a fresh id from a
 * counter that starts above 10000, and groups seeded bookmarks into an ordered set per user.
 * Logging in issues two random 40-hex-character tokens, and only the access one expires,
 * TOKEN_SECONDS later. userOf strips a case-insensitive Bearer prefix and forgets a token it finds
 * expired, and authorized turns a missing user into a 401 HttpError before Accounts.siteRules
 * runs. send records a random digit code in outbox under the address rather than delivering it.
 */
package stubs;

// Stand-in for the backend's storage: in-memory collections seeded from stubs/seed.json (the
// dictionaries, a few users, adverts, reviews, comments and chats), the sessions and tokens, and
// the outbox where the stand-in "sends" its SMS codes and e-mail keys.

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

final class Store {
    final Map<String, Object> seed;
    final List<Object> users;
    final List<Object> adverts;
    final List<Object> reviews;
    final List<Object> comments;
    final List<Object> chats;
    final List<Object> messages = new ArrayList<>();
    final Map<String, String> accessTokens = new HashMap<>();
    /** When each access token stops working (its expires_in); the app then refreshes it. */
    final Map<String, Instant> accessExpiry = new HashMap<>();
    static final long TOKEN_SECONDS = 3600;
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, String> outbox = new HashMap<>();
    final Map<String, Set<String>> bookmarks = new HashMap<>();
    final List<Object> filters = new ArrayList<>();
    final List<Object> subscriptions = new ArrayList<>();
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    final List<Object> invoices = new ArrayList<>();
    final Map<String, byte[]> images = new HashMap<>();
    final Map<String, Map<String, Object>> pending = new HashMap<>();
    final Map<String, Object> reviewMarks = new HashMap<>();
    final Map<String, Object> commentMarks = new HashMap<>();
    final List<Object> pushTokens;
    Centrifugo centrifugo;
    private long nextId = 10000;
    private final SecureRandom random = new SecureRandom();

    Store(Map<String, Object> seed) {
        this.seed = seed;
        users = Json.list(seed.get("users"));
        adverts = Json.list(seed.get("adverts"));
        reviews = Json.list(seed.get("reviews"));
        comments = Json.list(seed.get("comments"));
        chats = Json.list(seed.get("chats"));
        pushTokens = Json.list(seed.computeIfAbsent("push_tokens", k -> new ArrayList<>()));
        for (Object c : chats) {
            Map<String, Object> chat = Json.obj(c);
            for (Object m : Json.list(chat.remove("messages"))) {
                Map<String, Object> message = Json.obj(m);
                message.put("id", String.valueOf(nextId()));
                message.put("chat_id", chat.get("id"));
                messages.add(message);
            }
        }
        filters.addAll(Json.list(seed.get("filters")));
        for (Object b : Json.list(seed.get("bookmarks"))) {
            Map<String, Object> bookmark = Json.obj(b);
            bookmarks.computeIfAbsent(Json.str(bookmark.get("user")), k -> new LinkedHashSet<>()).add(Json.str(bookmark.get("advert")));
        }
    }

    static Map<String, Object> seed() throws IOException {
        Path path = Path.of(System.getProperty("stubs.seed", "stubs/seed.json"));
        return Json.obj(Json.parse(Files.readString(path, StandardCharsets.UTF_8)));
    }

    long nextId() {
        return ++nextId;
    }

    String token() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** A numeric code of the given length, "sent" to the address. */
    String send(String address, int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) code.append(random.nextInt(10));
        outbox.put(address, code.toString());
        return code.toString();
    }

    static String now() {
        return Json.date(Instant.now());
    }

    // ---- lookups ----

    static Map<String, Object> find(List<Object> items, String key, Object value) {
        for (Object item : items) {
            Map<String, Object> map = Json.obj(item);
            if (map != null && Objects.equals(Json.str(map.get(key)), Json.str(value))) return map;
        }
        return null;
    }

    static Map<String, Object> require(List<Object> items, String key, Object value, String what) {
        Map<String, Object> found = find(items, key, value);
        if (found == null) throw new Server.HttpError(404, what + " not found");
        return found;
    }

    Map<String, Object> user(Object id) {
        return find(users, "id", id);
    }

    /** The user of "Authorization: Bearer token", or null. */
    Map<String, Object> userOf(String authorization) {
        if (authorization == null) return null;
        String token = authorization.replaceFirst("(?i)^bearer\\s+", "").trim();
        String id = accessTokens.get(token);
        if (id != null && Instant.now().isAfter(accessExpiry.getOrDefault(token, Instant.MAX))) {
            accessTokens.remove(token);
            return null;
        }
        return id == null ? null : user(id);
    }

    Map<String, Object> authorized(Server.Req req) {
        Map<String, Object> user = userOf(req.header("Authorization"));
        if (user == null) throw new Server.HttpError(401, Json.map("error", "unauthorized", "message", "Unauthorized"));
        Accounts.siteRules(req, user);
        return user;
    }

    /** New access and refresh tokens for the user, as UserCredentials. */
    Map<String, Object> login(Map<String, Object> user) {
        String access = token();
        String refresh = token();
        grant(access, Json.str(user.get("id")));
        refreshTokens.put(refresh, Json.str(user.get("id")));
        return Json.map("access_token", access, "refresh_token", refresh, "expires_in", TOKEN_SECONDS);
    }

    void grant(String access, String userId) {
        accessTokens.put(access, userId);
        accessExpiry.put(access, Instant.now().plusSeconds(TOKEN_SECONDS));
    }

    /** The author block (AdvertAuthor, CommentAuthor, chat Author) of a user. */
    Map<String, Object> author(Object userId) {
        Map<String, Object> user = user(userId);
        if (user == null) return null;
        return Json.map("id", user.get("id"), "name", user.get("name"), "avatar", user.get("avatar"),
                "online_status", Json.map("is_online", false, "last_activity_at", now()),
                "registered_at", user.getOrDefault("registered_at", "2020-01-01T00:00:00Z".replace("Z", "+00:00")));
    }

    void payOrder(String orderId) {
        Map<String, Object> order = orders.get(orderId);
        if (order == null) throw new Server.HttpError(404, "order not found");
        Payments.markPaid(this, order);
    }
}
