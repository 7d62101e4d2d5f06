/*
 * Serves the subscriptions, orders, card and invoice routes that register adds to a Server,
 * keeping all state in the shared Store: subscriptions, orders, pending payments under "payment:"
 * keys, adverts and the seed's features, periods and cards. The constructor makes the RSA key pair
 * used by decrypt. Calls build on each other in order. subscribe creates pending subscriptions for
 * the user's adverts, order sums pending subscriptions into a pending order, and pay checks a card
 * and records a payment against that order. markPaid then turns the order, its payments and its
 * subscriptions into paid and active ones and premium adverts. The delayed 3-D Secure event locks
 * the Store before publishing.
 */
package stubs;

// Stand-in for the paid features and payments backends: https://subscriptions.api.{domain} (the
// app's ab SubscriptionsApi and payment SubscriptionsApi: features, subscriptions, orders),
// https://paygate.api.{domain} (PaygateApi: cards, payment methods, card payments) and the
// invoices of https://user.api.{domain} (payment UserApi). The card gateway makes its RSA key pair
// at start (its public key goes to the app through Firebase Remote Config, Firebase.java), decrypts
// and checks the card fields of a payment, and asks 3-D Secure of a new card on the user's paygate
// channel, with a page of its own (GET /3ds/{id}). It charges no card: every payment stays unpaid
// (pending) until a test's own call, Server.setOrderPaid, pays its order; that also publishes the
// payment and subscription events on the user's channels.

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.Duration;
import java.time.Instant;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

final class Payments {
    /** What the app puts before each encrypted card field. */
    static final String CSE_PREFIX = "$begatewaycsejs_1_0_0$";
    private final Store store;
    private final KeyPair keys;

    Payments(Store store) {
        this.store = store;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The gateway's public key as the app reads it: base64 of its X.509 form. */
    String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    void register(Server s) {
        String h = "subscriptions.api";
        s.route(h, "GET", "/users/{user_id}/subscriptions", r -> {
            Map<String, Object> user = store.authorized(r);
            if (!r.params.get("user_id").equals(Json.str(user.get("id")))) throw new Server.HttpError(403, "not your account");
            List<Object> out = new ArrayList<>();
            for (Object o : store.subscriptions) if (Objects.equals(Json.obj(o).get("user"), user.get("id"))) out.add(render(Json.obj(o)));
            return Json.map("subscriptions", out);
        });
        s.route(h, "GET", "/features", r -> {
            String project = r.query.getOrDefault("project", "ab");
            List<Object> features = new ArrayList<>();
            for (Object f : Json.list(store.seed.get("features"))) if (project.equals(Json.obj(f).getOrDefault("project", "ab"))) features.add(f);
            return Json.map("features", features, "periods", store.seed.get("periods"), "legal_info", store.seed.get("legal_info"));
        });
        s.route(h, "POST", "/subscriptions", this::subscribe);
        s.route(h, "DELETE", "/subscriptions/{id}", r -> {
            Map<String, Object> sub = own(r, r.params.get("id"));
            if (!"pending".equals(sub.get("status"))) throw new Server.HttpError(400, "only an unpaid subscription can be deleted");
            store.subscriptions.remove(sub);
            return null;
        });
        s.route(h, "POST", "/subscriptions/{id}/recurrent", r -> {
            Map<String, Object> sub = own(r, r.params.get("id"));
            if (!"active".equals(sub.get("status"))) throw new Server.HttpError(400, "the subscription is not active");
            sub.put("recurrent", Adverts.truthy(r.json().get("state")));
            return render(sub);
        });
        s.route(h, "POST", "/orders", this::order);
        s.route(h, "GET", "/orders/{id}", r -> {
            Map<String, Object> user = store.authorized(r);
            Map<String, Object> order = store.orders.get(r.params.get("id"));
            if (order == null || !Objects.equals(order.get("user"), user.get("id"))) throw new Server.HttpError(404, "order not found");
            return renderOrder(order);
        });
        String p = "paygate.api";
        s.route(p, "GET", "/cards", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> card : cards(store.authorized(r))) out.add(card(card));
            return out;
        });
        s.route(p, "POST", "/cards", r -> {
            Map<String, Object> user = store.authorized(r);
            if (Json.str(r.json().get("encrypted_card")) == null) throw Accounts.invalid("encrypted_card", "Enter the card");
            return payment(user, null, "card_tokenize");
        });
        s.route(p, "GET", "/payment-methods", r -> methods(store.authorized(r), r.query.getOrDefault("purpose", "sm.proposals")));
        s.route(p, "POST", "/payment-methods/prefer", r -> {
            Map<String, Object> user = store.authorized(r);
            Map<String, Object> body = r.json();
            user.put("preferred_" + Json.str(body.get("purpose")), Json.map("name", body.get("name"), "source_id", body.get("source_id")));
            return null;
        });
        s.route(p, "POST", "/payments/card", r -> pay(r, true));
        s.route(p, "POST", "/payments/new-card", r -> pay(r, false));
        s.route(p, "GET", "/3ds/{id}", r -> {
            Map<String, Object> payment = store.pending.get("payment:" + r.params.get("id"));
            if (payment == null || payment.get("last4") == null) throw new Server.HttpError(404, "no 3-D Secure check");
            Map<String, Object> amount = Json.obj(store.orders.get(Json.str(payment.get("order"))).get("amount"));
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>3-D Secure</title></head><body><h1>3-D Secure</h1>"
                    + "<p>Confirm the payment of " + amount.get("amount") + " " + amount.get("currency") + " by the card ending in "
                    + payment.get("last4") + ".</p><a href=\"" + payment.get("return_url") + "\">Confirm</a></body></html>";
            return new Server.Raw(page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
        s.route("user.api", "POST", "/users/{user_id}/invoices", r -> {
            Map<String, Object> user = store.authorized(r);
            if (!r.params.get("user_id").equals(Json.str(user.get("id")))) throw new Server.HttpError(403, "not your account");
            Map<String, Object> body = r.json();
            if (Json.dbl(body.get("amount"), 0) <= 0) throw Accounts.invalid("amount", "Enter the amount");
            String number = String.format(Locale.ROOT, "%d-%06d", Instant.now().atZone(java.time.ZoneOffset.UTC).getYear(), store.nextId());
            Map<String, Object> invoice = Json.map("number", number, "cost", Json.map("amount", Json.str(body.get("amount")),
                    "currency", Objects.requireNonNullElse(body.get("currency"), "BYN")), "created_at", Store.now(),
                    "download_url", "https://" + r.header("Host") + "/invoices/" + number + ".pdf");
            store.invoices.add(invoice);
            return invoice;
        });
    }

    Map<String, Object> own(Server.Req r, String id) {
        Map<String, Object> user = store.authorized(r);
        Map<String, Object> sub = Store.require(store.subscriptions, "id", id, "subscription");
        if (!Objects.equals(sub.get("user"), user.get("id"))) throw new Server.HttpError(403, "not your subscription");
        return sub;
    }

    static Map<String, Object> render(Map<String, Object> sub) {
        boolean active = "active".equals(sub.get("status"));
        return Json.map("id", sub.get("id"), "entity", sub.get("entity"), "feature", sub.get("feature"), "cost", sub.get("cost"),
                "period", sub.get("period"), "status", sub.get("status"), "recurrent", sub.get("recurrent"), "next_bill_at", sub.get("next_bill_at"),
                "payment_method", sub.get("payment_method"), "permissions", Json.map("delete", !active, "recurrent", active));
    }

    /** New unpaid subscriptions of features for the user's own adverts, priced by the period and its discount. */
    Object subscribe(Server.Req r) {
        Map<String, Object> user = store.authorized(r);
        Map<String, Object> body = r.json();
        Map<String, Object> period = Store.find(Json.list(store.seed.get("periods")), "id", body.get("period_id"));
        if (period == null) throw Accounts.invalid("period_id", "Choose a period");
        List<Object> features = Json.list(body.get("features"));
        if (features.isEmpty()) throw Accounts.invalid("features", "Choose a feature");
        List<Object> created = new ArrayList<>();
        for (Object o : features) {
            Map<String, Object> wanted = Json.obj(o);
            Map<String, Object> feature = Store.find(Json.list(store.seed.get("features")), "id", wanted.get("id"));
            if (feature == null) throw Accounts.invalid("features", "Unknown feature");
            Map<String, Object> entity = Json.obj(wanted.get("entity"));
            Map<String, Object> advert = entity == null ? null : Store.find(store.adverts, "id", entity.get("id"));
            if (advert == null || !Objects.equals(Json.str(advert.get("author")), Json.str(user.get("id")))) throw Accounts.invalid("features", "Not your advert");
            long days = Json.num(Json.obj(period.get("period")).get("value"), 1);
            double daily = Json.dbl(Json.obj(feature.get("base_price")).get("amount"), 0);
            double cost = daily * days * (100 - Json.dbl(period.get("discount"), 0)) / 100.0;
            Map<String, Object> sub = Json.map("id", store.nextId(), "user", user.get("id"), "entity", Json.map("id", Json.str(advert.get("id")), "type", "advert"),
                    "feature", Json.map("id", feature.get("id"), "project", feature.getOrDefault("project", "ab"), "name", feature.get("name"), "title", feature.get("title")),
                    "cost", Json.map("amount", String.format(Locale.ROOT, "%.2f", cost), "currency", Json.obj(feature.get("base_price")).get("currency")),
                    "period", Json.map("value", days, "unit", "day"), "status", "pending", "recurrent", Adverts.truthy(body.get("recurrent")),
                    "next_bill_at", null, "payment_method", null, "options", wanted.get("options"));
            store.subscriptions.add(sub);
            created.add(render(sub));
        }
        return created;
    }

    Object order(Server.Req r) {
        Map<String, Object> user = store.authorized(r);
        List<Object> ids = Json.list(r.json().get("subscriptions"));
        if (ids.isEmpty()) throw Accounts.invalid("subscriptions", "Choose a subscription");
        double total = 0;
        String currency = null;
        for (Object id : ids) {
            Map<String, Object> sub = Store.find(store.subscriptions, "id", id);
            if (sub == null || !Objects.equals(sub.get("user"), user.get("id"))) throw Accounts.invalid("subscriptions", "Unknown subscription");
            if (!"pending".equals(sub.get("status"))) throw Accounts.invalid("subscriptions", "Already paid");
            total += Json.dbl(Json.obj(sub.get("cost")).get("amount"), 0);
            currency = Json.str(Json.obj(sub.get("cost")).get("currency"));
        }
        String now = Store.now();
        String id = String.valueOf(store.nextId());
        Map<String, Object> order = Json.map("id", id, "user", user.get("id"), "subscriptions", ids, "status", "pending",
                "payment_method", Objects.requireNonNullElse(r.json().get("payment_method"), "card"),
                "amount", Json.map("amount", String.format(Locale.ROOT, "%.2f", total), "currency", currency), "created_at", now, "updated_at", now);
        store.orders.put(id, order);
        return renderOrder(order);
    }

    /** The Order both under the wire names and the Kotlin property names that the app's model may read. */
    static Map<String, Object> renderOrder(Map<String, Object> order) {
        return Json.map("id", order.get("id"), "status", order.get("status"), "amount", order.get("amount"),
                "created_at", order.get("created_at"), "updated_at", order.get("updated_at"),
                "createdAt", order.get("created_at"), "updatedAt", order.get("updated_at"));
    }

    List<Map<String, Object>> cards(Map<String, Object> user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object c : Json.list(store.seed.get("cards"))) if (Objects.equals(Json.str(Json.obj(c).get("user")), Json.str(user.get("id")))) out.add(Json.obj(c));
        return out;
    }

    static Map<String, Object> card(Map<String, Object> c) {
        int month = (int) Json.num(c.get("exp_month"), 1), year = (int) Json.num(c.get("exp_year"), 2000);
        java.time.YearMonth now = java.time.YearMonth.now();
        boolean expired = java.time.YearMonth.of(year, month).isBefore(now);
        return Json.map("id", Json.str(c.get("id")), "brand", c.get("brand"), "sub_brand", null, "subBrand", null, "type", "regular", "product", c.get("brand"),
                "first1", c.get("first1"), "last4", c.get("last4"), "exp_month", (long) month, "expMonth", (long) month,
                "exp_year", (long) year, "expYear", (long) year, "is_expired", expired, "isExpired", expired,
                "verification_value_required", false, "verificationValueRequired", false, "is_last_used", false, "isLastUsed", false);
    }

    Object methods(Map<String, Object> user, String purpose) {
        Map<String, Object> preferred = Json.obj(user.get("preferred_" + purpose));
        List<Object> out = new ArrayList<>();
        Map<String, Object> limits = Json.map("min", "0.01", "max", "10000.00");
        for (Map<String, Object> c : cards(user)) {
            boolean isPreferred = preferred != null && "card".equals(preferred.get("name")) && Objects.equals(Json.str(preferred.get("source_id")), Json.str(c.get("id")));
            out.add(Json.map("name", "card", "title", c.get("brand") + " *" + c.get("last4"), "description", null, "is_preferred", isPreferred,
                    "fields", card(c), "limits", limits, "currency", "BYN", "enabled", true));
        }
        out.add(Json.map("name", "new_card", "title", "New card", "description", null,
                "is_preferred", preferred != null && "new_card".equals(preferred.get("name")), "fields", null, "limits", limits, "currency", "BYN", "enabled", true));
        return out;
    }

    Map<String, Object> payment(Map<String, Object> user, String orderId, String kind) {
        String id = store.token();
        store.pending.put("payment:" + id, Json.map("kind", kind, "user", user.get("id"), "order", orderId, "status", "pending"));
        return Json.map("paymentId", id, "payment_id", id, "id", id);
    }

    /**
     * A card payment of an order: the card's fields are decrypted and checked; a new card then needs 3-D Secure,
     * asked a moment after the answer (as the card's bank is asked) on the user's paygate channel. Recorded unpaid
     * (pending): charging the card is not rebuilt.
     */
    Object pay(Server.Req r, boolean savedCard) {
        Map<String, Object> user = store.authorized(r);
        Map<String, Object> body = r.json();
        Map<String, Object> entity = Json.obj(body.get("entity"));
        Map<String, Object> order = entity == null ? null : store.orders.get(Json.str(entity.get("id")));
        if (order == null || !Objects.equals(order.get("user"), user.get("id"))) throw Accounts.invalid("entity", "Unknown order");
        if (!"pending".equals(order.get("status"))) throw Accounts.invalid("entity", "The order is already paid");
        Map<String, Object> card = Json.obj(body.get("card"));
        if (savedCard && (card == null || cards(user).stream().noneMatch(c -> Objects.equals(Json.str(c.get("id")), Json.str(card.get("id"))))))
            throw Accounts.invalid("card", "Unknown card");
        if (!savedCard && (card == null || card.values().stream().allMatch(Objects::isNull))) throw Accounts.invalid("card", "Enter the card");
        String cvv = decrypt(card, "verification_value");
        // A saved card needs no CVV (its verification_value_required is false): the app then sends an empty one.
        if ((cvv != null && !cvv.isEmpty() || !savedCard) && (cvv == null || !cvv.matches("\\d{3,4}"))) throw Accounts.invalid("card.verification_value", "The CVV code is not valid");
        String number = savedCard ? null : checkNewCard(card);
        Map<String, Object> payment = payment(user, Json.str(order.get("id")), "card_payment");
        if (savedCard) return payment;
        String id = Json.str(payment.get("id"));
        String url = "https://" + r.header("Host") + "/3ds/" + id;
        Map<String, Object> pending = store.pending.get("payment:" + id);
        pending.put("last4", number.substring(number.length() - 4));
        pending.put("return_url", body.get("returnUrl"));
        CompletableFuture.delayedExecutor(2, TimeUnit.SECONDS).execute(() -> {
            synchronized (store) {
                store.centrifugo.publish("$paygate.user." + user.get("id"), "card_payment.3ds_required", Json.map("id", id, "status", "incomplete", "url", url));
            }
        });
        return payment;
    }

    /** A new card's number (13 to 19 digits passing the Luhn check) and expiry (a month not yet past); gives the number. */
    String checkNewCard(Map<String, Object> card) {
        String number = Objects.requireNonNullElse(decrypt(card, "number"), "");
        if (!number.matches("\\d{13,19}") || !luhn(number)) throw Accounts.invalid("card.number", "The card number is not valid");
        String month = Objects.requireNonNullElse(decrypt(card, "exp_month"), ""), year = Objects.requireNonNullElse(decrypt(card, "exp_year"), "");
        if (!month.matches("0?[1-9]|1[0-2]") || !year.matches("\\d{2}|\\d{4}")) throw Accounts.invalid("card.exp_month", "The expiry date is not valid");
        if (YearMonth.of(Integer.parseInt(year) % 100 + 2000, Integer.parseInt(month)).isBefore(YearMonth.now())) throw Accounts.invalid("card.exp_year", "The card has expired");
        return number;
    }

    /** A card field as the app encrypts it (CSE_PREFIX and the base64 RSA cipher text of the public key), or null when not sent. */
    String decrypt(Map<String, Object> card, String field) {
        String value = Json.str(card.get(field));
        if (value == null) return null;
        try {
            if (!value.startsWith(CSE_PREFIX)) throw new IllegalArgumentException("not encrypted");
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.substring(CSE_PREFIX.length()))), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw Accounts.invalid("card." + field, "The card data could not be read");
        }
    }

    /** The Luhn check digit test that card numbers pass. */
    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1 && (digit *= 2) > 9) digit -= 9;
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** Pays the order (Server.setOrderPaid): its subscriptions start and the events go out. */
    static void markPaid(Store store, Map<String, Object> order) {
        String now = Store.now();
        order.put("status", "fully_paid");
        order.put("updated_at", now);
        Object userId = order.get("user");
        for (Map.Entry<String, Map<String, Object>> e : store.pending.entrySet()) {
            Map<String, Object> payment = e.getValue();
            if (!Objects.equals(payment.get("order"), order.get("id")) || !"pending".equals(payment.get("status"))) continue;
            payment.put("status", "successful");
            store.centrifugo.publish("$paygate.user." + userId, "card_payment.status_changed",
                    Json.map("id", e.getKey().substring("payment:".length()), "status", "successful"));
        }
        for (Object id : Json.list(order.get("subscriptions"))) {
            Map<String, Object> sub = Store.find(store.subscriptions, "id", id);
            if (sub == null) continue;
            long days = Json.num(Json.obj(sub.get("period")).get("value"), 1);
            sub.put("status", "active");
            sub.put("next_bill_at", Json.date(Instant.now().plus(Duration.ofDays(days))));
            sub.put("payment_method", Json.map("type", order.get("payment_method"), "card", null));
            Map<String, Object> entity = Json.obj(sub.get("entity"));
            Map<String, Object> advert = Store.find(store.adverts, "id", entity.get("id"));
            if (advert != null) advert.put("premium", Json.map("type", Json.obj(sub.get("feature")).get("name"), "stickers", List.of()));
            store.centrifugo.publish("$user." + userId, "subscription.status_changed", Json.map("id", sub.get("id"), "status", "active",
                    "entity_type", entity.get("type"), "entity_id", entity.get("id"), "feature", sub.get("feature")));
        }
    }
}
