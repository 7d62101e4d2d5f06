package stubs;

// Stand-in for the chat backend (https://chats.api.{domain}: chats, history, messages, read
// marks, complaints, accept, block, clear and delete), https://notifications.{domain} (the chat id of an
// advert's seller, /broadcasting/token and /broadcasting/auth of the Centrifugo websocket) and
// the image uploads of https://upload.api.{domain}. Each change is published to the
// participants' "$chat.user.{id}" channels with the app's chat event names.

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Chats {
    private final Store store;

    Chats(Store store) {
        this.store = store;
    }

    void register(Server s) {
        String h = "chats.api";
        s.route(h, "GET", "/chats", r -> list(r, chat -> true));
        s.route(h, "GET", "/chats/service", r -> {
            Map<String, Object> user = store.authorized(r);
            List<Map<String, Object>> service = new ArrayList<>();
            for (Map<String, Object> chat : chatsOf(user)) if ("service".equals(chat.get("type"))) service.add(chat);
            return history(r, user, service);
        });
        s.route(h, "GET", "/chats/private/{key}", r -> list(r, chat -> r.params.get("key").equals(Json.str(chat.get("group_key")))));
        s.route(h, "GET", "/chats/{id}", r -> history(r, store.authorized(r), List.of(chat(r))));
        s.route(h, "GET", "/chats/{id}/messages", r -> history(r, store.authorized(r), List.of(chat(r))));
        s.route(h, "POST", "/chats/{id}/messages", this::send);
        s.route(h, "PUT", "/chats/{id}/messages/{message_id}", this::edit);
        s.route(h, "PATCH", "/chats/{id}/messages/{message_id}", this::edit);
        s.route(h, "DELETE", "/chats/{id}/messages/{message_id}", r -> delete(r, List.of(r.params.get("message_id")), Adverts.truthy(r.query.get("bothside"))));
        s.route(h, "POST", "/chats/{id}/messages/delete", r -> delete(r, Json.list(r.json().get("messages")), Adverts.truthy(r.json().get("bothside"))));
        s.route(h, "POST", "/chats/{id}/messages/complain", this::complain);
        s.route(h, "POST", "/chats/{id}/read", this::read);
        s.route(h, "POST", "/chats/{id}/accept", r -> status(r, "accepted"));
        s.route(h, "POST", "/chats/{id}/block", r -> status(r, "blocked"));
        s.route(h, "POST", "/chats/{id}/clear", r -> {
            Map<String, Object> user = store.authorized(r);
            Map<String, Object> chat = chat(r);
            String now = Store.now();
            Json.obj(chat.computeIfAbsent("cleared_at", k -> new LinkedHashMap<String, Object>())).put(Json.str(user.get("id")), now);
            Map<String, Object> clear = Json.map("chat_id", chat.get("id"), "cleared_at", now);
            store.centrifugo.publish(channel(user.get("id")), "chat.cleared", Json.map("clear", clear));
            return clear;
        });
        s.route(h, "DELETE", "/chats/{id}", r -> {
            Map<String, Object> user = store.authorized(r);
            return deleteChat(user, chat(r));
        });
        s.route(h, "DELETE", "/groups/{key}", r -> {
            Map<String, Object> user = store.authorized(r);
            List<Object> deleted = new ArrayList<>();
            for (Map<String, Object> chat : chatsOf(user)) if (r.params.get("key").equals(Json.str(chat.get("group_key")))) deleted.add(deleteChat(user, chat));
            if (deleted.isEmpty()) throw new Server.HttpError(404, "group not found");
            store.centrifugo.publish(channel(user.get("id")), "chat.group_deleted", Json.map("delete", Json.map("group_key", r.params.get("key"), "deleted_at", Store.now())));
            return Json.map("deleted", deleted);
        });
        s.route("notifications", "POST", "/chats/generate-id", this::startChat);
        s.route("notifications", "POST", "/broadcasting/token", r -> store.centrifugo.token(r));
        s.route("notifications", "POST", "/broadcasting/auth", r -> store.centrifugo.auth(r));
        s.route("upload.api", "POST", "/upload", this::upload);
        s.route("upload.api", "GET", "/upload/{id}", r -> image(r, r.params.get("id")));
        s.route("upload.api", "GET", "/files/{id}", r -> {
            byte[] bytes = store.images.get(r.params.get("id").replaceFirst("\\..*$", ""));
            if (bytes == null) throw new Server.HttpError(404, "no such file");
            return new Server.Raw(bytes, "image/jpeg");
        });
    }

    static String channel(Object userId) {
        return "$chat.user." + userId;
    }

    boolean member(Map<String, Object> chat, Map<String, Object> user) {
        String id = Json.str(user.get("id"));
        return Json.list(chat.get("participants")).stream().anyMatch(p -> id.equals(Json.str(p)))
                && !Json.list(chat.get("deleted_for")).contains(user.get("id"));
    }

    List<Map<String, Object>> chatsOf(Map<String, Object> user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : store.chats) if (member(Json.obj(o), user)) out.add(Json.obj(o));
        return out;
    }

    Map<String, Object> chat(Server.Req r) {
        Map<String, Object> chat = Store.require(store.chats, "id", r.params.get("id"), "chat");
        if (!member(chat, store.authorized(r))) throw new Server.HttpError(404, "chat not found");
        return chat;
    }

    /** Messages of the chat that the user sees (not cleared, not deleted for them), oldest first. */
    List<Map<String, Object>> visible(Map<String, Object> chat, Map<String, Object> user) {
        Map<String, Object> cleared = Json.obj(chat.get("cleared_at"));
        Instant since = cleared == null || cleared.get(Json.str(user.get("id"))) == null ? Instant.MIN : Json.instant(cleared.get(Json.str(user.get("id"))));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : store.messages) {
            Map<String, Object> m = Json.obj(o);
            if (Objects.equals(Json.str(m.get("chat_id")), Json.str(chat.get("id"))) && !Json.list(m.get("deleted_for")).contains(user.get("id"))
                    && Json.instant(m.get("created_at")).isAfter(since)) out.add(m);
        }
        out.sort(Comparator.comparing((Map<String, Object> m) -> Json.instant(m.get("created_at"))).thenComparingLong(m -> Json.num(m.get("id"), 0)));
        return out;
    }

    boolean isRead(Map<String, Object> chat, Map<String, Object> m, String reader) {
        Map<String, Object> read = Json.obj(chat.get("read"));
        return read != null && Json.num(read.get(reader), 0) >= Json.num(m.get("id"), 0);
    }

    long unread(Map<String, Object> chat, Map<String, Object> user) {
        String id = Json.str(user.get("id"));
        return visible(chat, user).stream().filter(m -> !id.equals(Json.str(m.get("author"))) && !isRead(chat, m, id)).count();
    }

    Map<String, Object> renderMessage(Map<String, Object> chat, Map<String, Object> m, Map<String, Object> viewer) {
        String viewerId = Json.str(viewer.get("id"));
        boolean own = viewerId.equals(Json.str(m.get("author")));
        boolean read = own ? Json.list(chat.get("participants")).stream().map(Json::str).filter(p -> !p.equals(viewerId)).anyMatch(p -> isRead(chat, m, p))
                : isRead(chat, m, viewerId);
        Map<String, Object> author = m.get("author") == null ? null : store.author(m.get("author"));
        return Json.map("id", Json.str(m.get("id")), "type", m.getOrDefault("type", "text"), "content", m.get("content"),
                "author", author == null ? Json.map("id", 0L, "type", "service", "name", chat.get("name"), "image", Objects.requireNonNullElse(chat.get("image"), ""))
                        : Json.map("id", author.get("id"), "type", "user", "name", author.get("name"), "image", Objects.requireNonNullElse(author.get("avatar"), "")),
                "is_read", read, "updated_at", m.getOrDefault("updated_at", m.get("created_at")), "created_at", m.get("created_at"),
                "permissions", Json.map("complain", !own && author != null && !Json.list(m.get("complaints")).contains(viewer.get("id")), "edit", own && "text".equals(m.getOrDefault("type", "text")),
                        "delete_oneside", true, "delete_bothside", own));
    }

    Map<String, Object> renderChat(Map<String, Object> chat, Map<String, Object> viewer) {
        String viewerId = Json.str(viewer.get("id"));
        Map<String, Object> other = null;
        List<Object> participants = new ArrayList<>();
        for (Object p : Json.list(chat.get("participants"))) {
            Map<String, Object> author = store.author(p);
            if (author == null) continue;
            if (!viewerId.equals(Json.str(p))) other = author;
            participants.add(Json.map("id", author.get("id"), "name", author.get("name"), "type", "user", "image", author.get("avatar"),
                    "link", null, "online_status", author.get("online_status"), "active_ban", null, "sms_validated", true));
        }
        List<Map<String, Object>> messages = visible(chat, viewer);
        boolean service = "service".equals(chat.get("type"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", Json.str(chat.get("id")));
        out.put("type", chat.getOrDefault("type", "private"));
        out.put("name", chat.get("name") != null ? chat.get("name") : other == null ? null : other.get("name"));
        out.put("image", chat.get("image") != null ? chat.get("image") : other == null ? null : other.get("avatar"));
        out.put("status", chat.get("status"));
        out.put("entity", chat.get("entity"));
        out.put("group", chat.get("group_key"));
        out.put("participants", participants);
        out.put("last_message", messages.isEmpty() ? null : renderMessage(chat, messages.get(messages.size() - 1), viewer));
        out.put("counters", Json.map("unread", unread(chat, viewer), "messages", (long) messages.size()));
        out.put("permissions", Json.map("delete", true, "clear", !service, "change_status", !service));
        out.put("preferences", Json.map("delete_limit", 100L, "delete_ttl", 86400L, "edit_ttl", 86400L));
        return out;
    }

    Map<String, Object> brief(Map<String, Object> chat, Map<String, Object> viewer) {
        Map<String, Object> full = renderChat(chat, viewer);
        return Json.map("id", full.get("id"), "name", full.get("name"), "type", full.get("type"), "image", full.get("image"), "status", full.get("status"),
                "group_key", full.get("group_key"), "group", full.get("group"), "entity", full.get("entity"), "preferences", full.get("preferences"));
    }

    /** The user's chats (all, or a group's: the chats about one of the user's adverts), newest message first, page by page (page from 1 or cursor as offset). */
    Object list(Server.Req r, java.util.function.Predicate<Map<String, Object>> which) {
        Map<String, Object> user = store.authorized(r);
        List<Map<String, Object>> chats = new ArrayList<>(chatsOf(user).stream().filter(which).toList());
        chats.sort(Comparator.comparing((Map<String, Object> c) -> {
            List<Map<String, Object>> m = visible(c, user);
            return m.isEmpty() ? Instant.MIN : Json.instant(m.get(m.size() - 1).get("created_at"));
        }).reversed());
        int limit = r.intQuery("limit", 0) > 0 ? r.intQuery("limit", 0) : 20;
        int offset = r.query.containsKey("cursor") && !r.query.get("cursor").isEmpty() ? r.intQuery("cursor", 0) : (Math.max(1, r.intQuery("page", 1)) - 1) * limit;
        List<Object> items = new ArrayList<>();
        for (int i = offset; i < Math.min(chats.size(), offset + limit); i++) items.add(renderChat(chats.get(i), user));
        return Json.map("chats", items, "page", Json.map("items", (long) chats.size(), "limit", (long) limit,
                "last_message_id", offset + limit < chats.size() ? String.valueOf(offset + limit) : null), "permissions", Json.map("create", true));
    }

    /** ChatHistory: the newest `limit` messages before the cursor (a message id), oldest first. */
    Object history(Server.Req r, Map<String, Object> user, List<Map<String, Object>> chats) {
        int limit = Math.max(1, r.intQuery("limit", 50));
        long cursor = r.query.get("cursor") == null || r.query.get("cursor").isEmpty() ? Long.MAX_VALUE : Json.num(r.query.get("cursor"), Long.MAX_VALUE);
        List<Object[]> all = new ArrayList<>();
        for (Map<String, Object> chat : chats)
            for (Map<String, Object> m : visible(chat, user)) if (Json.num(m.get("id"), 0) < cursor) all.add(new Object[]{chat, m});
        all.sort(Comparator.comparing((Object[] e) -> Json.instant(Json.obj(e[1]).get("created_at"))).thenComparingLong(e -> Json.num(Json.obj(e[1]).get("id"), 0)));
        List<Object[]> page = all.subList(Math.max(0, all.size() - limit), all.size());
        List<Object> messages = new ArrayList<>(), fresh = new ArrayList<>();
        for (Object[] e : page) {
            Map<String, Object> rendered = renderMessage(Json.obj(e[0]), Json.obj(e[1]), user);
            messages.add(rendered);
            if (!Boolean.TRUE.equals(rendered.get("is_read")) && !Objects.equals(Json.str(Json.obj(e[1]).get("author")), Json.str(user.get("id")))) fresh.add(rendered);
        }
        Map<String, Object> chat = chats.isEmpty() ? null : renderChat(chats.get(0), user);
        boolean blocked = chats.size() == 1 && "blocked".equals(chats.get(0).get("status"));
        return Json.map("messages", messages, "new_messages", fresh, "participants", chat == null ? List.of() : chat.get("participants"),
                "chat", chat, "permissions", Json.map("chat_permissions", chat == null ? null : chat.get("permissions"), "message_permissions", Json.map("create", !blocked && chat != null && !"service".equals(chat.get("type")))),
                "page", Json.map("items", (long) messages.size(), "limit", (long) limit,
                        "last_message_id", page.size() < all.size() && !page.isEmpty() ? Json.str(Json.obj(page.get(0)[1]).get("id")) : null));
    }

    void publishToAll(Map<String, Object> chat, String event, java.util.function.Function<Map<String, Object>, Object> data) {
        for (Object p : Json.list(chat.get("participants"))) {
            Map<String, Object> participant = store.user(p);
            if (participant != null) store.centrifugo.publish(channel(p), event, data.apply(participant));
        }
    }

    void publishCounters(Map<String, Object> chat) {
        publishToAll(chat, "counters.updated", u -> {
            long total = 0;
            for (Map<String, Object> c : chatsOf(u)) total += unread(c, u);
            return Json.map("counters", Json.map("unread", total, "chats", (long) chatsOf(u).size()));
        });
    }

    static Map<String, Object> content(Server.Req r) {
        Map<String, Object> message = Json.obj(r.json().get("message"));
        if (message == null) message = r.json();
        String type = Objects.requireNonNullElse(Json.str(message.get("type")), "text");
        Object content = message.get("content");
        if ("text".equals(type) && (content == null || content.toString().isBlank())) throw Accounts.invalid("message.content", "Write a message");
        if (!"text".equals(type) && Json.obj(content) == null) throw Accounts.invalid("message.content", "No image");
        return Json.map("type", type, "content", "text".equals(type) ? content.toString().trim() : content);
    }

    Object send(Server.Req r) {
        Map<String, Object> user = store.authorized(r);
        Map<String, Object> chat = chat(r);
        if ("blocked".equals(chat.get("status")) || "service".equals(chat.get("type"))) throw new Server.HttpError(403, "You cannot write to this chat");
        Map<String, Object> body = content(r);
        Map<String, Object> m = Json.map("id", String.valueOf(store.nextId()), "chat_id", chat.get("id"), "author", user.get("id"),
                "type", body.get("type"), "content", body.get("content"), "created_at", Store.now());
        store.messages.add(m);
        Json.obj(chat.computeIfAbsent("read", k -> new LinkedHashMap<String, Object>())).put(Json.str(user.get("id")), Json.num(m.get("id"), 0));
        chat.put("deleted_for", new ArrayList<>());
        publishToAll(chat, "message.created", u -> Json.map("chat", brief(chat, u), "message", renderMessage(chat, m, u)));
        publishCounters(chat);
        return renderMessage(chat, m, user);
    }

    Object edit(Server.Req r) {
        Map<String, Object> user = store.authorized(r);
        Map<String, Object> chat = chat(r);
        Map<String, Object> m = Store.require(store.messages, "id", r.params.get("message_id"), "message");
        if (!Objects.equals(Json.str(m.get("author")), Json.str(user.get("id"))) || !"text".equals(m.get("type"))) throw new Server.HttpError(403, "You cannot edit this message");
        Map<String, Object> body = content(r);
        m.put("content", body.get("content"));
        m.put("updated_at", Store.now());
        publishToAll(chat, "chat.message_updated", u -> Json.map("chat", brief(chat, u), "message", renderMessage(chat, m, u)));
        return renderMessage(chat, m, user);
    }

    /** Deletes messages for the user, or for everyone (bothside, own messages only). */
    Object delete(Server.Req r, List<Object> ids, boolean bothside) {
        Map<String, Object> user = store.authorized(r);
        Map<String, Object> chat = chat(r);
        List<Object> deleted = new ArrayList<>();
        for (Object id : ids) {
            Map<String, Object> m = Store.find(store.messages, "id", id);
            if (m == null || !Objects.equals(Json.str(m.get("chat_id")), Json.str(chat.get("id")))) continue;
            if (bothside) {
                if (!Objects.equals(Json.str(m.get("author")), Json.str(user.get("id")))) throw new Server.HttpError(403, "Only your own messages can be deleted for everyone");
                store.messages.remove(m);
            } else {
                List<Object> hidden = new ArrayList<>(Json.list(m.get("deleted_for")));
                hidden.add(user.get("id"));
                m.put("deleted_for", hidden);
            }
            deleted.add(Json.str(m.get("id")));
        }
        if (deleted.isEmpty()) throw new Server.HttpError(404, "message not found");
        List<Object> messageIds = deleted.stream().map(id -> (Object) Json.map("id", id)).toList();
        if (bothside) publishToAll(chat, "chat.messages_deleted", u -> Json.map("chat", brief(chat, u), "messages", messageIds));
        else store.centrifugo.publish(channel(user.get("id")), "chat.messages_deleted", Json.map("chat", brief(chat, user), "messages", messageIds));
        return Json.map("messages", deleted, "bothside", bothside);
    }

    /** Records the user's complaint on each of the other participants' messages named in the body. */
    Object complain(Server.Req r) {
        Map<String, Object> user = store.authorized(r);
        Map<String, Object> chat = chat(r);
        List<Object> reported = new ArrayList<>();
        for (Object id : Json.list(r.json().get("messages"))) {
            Map<String, Object> m = Store.find(store.messages, "id", id);
            if (m == null || !Objects.equals(Json.str(m.get("chat_id")), Json.str(chat.get("id")))) continue;
            if (m.get("author") == null || Objects.equals(Json.str(m.get("author")), Json.str(user.get("id")))) throw new Server.HttpError(403, "You cannot complain about this message");
            List<Object> complaints = new ArrayList<>(Json.list(m.get("complaints")));
            if (!complaints.contains(user.get("id"))) complaints.add(user.get("id"));
            m.put("complaints", complaints);
            reported.add(Json.str(m.get("id")));
        }
        if (reported.isEmpty()) throw new Server.HttpError(404, "message not found");
        return Json.map("messages", reported);
    }

    Object read(Server.Req r) {
        Map<String, Object> user = store.authorized(r);
        Map<String, Object> chat = chat(r);
        List<Map<String, Object>> messages = visible(chat, user);
        Object last = r.json().get("last_message_id");
        long upTo = last == null ? (messages.isEmpty() ? 0 : Json.num(messages.get(messages.size() - 1).get("id"), 0)) : Json.num(last, 0);
        Map<String, Object> read = Json.obj(chat.computeIfAbsent("read", k -> new LinkedHashMap<String, Object>()));
        read.put(Json.str(user.get("id")), Math.max(upTo, Json.num(read.get(Json.str(user.get("id"))), 0)));
        Map<String, Object> out = Json.map("chat_id", Json.str(chat.get("id")), "group_key", chat.get("group_key"), "read_at", Store.now());
        publishToAll(chat, "chat.read", u -> Json.map("read", out));
        publishCounters(chat);
        return out;
    }

    Object status(Server.Req r, String status) {
        Map<String, Object> user = store.authorized(r);
        Map<String, Object> chat = chat(r);
        if ("service".equals(chat.get("type"))) throw new Server.HttpError(403, "A service chat has no status");
        chat.put("status", status);
        publishToAll(chat, "chat.status_changed", u -> Json.map("chat", brief(chat, u), "permissions", Json.map("chat_permissions", renderChat(chat, u).get("permissions"),
                "message_permissions", Json.map("create", !"blocked".equals(status)))));
        return brief(chat, user);
    }

    Object deleteChat(Map<String, Object> user, Map<String, Object> chat) {
        List<Object> deletedFor = new ArrayList<>(Json.list(chat.get("deleted_for")));
        deletedFor.add(user.get("id"));
        chat.put("deleted_for", deletedFor);
        Json.obj(chat.computeIfAbsent("cleared_at", k -> new LinkedHashMap<String, Object>())).put(Json.str(user.get("id")), Store.now());
        Map<String, Object> delete = Json.map("chat_id", Json.str(chat.get("id")), "group_key", chat.get("group_key"), "deleted_at", Store.now());
        store.centrifugo.publish(channel(user.get("id")), "chat.deleted", Json.map("delete", delete));
        return delete;
    }

    /** The private chat between the two users about the entity (an advert), made on first use. */
    Object startChat(Server.Req r) {
        Map<String, Object> body = r.json();
        Map<String, Object> from = Json.obj(body.get("from")), to = Json.obj(body.get("to")), service = Json.obj(body.get("service"));
        Map<String, Object> caller = store.userOf(r.header("Authorization"));
        Object fromId = caller != null ? caller.get("id") : from == null ? null : from.get("id");
        Object toId = to == null ? null : to.get("id");
        if (store.user(fromId) == null || store.user(toId) == null) throw Accounts.invalid("to", "Unknown user");
        if (Objects.equals(Json.str(fromId), Json.str(toId))) throw Accounts.invalid("to", "You cannot write to yourself");
        String entityId = service == null ? null : Json.str(service.get("id"));
        for (Object o : store.chats) {
            Map<String, Object> chat = Json.obj(o);
            List<String> members = Json.list(chat.get("participants")).stream().map(Json::str).toList();
            if ("private".equals(chat.get("type")) && members.contains(Json.str(fromId)) && members.contains(Json.str(toId))
                    && Objects.equals(entityId, Json.str(Adverts.path(chat, "entity", "id")))) {
                chat.put("deleted_for", new ArrayList<>());
                return Json.map("id", Json.str(chat.get("id")), "type", "private");
            }
        }
        Map<String, Object> entity = null;
        Map<String, Object> advert = entityId == null ? null : Store.find(store.adverts, "id", entityId);
        if (advert != null) {
            Map<String, Object> rendered = new Adverts(store).render(advert, null, "ab.api." + Objects.requireNonNullElse(r.header("Host"), "").replaceFirst("^notifications\\.", ""));
            entity = Json.map("id", Json.str(advert.get("id")), "title", rendered.get("title"), "entity_name", "advert",
                    "price", advert.get("price"), "icon", null, "author", chatAuthor(Json.obj(rendered.get("author"))), "url", rendered.get("url"), "created_at", advert.get("created_at"));
        }
        Map<String, Object> chat = Json.map("id", String.valueOf(store.nextId()), "type", "private", "name", null, "image", null, "status", null,
                "group_key", entityId == null ? null : "advert." + entityId, "entity", entity, "participants", List.of(fromId, toId));
        store.chats.add(chat);
        return Json.map("id", chat.get("id"), "type", "private");
    }

    /** A user as a chat shows an author: its image is never null. */
    static Map<String, Object> chatAuthor(Map<String, Object> author) {
        return author == null ? null : Json.map("id", author.get("id"), "type", "user", "name", author.get("name"), "image", Objects.requireNonNullElse(author.get("avatar"), ""));
    }

    // ---- uploads ----

    /** A multipart upload: the file part is kept; the answer's url is polled until "processed" (an answer has "errors" only when it has some). */
    Object upload(Server.Req r) {
        String type = Objects.requireNonNullElse(r.header("Content-Type"), "");
        int at = type.indexOf("boundary=");
        if (at < 0) throw new Server.HttpError(400, "multipart body expected");
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        byte[] file = null;
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd).toLowerCase(java.util.Locale.ROOT);
            String data = part.substring(headEnd + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            if (head.contains("filename=")) file = data.getBytes(StandardCharsets.ISO_8859_1);
        }
        if (file == null || file.length == 0) throw Accounts.invalid("file", "No file");
        String id = String.valueOf(store.nextId());
        store.images.put(id, file);
        return Json.map("id", id, "status", "uploaded", "images", null, "sizes", null,
                "url", "https://" + r.header("Host") + "/upload/" + id);
    }

    Object image(Server.Req r, String id) {
        if (!store.images.containsKey(id)) throw new Server.HttpError(404, "no such upload");
        String file = "https://" + r.header("Host") + "/files/" + id + ".jpg";
        Map<String, Object> images = new LinkedHashMap<>();
        Map<String, Object> sizes = new LinkedHashMap<>();
        for (String size : new String[]{"original", "80x80", "100x100", "800x800", "256x192", "380x240", "600x370", "1900x1180", "small", "large"}) {
            images.put(size, file);
            String[] wh = size.contains("x") ? size.split("x") : new String[]{"800", "600"};
            sizes.put(size, Json.map("width", Json.num(wh[0], 800), "height", Json.num(wh[1], 600)));
        }
        return Json.map("id", id, "status", "processed", "images", images, "sizes", sizes, "url", file);
    }
}
