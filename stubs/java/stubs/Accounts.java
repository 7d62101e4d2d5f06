package stubs;

// Stand-in for the accounts backend (https://user.api.{domain}, the app's auth UserApi) and the
// push registry (https://pusher.{domain}, PusherApi): login with password, two-factor codes,
// registration with its e-mail link, SMS validation of a phone, password reset, tokens and their
// refresh, logout, the current user and push tokens, and the site rules guard of the portal's APIs.
// SMS codes and e-mails (their links) are "sent" to Store.outbox.
// Social sign-in belongs to outside services that are not rebuilt: it is refused. The captcha guard
// asks for a reCAPTCHA (a guest's look at a seller's phones) and takes its stand-in's tokens as solved.

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

final class Accounts {
    private final Store store;

    Accounts(Store store) {
        this.store = store;
    }

    void register(Server s) {
        String h = "user.api";
        s.route(h, "POST", "/registration", this::registration);
        s.route(h, "POST", "/registration/{id}", this::confirmRegistration);
        s.route(h, "POST", "/login", this::login);
        for (String path : new String[]{"/social/auth", "/social/register", "/social/login"})
            s.route(h, "POST", path, r -> {
                throw new Server.HttpError(403, "Social sign-in is not available here");
            });
        s.route(h, "POST", "/token/refresh", r -> {
            String id = store.refreshTokens.get(Json.str(r.json().get("token")));
            if (id == null || store.user(id) == null)
                throw new Server.HttpError(400, Json.map("errors", List.of(Json.map("key", "invalid_grant", "error", "invalid_grant", "message", "The refresh token is invalid"))));
            String access = store.token();
            store.grant(access, id);
            return Json.map("access_token", access, "expires_in", Store.TOKEN_SECONDS);
        });
        s.route(h, "POST", "/logout", r -> {
            Map<String, Object> user = store.authorized(r);
            store.accessTokens.remove(r.header("Authorization").replaceFirst("(?i)^bearer\\s+", "").trim());
            store.refreshTokens.values().removeIf(id -> id.equals(Json.str(user.get("id"))));
            return null;
        });
        s.route(h, "POST", "/reset-password", this::resetPassword);
        s.route(h, "GET", "/reset-password/{id}", r -> {
            pending("reset", r.params.get("id"));
            return Json.map("id", r.params.get("id"));
        });
        s.route(h, "POST", "/reset-password/{id}", this::confirmReset);
        s.route(h, "POST", "/captcha/{captcha_id}", r -> {
            // reCAPTCHA's own check of the token is not rebuilt: a token for the captcha's site key is taken as solved.
            Map<String, Object> p = pending("captcha", r.params.get("captcha_id"));
            String secret = Json.str(r.json().get("secret"));
            if (!Objects.equals(p.get("type"), Json.str(r.json().get("type"))) || secret == null || !secret.startsWith(CAPTCHA_SITE_KEY + "."))
                throw new Server.HttpError(400, Json.map("errors", List.of(Json.map("key", "invalid_captcha", "message", "The captcha is not solved"))));
            p.put("pass", store.token());
            return Json.map("token", p.get("pass"));
        });
        s.route(h, "POST", "/sms-validation", this::smsValidation);
        s.route(h, "POST", "/sms-validation/{id}", this::confirmSms);
        s.route(h, "GET", "/me", r -> me(store.authorized(r)));
        s.route("pusher", "POST", "/mobile/subscribe", r -> {
            Map<String, Object> user = store.authorized(r);
            Map<String, Object> body = r.json();
            if (body.get("token") == null || body.get("uuid") == null) throw invalid("token", "Required");
            store.pushTokens.removeIf(t -> Objects.equals(Json.obj(t).get("uuid"), body.get("uuid")));
            store.pushTokens.add(Json.map("uuid", body.get("uuid"), "token", body.get("token"), "user", user.get("id")));
            return Json.map("uuid", body.get("uuid"), "token", body.get("token"));
        });
        s.route("pusher", "POST", "/mobile/unsubscribe", r -> {
            store.authorized(r);
            Object uuid = r.json().get("uuid");
            store.pushTokens.removeIf(t -> Objects.equals(Json.obj(t).get("uuid"), uuid));
            return null;
        });
    }

    /**
     * The site rules guard of the portal's APIs: a user who has not accepted the current rules ("site_rules": false)
     * gets 428 guard.accept_site_rules with the rules' links until a request accepts them (acceptSiteRules).
     * The accounts API itself does not ask.
     */
    static void siteRules(Server.Req r, Map<String, Object> user) {
        if (!Boolean.FALSE.equals(user.get("site_rules")) || "user.api".equals(r.host) || "pusher".equals(r.host)) return;
        String base = "https://" + r.header("Host").replaceFirst("^[^.]+(\\.api)?\\.", "") + "/rules/";
        throw new Server.HttpError(428, Json.map("id", "guard.accept_site_rules", "title", "The site rules have changed",
                "detail", "Accept the new site rules to go on", "meta", Json.map("links", Json.map("rules", base + "terms",
                        "policy", base + "privacy", "personal", base + "personal-data", "transfer", base + "transfer", "aftermath", base + "aftermath"))));
    }

    /** X-Onliner-Site-Rules: true on any of a signed-in user's requests to the portal accepts the site rules. */
    static void acceptSiteRules(Server.Req r, Store store) {
        Map<String, Object> user = "true".equals(r.header("X-Onliner-Site-Rules")) ? store.userOf(r.header("Authorization")) : null;
        if (user != null) user.put("site_rules", true);
    }

    static final String CAPTCHA_SITE_KEY = "stand-in-site-key";

    /**
     * The captcha guard: 428 guard.captcha_required with a new reCAPTCHA captcha, until the request carries in
     * X-Onliner-Captcha the pass that POST /captcha/{id} gave for a solved one; a pass lets one request through.
     */
    static void captcha(Server.Req r, Store store) {
        String pass = r.header("X-Onliner-Captcha");
        if (pass != null && store.pending.values().removeIf(p -> "captcha".equals(p.get("kind")) && pass.equals(p.get("pass")))) return;
        String id = store.token();
        store.pending.put(id, Json.map("kind", "captcha", "type", "recaptcha"));
        throw new Server.HttpError(428, Json.map("id", "guard.captcha_required", "title", "Confirm you are not a robot",
                "detail", "Solve the captcha to go on", "meta", Json.map("type", "recaptcha", "captcha_id", id, "params", Json.map("key", CAPTCHA_SITE_KEY))));
    }

    static Server.HttpError invalid(String field, String message) {
        return new Server.HttpError(422, Json.map("message", message, "errors", Json.map(field, List.of(message))));
    }

    /** A refusal as a list of keyed errors, the shape that the password reset and SMS validation calls read. */
    static Server.HttpError refused(int status, String key, String message) {
        return new Server.HttpError(status, Json.map("errors", List.of(Json.map("key", key, "message", message))));
    }

    static Map<String, Object> me(Map<String, Object> user) {
        return Json.map("id", user.get("id"), "name", user.get("name"), "avatar", user.get("avatar"), "email", user.get("email"),
                "is_sms_validated", Boolean.TRUE.equals(user.get("is_sms_validated")), "phone", user.get("phone"));
    }

    Map<String, Object> pending(String kind, String id) {
        Map<String, Object> p = store.pending.get(id);
        if (p == null || !kind.equals(p.get("kind"))) throw new Server.HttpError(404, "Not found or expired");
        return p;
    }

    void checkPassword(Map<String, Object> body) {
        String password = Json.str(body.get("password"));
        if (password == null || password.length() < 6) throw refused(422, "invalid_password", "The password must be at least 6 characters");
        if (!password.equals(Json.str(body.get("repeat_password")))) throw refused(422, "passwords_mismatch", "The passwords do not match");
    }

    Object registration(Server.Req r) {
        Map<String, Object> body = r.json();
        String email = Json.str(body.get("email"));
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw invalid("email", "Enter a valid e-mail");
        if (Store.find(store.users, "email", email.toLowerCase(Locale.ROOT)) != null) throw invalid("email", "This e-mail is taken");
        checkPassword(body);
        String id = store.token();
        store.pending.put(id, Json.map("kind", "registration", "email", email.toLowerCase(Locale.ROOT), "password", body.get("password"),
                "key", mail(r, email.toLowerCase(Locale.ROOT), "registration", id)));
        return Json.map("id", id);
    }

    Object confirmRegistration(Server.Req r) {
        Map<String, Object> p = pending("registration", r.params.get("id"));
        if (!Objects.equals(p.get("key"), Json.str(r.json().get("key")))) throw invalid("key", "Wrong confirmation key");
        store.pending.remove(r.params.get("id"));
        String email = Json.str(p.get("email"));
        Map<String, Object> user = Json.map("id", store.nextId(), "name", email.substring(0, email.indexOf('@')), "email", email,
                "password", p.get("password"), "phone", null, "is_sms_validated", false, "avatar", null, "registered_at", Store.now());
        store.users.add(user);
        return store.login(user);
    }

    /** "Sends" the e-mail with the link the app opens (https://ab.{domain}/ab/{kind}/{id}/{key}) and returns its key. */
    String mail(Server.Req r, String email, String kind, String id) {
        String key = store.send(email, 6);
        store.outbox.put(email, "https://" + r.header("Host").replaceFirst("^user\\.api\\.", "ab.") + "/ab/" + kind + "/" + id + "/" + key);
        return key;
    }

    Map<String, Object> byLogin(String login) {
        if (login == null) return null;
        for (Object o : store.users) {
            Map<String, Object> u = Json.obj(o);
            if (login.equalsIgnoreCase(Json.str(u.get("email"))) || login.equalsIgnoreCase(Json.str(u.get("name")))
                    || login.replaceAll("[^0-9+]", "").equals(Json.str(u.get("phone")))) return u;
        }
        return null;
    }

    /** Password login; a user with two_factor passes the guard first. */
    Object login(Server.Req r) {
        Map<String, Object> body = r.json();
        Map<String, Object> user = byLogin(Json.str(body.get("login")));
        if (user == null || !Objects.equals(user.get("password"), Json.str(body.get("password"))))
            throw new Server.HttpError(400, Json.map("errors", List.of(Json.map("key", "invalid_credentials", "message", "Wrong login or password"))));
        guard(r, user);
        return store.login(user);
    }

    /**
     * The two-factor guard of a user with two_factor: 428 guard.secret_required and a code by SMS, then the
     * request again with the code in X-Onliner-Secret. A passed guard also lets the user's next request through,
     * as the app repeats its own request once the code screen has closed.
     */
    void guard(Server.Req r, Map<String, Object> user) {
        if (!Boolean.TRUE.equals(user.get("two_factor"))) return;
        String phone = Json.str(user.get("phone"));
        String secret = r.header("X-Onliner-Secret");
        Map<String, Object> guard = store.pending.get("2fa:" + user.get("id"));
        if (guard != null && Boolean.TRUE.equals(guard.get("passed"))) {
            store.pending.remove("2fa:" + user.get("id"));
            return;
        }
        if (secret == null || secret.isEmpty() || guard == null) {
            store.pending.put("2fa:" + user.get("id"), Json.map("kind", "2fa", "code", store.send(phone, 6), "attempts", 3L));
            throw new Server.HttpError(428, Json.map("id", "guard.secret_required", "title", "Confirm the sign-in",
                    "detail", "A code has been sent by SMS", "meta", Json.map("type", "sms", "tries", 3L, "interval", 60L, "phone", mask(phone))));
        }
        if (secret.equals(guard.get("code"))) {
            guard.put("passed", true);
            return;
        }
        long attempts = Json.num(guard.get("attempts"), 0) - 1;
        guard.put("attempts", attempts);
        if (attempts <= 0) {
            store.pending.remove("2fa:" + user.get("id"));
            throw new Server.HttpError(429, Json.map("id", "guard.too_many_attempts", "title", "Too many attempts", "detail", "Too many attempts, sign in again"));
        }
        throw new Server.HttpError(412, Json.map("id", "guard.wrong_secret", "title", "Wrong code", "detail", "Wrong code, attempts left: " + attempts,
                "meta", Json.map("type", "sms", "attempts", attempts)));
    }

    static String mask(String phone) {
        return phone == null || phone.length() < 4 ? phone : "*".repeat(phone.length() - 4) + phone.substring(phone.length() - 4);
    }

    Object resetPassword(Server.Req r) {
        String login = Json.str(r.json().get("login"));
        if (login == null || login.isBlank()) throw refused(400, "invalid_login", "Enter your e-mail or login");
        Map<String, Object> user = byLogin(login);
        if (user == null) throw refused(400, "user_not_found", "No account with this login");
        String id = store.token();
        String email = Json.str(user.get("email"));
        store.pending.put(id, Json.map("kind", "reset", "user", user.get("id"), "key", mail(r, email, "reset-password", id)));
        return Json.map("id", id, "email", email);
    }

    Object confirmReset(Server.Req r) {
        Map<String, Object> p = pending("reset", r.params.get("id"));
        Map<String, Object> body = r.json();
        if (!Objects.equals(p.get("key"), Json.str(body.get("key")))) throw refused(422, "invalid_key", "Wrong key");
        checkPassword(body);
        Map<String, Object> user = store.user(p.get("user"));
        guard(r, user);
        // The link stays valid after its use: the app repeats the request once the two-factor screen closes.
        user.put("password", body.get("password"));
        store.refreshTokens.values().removeIf(id -> id.equals(Json.str(user.get("id"))));
        store.accessTokens.values().removeIf(id -> id.equals(Json.str(user.get("id"))));
        return store.login(user);
    }

    Object smsValidation(Server.Req r) {
        Map<String, Object> user = store.authorized(r);
        String phone = Json.str(r.json().get("phone"));
        phone = phone == null ? null : phone.replaceAll("[^0-9+]", "");
        if (phone == null || !phone.matches("\\+?\\d{9,15}")) throw refused(403, "invalid_phone", "Enter a valid phone number");
        String id = store.token();
        store.pending.put(id, Json.map("kind", "sms", "user", user.get("id"), "phone", phone, "code", store.send(phone, 4), "attempts", 3L));
        return Json.map("id", id, "attempts", 3L, "interval", 60L);
    }

    Object confirmSms(Server.Req r) {
        Map<String, Object> user = store.authorized(r);
        Map<String, Object> p = pending("sms", r.params.get("id"));
        if (!Objects.equals(Json.str(p.get("user")), Json.str(user.get("id")))) throw new Server.HttpError(403, "Not your validation");
        if (!Objects.equals(p.get("code"), Json.str(r.json().get("code")))) {
            long attempts = Json.num(p.get("attempts"), 0) - 1;
            p.put("attempts", attempts);
            if (attempts <= 0) store.pending.remove(r.params.get("id"));
            throw refused(403, "invalid_code", "Wrong code");
        }
        store.pending.remove(r.params.get("id"));
        user.put("phone", p.get("phone"));
        user.put("is_sms_validated", true);
        return null;
    }
}
