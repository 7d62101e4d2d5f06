package stubs;

// Stand-in for the adverts backend (https://ab.api.{domain}, the app's AdvertsApi and UrlApi):
// dictionaries, makes, models and generations, countries and regions, search with the app's
// filters, order and paging, the filter counters, advert details, phones and VIN, create, edit,
// close, open and up, bookmarks, saved searches with their new-advert counts, totals and links.

import java.net.URI;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

final class Adverts {
    static final Duration UP_INTERVAL = Duration.ofHours(24);
    private final Store store;

    Adverts(Store store) {
        this.store = store;
    }

    void register(Server s) {
        String h = "ab.api";
        s.route(h, "GET", "/adverts/{id}", r -> details(advert(r.params.get("id")), store.userOf(r.header("Authorization")), r));
        s.route(h, "GET", "/search/adverts", r -> search(r, store.userOf(r.header("Authorization")), a -> "active".equals(a.get("status"))));
        s.route(h, "GET", "/users/{user_id}/adverts", this::userAdverts);
        s.route(h, "GET", "/countries/{country_id}", r -> location(country(r.params.get("country_id")), "regions"));
        s.route(h, "GET", "/countries/{country_id}/regions/{region_id}", r -> location(Store.require(Json.list(country(r.params.get("country_id")).get("regions")), "id", r.params.get("region_id"), "region"), "cities"));
        s.route(h, "GET", "/adverts/{id}/phones", r -> {
            if (store.userOf(r.header("Authorization")) == null) Accounts.captcha(r, store); // guests solve a captcha first
            return Json.list(Json.obj(advert(r.params.get("id")).get("seller")).get("phones"));
        });
        s.route(h, "GET", "/adverts/{id}/vin", r -> Json.map("vin", Json.obj(advert(r.params.get("id")).get("specs")).get("vin")));
        s.route(h, "GET", "/manufacturers/{manufacturer_id}", r -> manufacturer(r.params.get("manufacturer_id")));
        s.route(h, "GET", "/manufacturers/{manufacturer_id}/models/{model_id}", r -> modelDetails(r.params.get("manufacturer_id"), r.params.get("model_id")));
        s.route(h, "GET", "/schemas/{name}", r -> schema(r.params.get("name")));
        s.route(h, "GET", "/schemas/reviews/search", r -> schema("reviews/search"));
        s.route(h, "GET", "/dictionaries", r -> Json.obj(store.seed.get("dictionaries")));
        s.route(h, "GET", "/dictionaries/{name}", this::dictionary);
        s.route(h, "POST", "/bookmarks", this::addBookmark);
        s.route(h, "DELETE", "/bookmarks/{advert_id}", r -> {
            bookmarks(store.authorized(r)).remove(Json.str(advert(r.params.get("advert_id")).get("id")));
            return null;
        });
        s.route(h, "GET", "/bookmarks", r -> {
            Set<String> marked = bookmarks(store.authorized(r));
            return search(r, store.authorized(r), a -> marked.contains(Json.str(a.get("id"))));
        });
        for (String action : new String[]{"up", "close", "open"}) s.route(h, "PUT", "/adverts/{id}/" + action, r -> change(r, action));
        s.route(h, "PUT", "/adverts/{id}/leasing-bid", r -> {
            advert(r.params.get("id"));
            return Json.map("status", "accepted");
        });
        s.route(h, "GET", "/users/{user_id}/filters", r -> userFilters(owner(r)));
        s.route(h, "POST", "/users/{user_id}/filters", this::addFilter);
        s.route(h, "DELETE", "/users/{user_id}/filters/{filter_id}", r -> {
            Map<String, Object> user = owner(r);
            Map<String, Object> filter = Store.require(store.filters, "id", r.params.get("filter_id"), "filter");
            if (!Objects.equals(Json.str(filter.get("user")), Json.str(user.get("id")))) throw new Server.HttpError(403, "not your filter");
            store.filters.remove(filter);
            return null;
        });
        s.route(h, "POST", "/users/{user_id}/filters/notifications", r -> {
            owner(r).put("notifications_values", r.json());
            return null;
        });
        s.route(h, "POST", "/adverts", r -> new Server.Status(201, save(r, null)));
        s.route(h, "PATCH", "/adverts/{id}", r -> save(r, advert(r.params.get("id"))));
        s.route(h, "PUT", "/adverts/{id}", r -> save(r, advert(r.params.get("id"))));
        s.route(h, "GET", "/search/counters/adverts", this::counters);
        s.route(h, "GET", "/stats", r -> {
            Instant day = Instant.now().minus(Duration.ofDays(1));
            long total = 0, today = 0;
            for (Object o : store.adverts) {
                Map<String, Object> a = Json.obj(o);
                if (!"active".equals(a.get("status"))) continue;
                total++;
                if (Json.instant(a.get("created_at")).isAfter(day)) today++;
            }
            return Json.map("total", total, "today", today);
        });
        s.route(h, "POST", "/links/parse", this::parseLink);
    }

    // ---- lookups and rendering ----

    Map<String, Object> advert(String id) {
        return Store.require(store.adverts, "id", id, "advert");
    }

    Map<String, Object> country(String id) {
        return Store.require(Json.list(store.seed.get("countries")), "id", id, "country");
    }

    static Map<String, Object> site(Map<String, Object> item) {
        return item == null ? null : Json.map("id", item.get("id"), "name", item.get("name"));
    }

    /** Location of a city id: {country, region, city} maps of the seed, or null. */
    List<Map<String, Object>> cityPath(Object cityId) {
        for (Object c : Json.list(store.seed.get("countries")))
            for (Object r : Json.list(Json.obj(c).get("regions"))) {
                Map<String, Object> city = Store.find(Json.list(Json.obj(r).get("cities")), "id", cityId);
                if (city != null) return List.of(Json.obj(c), Json.obj(r), city);
            }
        return null;
    }

    Object location(Map<String, Object> place, String children) {
        List<Object> items = new ArrayList<>();
        for (Object child : Json.list(place.get(children))) items.add(dictionaryItem(Json.obj(child), null));
        return Json.map("id", place.get("id"), "name", place.get("name"), "slug", place.get("slug"), children, items);
    }

    static Map<String, Object> dictionaryItem(Map<String, Object> item, String url) {
        return Json.map("id", Json.str(item.get("id")), "name", item.get("name"), "url", url);
    }

    Map<String, Object> make(Object id) {
        return Store.find(Json.list(store.seed.get("manufacturers")), "id", id);
    }

    Map<String, Object> model(Map<String, Object> make, Object id) {
        return make == null ? null : Store.find(Json.list(make.get("models")), "id", id);
    }

    static Map<String, Object> generation(Map<String, Object> model, Object id) {
        return model == null ? null : Store.find(Json.list(model.get("generations")), "id", id);
    }

    static Map<String, Object> brief(Map<String, Object> item) {
        if (item == null) return null;
        Map<String, Object> copy = Json.map("id", item.get("id"), "name", item.get("name"), "slug", item.get("slug"));
        if (item.containsKey("year")) copy.put("year", item.get("year"));
        return copy;
    }

    Object manufacturer(String id) {
        Map<String, Object> make = make(id);
        if (make == null) throw new Server.HttpError(404, "manufacturer not found");
        List<Object> models = new ArrayList<>();
        for (Object m : Json.list(make.get("models"))) {
            Map<String, Object> model = brief(Json.obj(m));
            model.put("group", Json.obj(m).get("group"));
            model.put("counters", Json.map("generations", (long) Json.list(Json.obj(m).get("generations")).size()));
            models.add(model);
        }
        Map<String, Object> out = brief(make);
        out.put("counters", Json.map("models", (long) models.size()));
        out.put("permissions", Json.map("delete", false));
        out.put("models", models);
        return out;
    }

    Object modelDetails(String makeId, String modelId) {
        Map<String, Object> model = model(make(makeId), modelId);
        if (model == null) throw new Server.HttpError(404, "model not found");
        List<Object> generations = new ArrayList<>();
        for (Object g : Json.list(model.get("generations"))) {
            Map<String, Object> generation = brief(Json.obj(g));
            generation.put("permissions", Json.map("delete", false));
            generation.put("images", Json.obj(g).get("images"));
            generations.add(generation);
        }
        Map<String, Object> out = brief(model);
        out.put("group", model.get("group"));
        out.put("counters", Json.map("generations", (long) generations.size()));
        out.put("permissions", Json.map("delete", false));
        out.put("generations", generations);
        return out;
    }

    Object schema(String name) {
        Object schema = Json.obj(store.seed.get("schemas")).get(name);
        if (schema == null) throw new Server.HttpError(404, "no schema " + name);
        return schema;
    }

    /** /dictionaries/{name}: a seed dictionary, or the models, generations, regions or cities of a parent. */
    Object dictionary(Server.Req r) {
        String name = r.params.get("name");
        String base = "https://" + r.header("Host") + "/dictionaries/";
        List<Object> out = new ArrayList<>();
        switch (name) {
            case "model" -> {
                Map<String, Object> make = make(r.query.get("manufacturer"));
                for (Object m : make == null ? List.of() : Json.list(make.get("models")))
                    out.add(dictionaryItem(Json.obj(m), base + "generation?manufacturer=" + make.get("id") + "&model=" + Json.obj(m).get("id")));
            }
            case "generation" -> {
                for (Object g : Json.list(Objects.requireNonNullElse(model(make(r.query.get("manufacturer")), r.query.get("model")), Map.of()).get("generations")))
                    out.add(dictionaryItem(Json.obj(g), null));
            }
            case "region" -> {
                for (Object g : Json.list(country(r.query.getOrDefault("country", "248")).get("regions")))
                    out.add(dictionaryItem(Json.obj(g), base + "city?region=" + Json.obj(g).get("id")));
            }
            case "city" -> {
                for (Object c : Json.list(store.seed.get("countries")))
                    for (Object g : Json.list(Json.obj(c).get("regions")))
                        if (Objects.equals(Json.str(Json.obj(g).get("id")), r.query.get("region")))
                            for (Object city : Json.list(Json.obj(g).get("cities"))) out.add(dictionaryItem(Json.obj(city), null));
            }
            default -> {
                Object list = Json.obj(store.seed.get("dictionaries")).get(name);
                if (list == null) throw new Server.HttpError(404, "no dictionary " + name);
                return list;
            }
        }
        return out;
    }

    Set<String> bookmarks(Map<String, Object> user) {
        return store.bookmarks.computeIfAbsent(Json.str(user.get("id")), k -> new LinkedHashSet<>());
    }

    Object addBookmark(Server.Req r) {
        Map<String, Object> user = store.authorized(r);
        Map<String, Object> advert = advert(Json.str(r.json().get("advert_id")));
        bookmarks(user).add(Json.str(advert.get("id")));
        return new Server.Status(201, Json.map("advert_id", advert.get("id")));
    }

    static long upAvailableIn(Map<String, Object> a) {
        Instant next = Json.instant(a.getOrDefault("last_up_at", a.get("created_at"))).plus(UP_INTERVAL);
        return Math.max(0, Duration.between(Instant.now(), next).getSeconds());
    }

    /** The advert as the app's Advert (list item) reads it. */
    Map<String, Object> render(Map<String, Object> a, Map<String, Object> viewer, String host) {
        Map<String, Object> make = make(a.get("manufacturer"));
        Map<String, Object> model = model(make, a.get("model"));
        Map<String, Object> generation = generation(model, a.get("generation"));
        Map<String, Object> specs = Json.obj(a.get("specs"));
        boolean own = viewer != null && Objects.equals(Json.str(viewer.get("id")), Json.str(a.get("author")));
        boolean active = "active".equals(a.get("status"));
        List<Map<String, Object>> place = cityPath(a.get("city"));
        String url = "https://" + host.replaceFirst("^ab\\.api\\.", "ab.") + "/" + (make == null ? "car" : make.get("slug")) + "/"
                + (model == null ? "model" : model.get("slug")) + "/" + a.get("id");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", a.get("id"));
        out.put("title", a.getOrDefault("title", (make == null ? "" : make.get("name") + " ") + (model == null ? "" : model.get("name"))
                + (specs == null ? "" : ", " + specs.get("year"))));
        out.put("closure_reason", a.get("closure_reason"));
        out.put("closed_at", a.get("closed_at"));
        out.put("images", images(a, host));
        out.put("price", price(Json.obj(a.get("price"))));
        out.put("specs", specs);
        out.put("equipment", equipment(Json.obj(a.get("equipment"))));
        out.put("premium", a.get("premium"));
        out.put("deal_terms", a.getOrDefault("deal_terms", Json.map("exchange", false, "customs_clearance", true, "include_vat", false)));
        out.put("last_up_at", a.getOrDefault("last_up_at", a.get("created_at")));
        out.put("up_available_in", upAvailableIn(a));
        out.put("url", url);
        out.put("html_url", url);
        out.put("in_bookmarks", viewer != null && bookmarks(viewer).contains(Json.str(a.get("id"))));
        out.put("is_premium", a.get("premium") != null);
        out.put("up_counter", a.getOrDefault("up_counter", 0L));
        out.put("created_at", a.get("created_at"));
        out.put("updated_at", a.getOrDefault("updated_at", a.get("created_at")));
        out.put("updated_for_tiles", a.getOrDefault("updated_at", a.get("created_at")));
        out.put("location", place == null ? null : Json.map("country", site(place.get(0)), "region", site(place.get(1)), "city", site(place.get(2))));
        out.put("manufacturer", brief(make));
        out.put("model", brief(model));
        out.put("generation", brief(generation));
        out.put("author", store.author(a.get("author")));
        out.put("seller", a.get("seller"));
        out.put("permissions", Json.map("up", own && active && upAvailableIn(a) == 0, "open", own && !active, "close", own && active, "edit", own));
        return out;
    }

    /** The advert's images; a seeded one is the name of a file in stubs/, served by upload.api in every size. */
    static List<Object> images(Map<String, Object> a, String host) {
        List<Object> out = new ArrayList<>();
        for (Object image : Json.list(a.getOrDefault("images", List.of()))) {
            if (!(image instanceof String name)) {
                out.add(image);
                continue;
            }
            String file = "https://" + host.replaceFirst("^ab\\.api\\.", "upload.api.") + "/files/" + name;
            Map<String, Object> sizes = new LinkedHashMap<>();
            for (String size : new String[]{"original", "80x80", "100x100", "800x800", "256x192", "380x240", "600x370", "1900x1180"}) sizes.put(size, file);
            out.add(sizes);
        }
        return out;
    }

    Object details(Map<String, Object> a, Map<String, Object> viewer, Server.Req r) {
        boolean own = viewer != null && Objects.equals(Json.str(viewer.get("id")), Json.str(a.get("author")));
        if (!own) a.put("views", Json.num(a.get("views"), 0) + 1);
        Map<String, Object> out = render(a, viewer, r.header("Host"));
        out.put("description", a.get("description"));
        long marked = store.bookmarks.values().stream().filter(set -> set.contains(Json.str(a.get("id")))).count();
        out.put("stats", Json.map("views", Json.map("today", a.get("views"), "total", a.get("views")), "bookmarks", Json.map("total", marked)));
        out.put("leasings", a.get("leasings"));
        return out;
    }

    /** Price with the amount converted to each currency of the seed's rates (units per 1 USD). */
    Map<String, Object> price(Map<String, Object> price) {
        if (price == null) return null;
        Map<String, Object> rates = Json.obj(store.seed.get("rates"));
        Map<String, Object> converted = new LinkedHashMap<>();
        double usd = usd(price);
        for (String currency : rates.keySet())
            converted.put(currency, Json.map("amount", String.format(Locale.ROOT, "%.2f", usd * Json.dbl(rates.get(currency), 1)), "currency", currency));
        return Json.map("amount", Json.str(price.get("amount")), "currency", price.get("currency"), "converted", converted);
    }

    double usd(Map<String, Object> price) {
        Map<String, Object> rates = Json.obj(store.seed.get("rates"));
        return Json.dbl(price.get("amount"), 0) / Json.dbl(rates.get(Json.str(price.get("currency"))), 1);
    }

    /** Equipment keys of an advert as the seed's groups: [{id, name, items: [{id, name, value}]}]. */
    List<Object> equipment(Map<String, Object> values) {
        List<Object> groups = new ArrayList<>();
        if (values == null) return groups;
        for (Object g : Json.list(store.seed.get("equipment_groups"))) {
            List<Object> items = new ArrayList<>();
            for (Object i : Json.list(Json.obj(g).get("items"))) {
                Object value = values.get(Json.str(Json.obj(i).get("id")));
                if (value != null && !Boolean.FALSE.equals(value)) items.add(Json.map("id", Json.obj(i).get("id"), "name", Json.obj(i).get("name"), "value", value));
            }
            if (!items.isEmpty()) groups.add(Json.map("id", Json.obj(g).get("id"), "name", Json.obj(g).get("name"), "items", items));
        }
        return groups;
    }

    // ---- search ----

    Map<String, Object> owner(Server.Req r) {
        Map<String, Object> user = store.authorized(r);
        if (!Objects.equals(Json.str(user.get("id")), r.params.get("user_id"))) throw new Server.HttpError(403, "not your account");
        return user;
    }

    Object userAdverts(Server.Req r) {
        Map<String, Object> viewer = store.userOf(r.header("Authorization"));
        String userId = r.params.get("user_id");
        boolean own = viewer != null && Objects.equals(Json.str(viewer.get("id")), userId);
        String status = r.query.get("status");
        Map<String, Object> page = search(r, viewer, a -> Objects.equals(Json.str(a.get("author")), userId)
                && (status != null ? status.equals(a.get("status")) : own || "active".equals(a.get("status"))));
        page.put("user", store.author(userId));
        return page;
    }

    Map<String, Object> search(Server.Req r, Map<String, Object> viewer, Predicate<Map<String, Object>> scope) {
        Map<String, Object> query = r.nestedQuery();
        Map<String, Predicate<Map<String, Object>>> filters = filters(query);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object o : store.adverts) {
            Map<String, Object> a = Json.obj(o);
            if (scope.test(a) && filters.values().stream().allMatch(p -> p.test(a))) found.add(a);
        }
        found.sort(order(query.get("order")));
        int limit = Math.max(1, r.intQuery("limit", 25));
        int page = Math.max(1, r.intQuery("page", 1));
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) items.add(render(found.get(i), viewer, r.header("Host")));
        int last = Math.max(1, (found.size() + limit - 1) / limit);
        return Json.map("adverts", items, "total", (long) found.size(), "user", null,
                "page", Json.map("current", (long) page, "last", (long) last, "limit", (long) limit, "items", (long) items.size()));
    }

    Comparator<Map<String, Object>> order(Object order) {
        String field = "last_up_at", direction = "desc";
        if (order instanceof Map) {
            field = Objects.requireNonNullElse(Json.str(Json.obj(order).get("field")), field);
            direction = Objects.requireNonNullElse(Json.str(Json.obj(order).get("direction")), direction);
        } else if (order != null && !order.toString().isEmpty()) {
            String[] parts = order.toString().split("[:,]");
            field = parts[0];
            if (parts.length > 1) direction = parts[1];
        }
        Comparator<Map<String, Object>> c = switch (field) {
            case "price" -> Comparator.comparingDouble(a -> usd(Json.obj(a.get("price"))));
            case "year" -> Comparator.comparingLong(a -> Json.num(Json.obj(a.get("specs")).get("year"), 0));
            case "odometer" -> Comparator.comparingDouble(a -> Json.dbl(path(a, "specs", "odometer", "value"), 0));
            case "created_at" -> Comparator.comparing(a -> Json.instant(a.get("created_at")));
            default -> Comparator.comparing(a -> Json.instant(a.getOrDefault("last_up_at", a.get("created_at"))));
        };
        return "asc".equalsIgnoreCase(direction) ? c : c.reversed();
    }

    static Object path(Map<String, Object> map, String... keys) {
        Object node = map;
        for (String key : keys) {
            if (!(node instanceof Map)) return null;
            node = Json.obj(node).get(key);
        }
        return node;
    }

    /** Values of a list filter: a list, an indexed map (body_type[0]=..) or a comma-separated string. */
    static Set<String> values(Object value) {
        Set<String> out = new LinkedHashSet<>();
        Collection<?> items = value instanceof Map ? Json.obj(value).values() : value instanceof List ? (List<?>) value : null;
        if (items != null) for (Object item : items) out.addAll(values(item));
        else if (value != null) for (String part : value.toString().split(",")) if (!part.isBlank()) out.add(part.trim());
        return out;
    }

    static boolean truthy(Object value) {
        return value != null && (Boolean.TRUE.equals(value) || Set.of("1", "true", "yes").contains(value.toString().toLowerCase(Locale.ROOT)));
    }

    static Predicate<Map<String, Object>> range(Object range, java.util.function.ToDoubleFunction<Map<String, Object>> value) {
        Map<String, Object> r = Json.obj(range);
        double from = Json.dbl(r == null ? null : r.get("from"), Double.NEGATIVE_INFINITY);
        double to = Json.dbl(r == null ? null : r.get("to"), Double.POSITIVE_INFINITY);
        return a -> {
            double v = value.applyAsDouble(a);
            return v >= from && v <= to;
        };
    }

    /** The app's search filters, one predicate per facet (the counters leave their own facet out). */
    Map<String, Predicate<Map<String, Object>>> filters(Map<String, Object> q) {
        Map<String, Predicate<Map<String, Object>>> f = new LinkedHashMap<>();
        String[][] lists = {{"body_type", "specs", "body_type"}, {"drivetrain", "specs", "drivetrain"}, {"engine_type", "specs", "engine", "type"},
                {"seller_type", "seller", "type"}, {"state", "specs", "state"}, {"transmission", "specs", "transmission"}, {"color", "specs", "color"}};
        for (String[] list : lists) {
            Set<String> wanted = values(q.get(list[0]));
            String[] keys = java.util.Arrays.copyOfRange(list, 1, list.length);
            if (!wanted.isEmpty()) f.put(list[0], a -> wanted.contains(Json.str(path(a, keys))));
        }
        for (String key : new String[]{"gas", "hybrid"})
            if (truthy(q.get(key))) f.put(key, a -> truthy(path(a, "specs", "engine", key)));
        for (String key : new String[]{"exchange", "include_vat", "customs_clearance"})
            if (truthy(q.get(key))) f.put(key, a -> truthy(path(a, "deal_terms", key)));
        for (String key : new String[]{"warranty", "manual_control"})
            if (truthy(q.get(key))) f.put(key, a -> truthy(path(a, "specs", key)));
        if (q.get("price") != null) {
            Map<String, Object> price = Json.obj(q.get("price"));
            String currency = price == null || price.get("currency") == null ? "USD" : Json.str(price.get("currency"));
            double rate = Json.dbl(Json.obj(store.seed.get("rates")).get(currency), 1);
            f.put("price", range(price, a -> usd(Json.obj(a.get("price"))) * rate));
        }
        if (q.get("year") != null) f.put("year", range(q.get("year"), a -> Json.dbl(path(a, "specs", "year"), 0)));
        if (q.get("engine_capacity") != null) f.put("engine_capacity", range(q.get("engine_capacity"), a -> Json.dbl(path(a, "specs", "engine", "capacity"), 0)));
        if (q.get("odometer") != null) f.put("odometer", range(q.get("odometer"), a -> Json.dbl(path(a, "specs", "odometer", "value"), 0)));
        Object cars = q.get("car");
        if (cars != null) {
            Collection<?> list = cars instanceof Map && Json.obj(cars).containsKey("manufacturer") ? List.of(cars)
                    : cars instanceof Map ? Json.obj(cars).values() : Json.list(cars);
            List<Map<String, Object>> wanted = new ArrayList<>();
            for (Object car : list) if (Json.obj(car) != null) wanted.add(Json.obj(car));
            if (!wanted.isEmpty()) f.put("car", a -> wanted.stream().anyMatch(car -> matchesCar(car, a)));
        }
        Map<String, Object> location = Json.obj(q.get("location"));
        if (location == null) location = Json.map("country", q.get("country"), "region", q.get("region"), "city", q.get("city"));
        for (String level : new String[]{"country", "region", "city"}) {
            Set<String> wanted = values(location.get(level));
            int index = level.equals("country") ? 0 : level.equals("region") ? 1 : 2;
            if (!wanted.isEmpty()) f.put("location." + level, a -> {
                List<Map<String, Object>> place = cityPath(a.get("city"));
                return place != null && wanted.contains(Json.str(place.get(index).get("id")));
            });
        }
        Map<String, Object> equipment = Json.obj(q.get("equipment"));
        if (equipment != null) for (Map.Entry<String, Object> e : equipment.entrySet()) {
            Set<String> wanted = values(e.getValue());
            if (wanted.isEmpty() || wanted.equals(Set.of("0")) || wanted.equals(Set.of("false"))) continue;
            boolean present = truthy(e.getValue());
            f.put("equipment." + e.getKey(), a -> {
                Object has = path(a, "equipment", e.getKey());
                return has != null && !Boolean.FALSE.equals(has) && (present || wanted.contains(Json.str(has)));
            });
        }
        return f;
    }

    static boolean matchesCar(Map<String, Object> car, Map<String, Object> a) {
        String make = Json.str(car.get("manufacturer")), model = Json.str(car.get("model"));
        Set<String> generations = values(car.get("generation"));
        return (make == null || make.equals(Json.str(a.get("manufacturer"))))
                && (model == null || model.equals(Json.str(a.get("model"))))
                && (generations.isEmpty() || generations.contains(Json.str(a.get("generation"))));
    }

    Object counters(Server.Req r) {
        Map<String, Object> q = r.nestedQuery();
        Map<String, Predicate<Map<String, Object>>> filters = filters(q);
        List<Map<String, Object>> active = new ArrayList<>();
        for (Object o : store.adverts) if ("active".equals(Json.obj(o).get("status"))) active.add(Json.obj(o));
        Map<String, Object> counters = new LinkedHashMap<>();
        String[][] lists = {{"body_type", "specs", "body_type"}, {"drivetrain", "specs", "drivetrain"}, {"engine_type", "specs", "engine", "type"},
                {"seller_type", "seller", "type"}, {"state", "specs", "state"}, {"transmission", "specs", "transmission"}, {"color", "specs", "color"}};
        for (String[] list : lists)
            counters.put(list[0], count(active, filters, Set.of(list[0]), a -> List.of(Json.str(path(a, java.util.Arrays.copyOfRange(list, 1, list.length))))));
        for (String key : new String[]{"gas", "hybrid"})
            counters.put(key, total(active, filters, key, a -> truthy(path(a, "specs", "engine", key))));
        for (String key : new String[]{"exchange", "include_vat", "customs_clearance"})
            counters.put(key, total(active, filters, key, a -> truthy(path(a, "deal_terms", key))));
        for (String key : new String[]{"warranty", "manual_control"})
            counters.put(key, total(active, filters, key, a -> truthy(path(a, "specs", key))));
        Set<String> equipmentFacets = new HashSet<>();
        for (String key : filters.keySet()) if (key.startsWith("equipment.")) equipmentFacets.add(key);
        counters.put("equipment", count(active, filters, equipmentFacets, a -> {
            List<String> keys = new ArrayList<>();
            Map<String, Object> e = Json.obj(a.get("equipment"));
            if (e != null) e.forEach((k, v) -> {
                if (!Boolean.FALSE.equals(v)) keys.add(k);
            });
            return keys;
        }));
        Set<String> car = Set.of("car");
        counters.put("car", Json.map("manufacturer", count(active, filters, car, a -> List.of(Json.str(a.get("manufacturer")))),
                "model", count(active, filters, car, a -> List.of(Json.str(a.get("model")))),
                "generation", count(active, filters, car, a -> List.of(Json.str(a.get("generation"))))));
        Set<String> location = Set.of("location.country", "location.region", "location.city");
        Map<String, Object> places = new LinkedHashMap<>();
        String[] levels = {"country", "region", "city"};
        for (int i = 0; i < 3; i++) {
            int index = i;
            places.put(levels[i], count(active, filters, location, a -> {
                List<Map<String, Object>> place = cityPath(a.get("city"));
                return place == null ? List.of() : List.of(Json.str(place.get(index).get("id")));
            }));
        }
        counters.put("location", places);
        // Each counter goes out under the key the app's AdvertsOptionsCounters declares, which differs from its filter's name.
        String[][] keys = {{"body_type", "bodies"}, {"drivetrain", "drives"}, {"engine_type", "engines"}, {"seller_type", "sellers"}, {"state", "states"},
                {"transmission", "transmissions"}, {"color", "colors"}, {"include_vat", "all_vat_included"}, {"car", "auto"}};
        for (String[] key : keys) counters.put(key[1], counters.remove(key[0]));
        long total = active.stream().filter(a -> filters.values().stream().allMatch(p -> p.test(a))).count();
        return Json.map("counters", counters, "total", total);
    }

    /** Per value, the adverts passing every filter but the facet's own. */
    static Map<String, Object> count(List<Map<String, Object>> adverts, Map<String, Predicate<Map<String, Object>>> filters, Set<String> facet,
                                     java.util.function.Function<Map<String, Object>, List<String>> values) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map<String, Object> a : adverts) {
            boolean passes = filters.entrySet().stream().allMatch(e -> facet.contains(e.getKey()) || e.getValue().test(a));
            if (!passes) continue;
            for (String v : values.apply(a)) if (v != null) out.put(v, Json.num(out.get(v), 0) + 1);
        }
        return out;
    }

    static long total(List<Map<String, Object>> adverts, Map<String, Predicate<Map<String, Object>>> filters, String facet, Predicate<Map<String, Object>> has) {
        return adverts.stream().filter(a -> has.test(a) && filters.entrySet().stream().allMatch(e -> e.getKey().equals(facet) || e.getValue().test(a))).count();
    }

    // ---- changes ----

    Object change(Server.Req r, String action) {
        Map<String, Object> user = store.authorized(r);
        Map<String, Object> a = advert(r.params.get("id"));
        if (!Objects.equals(Json.str(user.get("id")), Json.str(a.get("author")))) throw new Server.HttpError(403, "not your advert");
        String now = Store.now();
        switch (action) {
            case "up" -> {
                if (!"active".equals(a.get("status"))) throw new Server.HttpError(400, "advert is closed");
                if (upAvailableIn(a) > 0) throw new Server.HttpError(400, "up available in " + upAvailableIn(a) + " s");
                a.put("last_up_at", now);
                a.put("up_counter", Json.num(a.get("up_counter"), 0) + 1);
            }
            case "close" -> {
                if (!"active".equals(a.get("status"))) throw new Server.HttpError(400, "advert is already closed");
                a.put("status", "closed");
                a.put("closed_at", now);
                a.put("closure_reason", r.json().get("reason"));
            }
            default -> {
                if ("active".equals(a.get("status"))) throw new Server.HttpError(400, "advert is already open");
                a.put("status", "active");
                a.put("closed_at", null);
                a.put("closure_reason", null);
                a.put("last_up_at", now);
            }
        }
        a.put("updated_at", now);
        Map<String, Object> out = render(a, user, r.header("Host"));
        out.put("description", a.get("description"));
        return out;
    }

    /** Create (existing == null) or edit an advert from the app's AdvertFormNew. */
    Object save(Server.Req r, Map<String, Object> existing) {
        Map<String, Object> user = store.authorized(r);
        if (existing != null && !Objects.equals(Json.str(user.get("id")), Json.str(existing.get("author")))) throw new Server.HttpError(403, "not your advert");
        Map<String, Object> form = r.json();
        Map<String, Object> errors = new LinkedHashMap<>();
        Map<String, Object> make = make(form.get("manufacturer_id"));
        Map<String, Object> model = model(make, form.get("model_id"));
        Map<String, Object> specs = Json.obj(form.get("specs"));
        Map<String, Object> price = Json.obj(form.get("price"));
        if (make == null) errors.put("manufacturer_id", List.of("Choose a manufacturer"));
        if (model == null) errors.put("model_id", List.of("Choose a model"));
        if (form.get("generation_id") != null && generation(model, form.get("generation_id")) == null) errors.put("generation_id", List.of("Unknown generation"));
        if (specs == null || Json.num(specs.get("year"), 0) < 1900) errors.put("specs.year", List.of("Enter the year"));
        if (price == null || Json.dbl(price.get("amount"), 0) <= 0) errors.put("price.amount", List.of("Enter the price"));
        else if (!Json.obj(store.seed.get("rates")).containsKey(Json.str(price.get("currency")))) errors.put("price.currency", List.of("Unknown currency"));
        if (cityPath(form.get("city_id")) == null) errors.put("city_id", List.of("Choose a city"));
        if (!errors.isEmpty()) throw new Server.HttpError(422, Json.map("message", "The given data was invalid.", "errors", errors));
        Map<String, Object> a = existing != null ? existing : new LinkedHashMap<>();
        String now = Store.now();
        if (existing == null) {
            a.put("id", store.nextId());
            a.put("author", user.get("id"));
            a.put("status", "active");
            a.put("created_at", now);
            a.put("last_up_at", now);
            a.put("up_counter", 0L);
            a.put("views", 0L);
            store.adverts.add(a);
        }
        a.put("manufacturer", make.get("id"));
        a.put("model", model.get("id"));
        a.put("generation", form.get("generation_id"));
        a.put("specs", specs);
        a.put("price", Json.map("amount", Json.str(price.get("amount")), "currency", price.get("currency")));
        a.put("city", form.get("city_id"));
        a.put("description", form.get("description"));
        a.put("seller", form.get("seller"));
        Map<String, Object> terms = Json.obj(form.get("deal_terms"));
        a.put("deal_terms", Json.map("exchange", terms != null && truthy(terms.get("exchange")),
                "customs_clearance", terms == null || !Boolean.FALSE.equals(terms.get("customs_clearance")), "include_vat", terms != null && truthy(terms.get("include_vat"))));
        a.put("equipment", form.get("equipment"));
        List<Object> images = new ArrayList<>();
        for (Object photo : Json.list(form.get("photos"))) {
            Map<String, Object> p = Json.obj(photo);
            if (p != null) images.add(p.containsKey("images") ? p.get("images") : p.getOrDefault("image", p));
        }
        a.put("images", images);
        a.put("updated_at", now);
        Map<String, Object> out = render(a, user, r.header("Host"));
        out.put("description", a.get("description"));
        return out;
    }

    // ---- saved searches ----

    Object addFilter(Server.Req r) {
        Map<String, Object> user = owner(r);
        Map<String, Object> filter = Json.map("id", store.nextId(), "user", user.get("id"), "data", r.json(), "created_at", Store.now());
        store.filters.add(filter);
        return renderFilter(filter);
    }

    /** A saved search with the count of active adverts that match it and came (or went up) after it was saved. */
    Map<String, Object> renderFilter(Map<String, Object> filter) {
        Map<String, Object> data = Json.obj(filter.get("data"));
        Map<String, Predicate<Map<String, Object>>> filters = filters(data == null ? Map.of() : data);
        Instant since = Json.instant(filter.get("created_at"));
        long fresh = 0;
        for (Object o : store.adverts) {
            Map<String, Object> a = Json.obj(o);
            if ("active".equals(a.get("status")) && Json.instant(a.getOrDefault("last_up_at", a.get("created_at"))).isAfter(since)
                    && filters.values().stream().allMatch(p -> p.test(a))) fresh++;
        }
        return Json.map("id", filter.get("id"), "data", data, "created_at", filter.get("created_at"), "new_adverts", fresh);
    }

    Object userFilters(Map<String, Object> user) {
        List<Object> filters = new ArrayList<>(), models = new ArrayList<>(), generations = new ArrayList<>(), regions = new ArrayList<>(), cities = new ArrayList<>();
        for (Object o : store.filters) {
            Map<String, Object> filter = Json.obj(o);
            if (!Objects.equals(Json.str(filter.get("user")), Json.str(user.get("id")))) continue;
            filters.add(renderFilter(filter));
            Map<String, Object> data = Json.obj(filter.get("data"));
            Object cars = data == null ? null : data.get("car");
            for (Object car : cars instanceof Map ? Json.obj(cars).values() : Json.list(cars)) {
                Map<String, Object> c = Json.obj(car);
                if (c == null) continue;
                Map<String, Object> model = model(make(c.get("manufacturer")), c.get("model"));
                if (model != null) models.add(brief(model));
                for (String g : values(c.get("generation"))) if (generation(model, g) != null) generations.add(brief(generation(model, g)));
            }
            Map<String, Object> location = data == null ? null : Json.obj(data.get("location"));
            if (location != null) for (Object country : Json.list(store.seed.get("countries")))
                for (Object region : Json.list(Json.obj(country).get("regions"))) {
                    if (values(location.get("region")).contains(Json.str(Json.obj(region).get("id")))) regions.add(dictionaryItem(Json.obj(region), null));
                    for (Object city : Json.list(Json.obj(region).get("cities")))
                        if (values(location.get("city")).contains(Json.str(Json.obj(city).get("id")))) cities.add(dictionaryItem(Json.obj(city), null));
                }
        }
        Map<String, Object> settings = Json.obj(store.seed.get("notifications_settings"));
        settings = settings == null ? new LinkedHashMap<>() : new LinkedHashMap<>(settings);
        if (user.get("notifications_values") != null) settings.put("values", user.get("notifications_values"));
        return Json.map("filters", filters, "models", models, "generations", generations, "regions", regions, "cities", cities, "notifications_settings", settings);
    }

    // ---- links ----

    /** A link of the site: an advert (/make/model/id), a review (/reviews/id), a user's reviews, a make's reviews (/reviews/make/model) or a search. */
    Object parseLink(Server.Req r) {
        String url = Json.str(r.json().get("url"));
        if (url == null) throw new Server.HttpError(422, Json.map("message", "url is required", "errors", Json.map("url", List.of("Required"))));
        URI uri = URI.create(url.trim());
        String path = uri.getPath() == null ? "" : uri.getPath().replaceAll("/+$", "");
        String[] parts = path.split("/");
        String last = parts.length == 0 ? "" : parts[parts.length - 1];
        if (path.contains("/reviews/") && last.matches("\\d+")) return Json.map("type", "review", "data", Json.map("id", last));
        if (last.matches("\\d+") && Store.find(store.adverts, "id", last) != null) return Json.map("type", "advert", "data", Json.map("id", last));
        // A search is the site's root, a make or model page, or a query; any other path is no page of the site.
        boolean catalogue = true;
        for (String part : parts) catalogue &= part.isEmpty() || Json.list(store.seed.get("manufacturers")).stream().map(Json::obj)
                .anyMatch(m -> part.equals(m.get("slug")) || Json.list(m.get("models")).stream().anyMatch(o -> part.equals(Json.obj(o).get("slug"))));
        if (uri.getRawQuery() == null && !path.contains("reviews") && !catalogue) throw new Server.HttpError(404, "not a link of the site");
        Map<String, Object> data = Server.Req.nest(Server.Req.parseQuery(uri.getRawQuery()));
        // A make's or model's page searches its adverts, or under /reviews/ its reviews.
        Map<String, Object> make = null, model = null;
        for (String part : parts) {
            if (make == null) make = Store.find(Json.list(store.seed.get("manufacturers")), "slug", part);
            else if (model == null) model = Store.find(Json.list(make.get("models")), "slug", part);
        }
        if (make != null) data.putIfAbsent("car", List.of(Json.map("manufacturer", make.get("id"), "model", model == null ? null : model.get("id"))));
        return Json.map("type", path.contains("reviews") ? make != null ? "review_search" : "user_review" : "search", "data", data);
    }
}
