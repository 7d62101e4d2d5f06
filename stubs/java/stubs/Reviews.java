/*
 * Serves car reviews, their comments and app feedback from the shared in-memory Store, with
 * handlers that register() binds to paths on the "ab.api", "ab" and "review.api" hosts. Every
 * change is made in place on the Store's lists and maps: review records, comments, and per-review
 * and per-comment maps from user id to "like" or "dislike". filters() builds one predicate per
 * query facet, and select() applies them to published reviews only; search, stats, rating and
 * counters all use these two. counters() runs select() once per facet with that facet's own filter
 * left out. render() and renderComment() turn stored records into the response shape, computing
 * like counts, comment totals and the viewer's permissions on each call.
 */
package stubs;

// Stand-in for the car reviews backend (https://ab.api.{domain}, the review part of AdvertsApi)
// and the comments service (https://ab.{domain}/sdapi/comments.api/..., CommentsApi): review
// search with paging and counters, stats and ratings, create, edit, close, open, likes, comments
// with replies and their marks; also the app-review box of https://review.api.{domain}.

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

final class Reviews {
    private final Store store;

    Reviews(Store store) {
        this.store = store;
    }

    void register(Server s) {
        String h = "ab.api";
        s.route(h, "GET", "/search/reviews", r -> search(r, viewer(r), rv -> "published".equals(rv.get("status"))));
        s.route(h, "GET", "/users/{user_id}/reviews", r -> {
            Map<String, Object> viewer = viewer(r);
            String id = r.params.get("user_id");
            boolean own = viewer != null && id.equals(Json.str(viewer.get("id")));
            return search(r, viewer, rv -> id.equals(Json.str(rv.get("author"))) && (own || "published".equals(rv.get("status"))));
        });
        s.route(h, "GET", "/reviews/{id}", r -> {
            Map<String, Object> review = review(r.params.get("id"));
            review.put("views", Json.num(review.get("views"), 0) + 1);
            Map<String, Object> out = render(review, viewer(r), r.header("Host"));
            if (String.valueOf(r.query.get("include")).contains("model-rating")) out.put("includes", Json.map("model-rating", rating(matching(review))));
            return out;
        });
        s.route(h, "POST", "/reviews", r -> new Server.Status(201, save(r, null)));
        s.route(h, "PATCH", "/reviews/{id}", r -> save(r, review(r.params.get("id"))));
        s.route(h, "PUT", "/reviews/{id}", r -> save(r, review(r.params.get("id"))));
        s.route(h, "POST", "/reviews/{id}/close", r -> status(r, "closed"));
        s.route(h, "POST", "/reviews/{id}/open", r -> status(r, "published"));
        s.route(h, "POST", "/reviews/{id}/mark", this::mark);
        s.route(h, "GET", "/reviews/{id}/similar", r -> {
            Map<String, Object> review = review(r.params.get("id"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> other : matching(review))
                if (other != review && out.size() < 10) out.add(render(other, viewer(r), r.header("Host")));
            return out;
        });
        s.route(h, "GET", "/reviews-stats", r -> stats(select(r.nestedQuery(), Set.of())));
        s.route(h, "GET", "/reviews-rating", r -> {
            Map<String, Object> q = r.nestedQuery();
            List<Map<String, Object>> reviews = select(q, Set.of());
            Map<String, Object> out = rating(reviews);
            if (String.valueOf(q.get("include")).contains("reviews")) {
                Comparator<Map<String, Object>> byRating = Comparator.comparingDouble(Reviews::average);
                reviews.sort(byRating);
                out.put("reviews", reviews.isEmpty() ? null : Json.map("negative", render(reviews.get(0), null, r.header("Host")),
                        "positive", render(reviews.get(reviews.size() - 1), null, r.header("Host")),
                        "neutral", render(reviews.get(reviews.size() / 2), null, r.header("Host"))));
            }
            return out;
        });
        s.route(h, "GET", "/search/counters/reviews", this::counters);
        s.route("ab", "GET", "/sdapi/comments.api/ab/review/{review_id}/comments", this::comments);
        s.route("ab", "POST", "/sdapi/comments.api/ab/review/{review_id}/comments", r -> comment(r, null));
        s.route("ab", "POST", "/sdapi/comments.api/ab/review/{review_id}/comments/{parent_id}/reply", r -> comment(r, r.params.get("parent_id")));
        s.route("ab", "PUT", "/sdapi/comments.api/ab/review/{review_id}/comments/{comment_id}/marks", this::markComment);
        s.route("review.api", "POST", "/applications/reviews", r -> {
            Map<String, Object> body = r.json();
            // The drawer's feedback comes without stars; the rate-us dialog's has 1 to 5.
            long rate = Json.num(body.get("rate"), 0);
            if (body.get("rate") != null && (rate < 1 || rate > 5)) throw new Server.HttpError(422, Json.map("message", "rate is 1 to 5", "errors", Json.map("rate", List.of("1 to 5"))));
            body.put("user", Json.str(Objects.requireNonNullElse(store.userOf(r.header("Authorization")), Map.of()).get("id")));
            Json.list(store.seed.computeIfAbsent("app_reviews", k -> new ArrayList<>())).add(body);
            return null;
        });
    }

    Map<String, Object> viewer(Server.Req r) {
        return store.userOf(r.header("Authorization"));
    }

    Map<String, Object> review(String id) {
        return Store.require(store.reviews, "id", id, "review");
    }

    static double average(Map<String, Object> review) {
        Map<String, Object> rating = Json.obj(review.get("rating"));
        if (rating == null || rating.isEmpty()) return 0;
        return rating.values().stream().mapToDouble(v -> Json.dbl(v, 0)).average().orElse(0);
    }

    /** Published reviews of the same make, model and generation. */
    List<Map<String, Object>> matching(Map<String, Object> review) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : store.reviews) {
            Map<String, Object> other = Json.obj(o);
            if ("published".equals(other.get("status")) && Objects.equals(other.get("model"), review.get("model"))
                    && Objects.equals(other.get("manufacturer"), review.get("manufacturer"))) out.add(other);
        }
        return out;
    }

    List<Object> marks(List<Object> ids) {
        List<Object> out = new ArrayList<>();
        for (Object id : ids) {
            Map<String, Object> mark = Store.find(Json.list(store.seed.get("review_marks")), "id", id);
            out.add(Json.map("id", Json.str(id), "title", mark == null ? Json.str(id) : mark.get("title")));
        }
        return out;
    }

    Map<String, Object> render(Map<String, Object> rv, Map<String, Object> viewer, String host) {
        Adverts adverts = new Adverts(store);
        Map<String, Object> make = adverts.make(rv.get("manufacturer"));
        Map<String, Object> model = adverts.model(make, rv.get("model"));
        boolean own = viewer != null && Objects.equals(Json.str(viewer.get("id")), Json.str(rv.get("author")));
        String status = Json.str(rv.get("status"));
        Map<String, Object> likes = Json.obj(store.reviewMarks.computeIfAbsent(Json.str(rv.get("id")), k -> new LinkedHashMap<String, Object>()));
        long like = likes.values().stream().filter("like"::equals).count();
        long comments = store.comments.stream().filter(c -> Objects.equals(Json.str(Json.obj(c).get("review_id")), Json.str(rv.get("id")))).count();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", rv.get("id"));
        out.put("summary", rv.get("summary"));
        out.put("text", rv.get("text"));
        out.put("tenure", rv.get("tenure"));
        out.put("author", store.author(rv.get("author")));
        out.put("manufacturer", Adverts.brief(make));
        out.put("model", Adverts.brief(model));
        out.put("generation", Adverts.brief(Adverts.generation(model, rv.get("generation"))));
        out.put("specs", rv.get("specs"));
        out.put("rating", rv.get("rating"));
        out.put("rating_average", Math.round(average(rv) * 10) / 10.0);
        out.put("pros", marks(Json.list(rv.get("pros"))));
        out.put("cons", marks(Json.list(rv.get("cons"))));
        out.put("images", rv.getOrDefault("images", List.of()));
        out.put("videos", rv.getOrDefault("videos", List.of()));
        out.put("status", status);
        out.put("stats", Json.map("views", Json.map("today", rv.get("views"), "total", rv.get("views")),
                "marks", Json.map("like", like, "dislike", likes.size() - like), "comments", Json.map("total", comments)));
        out.put("my_mark", viewer == null ? null : likes.get(Json.str(viewer.get("id"))));
        out.put("created_at", rv.get("created_at"));
        out.put("updated_at", rv.getOrDefault("updated_at", rv.get("created_at")));
        out.put("status_changed_at", rv.getOrDefault("status_changed_at", rv.get("created_at")));
        out.put("closed_at", rv.get("closed_at"));
        out.put("closure_reason", rv.get("closure_reason"));
        out.put("closed_by", rv.get("closed_at") == null ? null : Json.map("id", rv.get("author")));
        out.put("permissions", Json.map("open", own && "closed".equals(status), "close", own && !"closed".equals(status), "edit", own,
                "publish", false, "mark", viewer != null && !own, "complain", viewer != null && !own));
        out.put("url", "https://" + host.replaceFirst("^ab\\.api\\.", "ab.") + "/reviews/" + rv.get("id"));
        out.put("includes", null);
        return out;
    }

    /** Filters of the review search: car, a stats mark, tenure and the car specs; one per facet for the counters. */
    Map<String, Predicate<Map<String, Object>>> filters(Map<String, Object> q) {
        Map<String, Predicate<Map<String, Object>>> f = new LinkedHashMap<>();
        Object cars = q.get("car");
        if (cars != null) {
            Map<String, Object> c = Json.obj(cars);
            List<Map<String, Object>> wanted = new ArrayList<>();
            if (c != null && (c.containsKey("manufacturer") || c.containsKey("model"))) wanted.add(c);
            else for (Object car : c != null ? c.values() : Json.list(cars)) if (Json.obj(car) != null) wanted.add(Json.obj(car));
            if (!wanted.isEmpty()) f.put("car", rv -> wanted.stream().anyMatch(car -> Adverts.matchesCar(car, rv)));
        }
        // The stats screen's row: the reviews that name the mark among their pros (positive), cons (negative) or either.
        Map<String, Object> mark = Json.obj(q.get("secondary_mark"));
        if (mark != null && mark.get("id") != null) {
            String id = Json.str(mark.get("id")), type = Json.str(mark.get("type"));
            f.put("secondary_mark", rv -> !"negative".equals(type) && Json.list(rv.get("pros")).contains(id)
                    || !"positive".equals(type) && Json.list(rv.get("cons")).contains(id));
        }
        Set<String> tenure = Adverts.values(q.get("tenure"));
        if (!tenure.isEmpty()) f.put("tenure", rv -> tenure.contains(Json.str(rv.get("tenure"))));
        String[][] lists = {{"body_type", "specs", "body_type"}, {"engine_type", "specs", "engine", "type"}, {"transmission", "specs", "transmission"}, {"drivetrain", "specs", "drivetrain"}};
        for (String[] list : lists) {
            Set<String> wanted = Adverts.values(q.get(list[0]));
            String[] keys = java.util.Arrays.copyOfRange(list, 1, list.length);
            if (!wanted.isEmpty()) f.put(list[0], rv -> wanted.contains(Json.str(Adverts.path(rv, keys))));
        }
        for (String key : new String[]{"gas", "hybrid"})
            if (Adverts.truthy(q.get(key))) f.put(key, rv -> Adverts.truthy(Adverts.path(rv, "specs", "engine", key)));
        if (q.get("year") != null) f.put("year", Adverts.range(q.get("year"), rv -> Json.dbl(Adverts.path(rv, "specs", "year"), 0)));
        if (q.get("odometer") != null) f.put("odometer", Adverts.range(q.get("odometer"), rv -> Json.dbl(Adverts.path(rv, "specs", "odometer", "value"), 0)));
        return f;
    }

    List<Map<String, Object>> select(Map<String, Object> q, Set<String> leaveOut) {
        Map<String, Predicate<Map<String, Object>>> filters = filters(q);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : store.reviews) {
            Map<String, Object> rv = Json.obj(o);
            if ("published".equals(rv.get("status")) && filters.entrySet().stream().allMatch(e -> leaveOut.contains(e.getKey()) || e.getValue().test(rv))) out.add(rv);
        }
        return out;
    }

    Object search(Server.Req r, Map<String, Object> viewer, Predicate<Map<String, Object>> scope) {
        Map<String, Object> q = r.nestedQuery();
        Map<String, Predicate<Map<String, Object>>> filters = filters(q);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object o : store.reviews) {
            Map<String, Object> rv = Json.obj(o);
            if (scope.test(rv) && filters.values().stream().allMatch(p -> p.test(rv))) found.add(rv);
        }
        String order = String.valueOf(q.getOrDefault("order", "created_at:desc"));
        Comparator<Map<String, Object>> c = order.startsWith("rating") ? Comparator.comparingDouble(Reviews::average)
                : order.equals("discussed") ? Comparator.comparingLong(rv -> store.comments.stream().filter(m -> Objects.equals(Json.str(Json.obj(m).get("review_id")), Json.str(rv.get("id")))).count())
                : order.equals("useful") ? Comparator.comparingLong(rv -> Json.obj(store.reviewMarks.getOrDefault(Json.str(rv.get("id")), Map.of())).values().stream().filter("like"::equals).count())
                : Comparator.comparing(rv -> Json.instant(rv.get("created_at")));
        found.sort(order.endsWith("asc") ? c : c.reversed());
        int limit = Math.max(1, r.intQuery("limit", 25));
        int page = Math.max(1, r.intQuery("page", 1));
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) items.add(render(found.get(i), viewer, r.header("Host")));
        return Json.map("reviews", items, "total", (long) found.size(),
                "page", Json.map("current", (long) page, "last", (long) Math.max(1, (found.size() + limit - 1) / limit), "limit", (long) limit, "items", (long) items.size()));
    }

    /** How often each pro and con is named: positive when among the pros, negative among the cons. */
    Object stats(List<Map<String, Object>> reviews) {
        Map<String, long[]> counts = new LinkedHashMap<>();
        for (Map<String, Object> rv : reviews) {
            for (Object id : Json.list(rv.get("pros"))) counts.computeIfAbsent(Json.str(id), k -> new long[2])[0]++;
            for (Object id : Json.list(rv.get("cons"))) counts.computeIfAbsent(Json.str(id), k -> new long[2])[1]++;
        }
        List<Object> pros = new ArrayList<>(), cons = new ArrayList<>(), moot = new ArrayList<>();
        counts.forEach((id, n) -> {
            Map<String, Object> mark = Store.find(Json.list(store.seed.get("review_marks")), "id", id);
            Map<String, Object> item = Json.map("id", id, "title", mark == null ? id : mark.get("title"), "positive", n[0], "negative", n[1]);
            (n[0] > 0 && n[1] > 0 ? moot : n[0] > 0 ? pros : cons).add(item);
        });
        return Json.map("pros", pros, "cons", cons, "moot", moot, "count", (long) reviews.size());
    }

    Map<String, Object> rating(List<Map<String, Object>> reviews) {
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (Map<String, Object> rv : reviews) {
            Map<String, Object> rating = Json.obj(rv.get("rating"));
            if (rating != null) rating.forEach((k, v) -> {
                double[] s = sums.computeIfAbsent(k, x -> new double[2]);
                s[0] += Json.dbl(v, 0);
                s[1]++;
            });
        }
        Map<String, Object> averages = new LinkedHashMap<>();
        sums.forEach((k, s) -> averages.put(k, Math.round(s[0] / s[1] * 10) / 10.0));
        Map<String, Object> stats = Json.obj(stats(reviews));
        double average = reviews.stream().mapToDouble(Reviews::average).average().orElse(0);
        return Json.map("stats", Json.map("rating", averages, "pros", stats.get("pros"), "cons", stats.get("cons")),
                "average", Math.round(average * 10) / 10.0, "count", (long) reviews.size(), "reviews", null);
    }

    Object counters(Server.Req r) {
        Map<String, Object> q = r.nestedQuery();
        Map<String, Object> counters = new LinkedHashMap<>();
        Set<String> car = Set.of("car");
        counters.put("car", Json.map("manufacturer", count(select(q, car), rv -> Json.str(rv.get("manufacturer"))),
                "model", count(select(q, car), rv -> Json.str(rv.get("model"))), "generation", count(select(q, car), rv -> Json.str(rv.get("generation")))));
        counters.put("tenure", count(select(q, Set.of("tenure")), rv -> Json.str(rv.get("tenure"))));
        counters.put("body_type", count(select(q, Set.of("body_type")), rv -> Json.str(Adverts.path(rv, "specs", "body_type"))));
        counters.put("engine_type", count(select(q, Set.of("engine_type")), rv -> Json.str(Adverts.path(rv, "specs", "engine", "type"))));
        counters.put("gas", select(q, Set.of("gas")).stream().filter(rv -> Adverts.truthy(Adverts.path(rv, "specs", "engine", "gas"))).count());
        counters.put("hybrid", select(q, Set.of("hybrid")).stream().filter(rv -> Adverts.truthy(Adverts.path(rv, "specs", "engine", "hybrid"))).count());
        counters.put("transmission", count(select(q, Set.of("transmission")), rv -> Json.str(Adverts.path(rv, "specs", "transmission"))));
        counters.put("drivetrain", count(select(q, Set.of("drivetrain")), rv -> Json.str(Adverts.path(rv, "specs", "drivetrain"))));
        counters.values().removeIf(v -> v instanceof Map && ((Map<?, ?>) v).isEmpty());
        return Json.map("counters", counters, "total", (long) select(q, Set.of()).size());
    }

    static Map<String, Object> count(List<Map<String, Object>> reviews, java.util.function.Function<Map<String, Object>, String> value) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map<String, Object> rv : reviews) {
            String v = value.apply(rv);
            if (v != null) out.put(v, Json.num(out.get(v), 0) + 1);
        }
        return out;
    }

    /** Create or edit from the app's CarReviewRequest; published at once (no moderation here). */
    Object save(Server.Req r, Map<String, Object> existing) {
        Map<String, Object> user = store.authorized(r);
        if (existing != null && !Objects.equals(Json.str(user.get("id")), Json.str(existing.get("author")))) throw new Server.HttpError(403, "not your review");
        Map<String, Object> body = r.json();
        Adverts adverts = new Adverts(store);
        Map<String, Object> model = adverts.model(adverts.make(body.get("manufacturer_id")), body.get("model_id"));
        Map<String, Object> errors = new LinkedHashMap<>();
        if (model == null) errors.put("model_id", List.of("Choose a car"));
        if (Json.str(body.get("summary")) == null || Json.str(body.get("summary")).isBlank()) errors.put("summary", List.of("Write a summary"));
        if (Json.str(body.get("text")) == null || Json.str(body.get("text")).length() < 10) errors.put("text", List.of("The review is too short"));
        Map<String, Object> rating = Json.obj(body.get("rating"));
        if (rating != null) rating.forEach((k, v) -> {
            if (Json.num(v, 0) < 1 || Json.num(v, 0) > 5) errors.put("rating." + k, List.of("1 to 5"));
        });
        if (!errors.isEmpty()) throw new Server.HttpError(422, Json.map("message", "The given data was invalid.", "errors", errors));
        Map<String, Object> rv = existing != null ? existing : new LinkedHashMap<>();
        String now = Store.now();
        if (existing == null) {
            rv.put("id", store.nextId());
            rv.put("author", user.get("id"));
            rv.put("created_at", now);
            rv.put("views", 0L);
            store.reviews.add(rv);
        }
        rv.put("manufacturer", body.get("manufacturer_id"));
        rv.put("model", body.get("model_id"));
        rv.put("generation", body.get("generation_id"));
        rv.put("specs", body.get("specs"));
        rv.put("summary", body.get("summary"));
        rv.put("text", body.get("text"));
        rv.put("tenure", body.get("tenure"));
        rv.put("videos", body.get("videos"));
        rv.put("rating", rating);
        Map<String, Object> marks = Json.obj(body.get("secondary_marks"));
        rv.put("pros", marks == null ? List.of() : Json.list(marks.get("pros")));
        rv.put("cons", marks == null ? List.of() : Json.list(marks.get("cons")));
        List<Object> images = new ArrayList<>();
        for (Object url : Json.list(body.get("images"))) {
            Map<String, Object> image = new LinkedHashMap<>();
            for (String size : new String[]{"original", "296x224", "288x216", "946x588", "116x72", "424x320", "256x192", "172x132", "96x72"}) image.put(size, url);
            images.add(image);
        }
        rv.put("images", images);
        rv.put("status", "published");
        rv.put("updated_at", now);
        rv.put("status_changed_at", now);
        return render(rv, user, r.header("Host"));
    }

    Object status(Server.Req r, String status) {
        Map<String, Object> user = store.authorized(r);
        Map<String, Object> rv = review(r.params.get("id"));
        if (!Objects.equals(Json.str(user.get("id")), Json.str(rv.get("author")))) throw new Server.HttpError(403, "not your review");
        if (status.equals(rv.get("status"))) throw new Server.HttpError(400, "review is already " + status);
        rv.put("status", status);
        rv.put("status_changed_at", Store.now());
        rv.put("closed_at", "closed".equals(status) ? Store.now() : null);
        rv.put("closure_reason", "closed".equals(status) ? "author" : null);
        return render(rv, user, r.header("Host"));
    }

    /** Like or dislike a review; none, or the same mark again, takes it back. Answers the counts. */
    Object mark(Server.Req r) {
        Map<String, Object> user = store.authorized(r);
        Map<String, Object> rv = review(r.params.get("id"));
        if (Objects.equals(Json.str(user.get("id")), Json.str(rv.get("author")))) throw new Server.HttpError(403, "own review");
        String mark = Json.str(r.json().get("mark"));
        if (!"like".equals(mark) && !"dislike".equals(mark) && !"none".equals(mark)) throw new Server.HttpError(422, Json.map("message", "mark is like, dislike or none", "errors", Json.map("mark", List.of("like, dislike or none"))));
        Map<String, Object> marks = Json.obj(store.reviewMarks.computeIfAbsent(Json.str(rv.get("id")), k -> new LinkedHashMap<String, Object>()));
        if ("none".equals(mark) || mark.equals(marks.get(Json.str(user.get("id"))))) marks.remove(Json.str(user.get("id")));
        else marks.put(Json.str(user.get("id")), mark);
        long like = marks.values().stream().filter("like"::equals).count();
        return Json.map("like", like, "dislike", marks.size() - like);
    }

    // ---- comments ----

    Map<String, Object> renderComment(Map<String, Object> c, Map<String, Object> viewer, boolean withReplies) {
        Map<String, Object> marks = Json.obj(store.commentMarks.computeIfAbsent(Json.str(c.get("id")), k -> new LinkedHashMap<String, Object>()));
        long likes = marks.values().stream().filter("like"::equals).count();
        Map<String, Object> author = store.author(c.get("author"));
        List<Object> replies = new ArrayList<>();
        if (withReplies) for (Object o : store.comments)
            if (Objects.equals(Json.str(Json.obj(o).get("parent_id")), Json.str(c.get("id")))) replies.add(renderComment(Json.obj(o), viewer, false));
        return Json.map("id", Json.str(c.get("id")), "parent_id", Json.str(c.get("parent_id")), "text", c.get("text"),
                "author", Json.map("id", author.get("id"), "type", "user", "name", author.get("name"), "avatar", author.get("avatar"), "placeholder", null),
                "marks", Json.map("likes", likes, "dislikes", marks.size() - likes), "mentions", List.of(),
                "created_at", c.get("created_at"), "updated_at", c.getOrDefault("updated_at", c.get("created_at")),
                "my_mark", viewer == null ? null : marks.get(Json.str(viewer.get("id"))), "replies", replies);
    }

    /** Top-level comments of a review, oldest first, a page after last_comment_id, each with its replies. */
    Object comments(Server.Req r) {
        review(r.params.get("review_id"));
        Map<String, Object> viewer = store.userOf(r.header("Authorization"));
        int limit = Math.max(1, r.intQuery("limit", 20));
        String after = r.query.get("last_comment_id");
        List<Map<String, Object>> top = new ArrayList<>();
        for (Object o : store.comments) {
            Map<String, Object> c = Json.obj(o);
            if (Objects.equals(Json.str(c.get("review_id")), r.params.get("review_id")) && c.get("parent_id") == null) top.add(c);
        }
        top.sort(Comparator.comparing((Map<String, Object> c) -> Json.instant(c.get("created_at"))).thenComparingLong(c -> Json.num(c.get("id"), 0)));
        int start = 0;
        if (after != null && !after.isEmpty())
            for (int i = 0; i < top.size(); i++) if (after.equals(Json.str(top.get(i).get("id")))) start = i + 1;
        List<Object> items = new ArrayList<>();
        for (int i = start; i < Math.min(top.size(), start + limit); i++) items.add(renderComment(top.get(i), viewer, true));
        long total = store.comments.stream().filter(c -> Objects.equals(Json.str(Json.obj(c).get("review_id")), r.params.get("review_id"))).count();
        String last = items.isEmpty() ? null : Json.str(Json.obj(items.get(items.size() - 1)).get("id"));
        return Json.map("pins", null, "active_ban", null, "settings", Json.map("enabled", true), "comments", items, "total", total,
                "page", Json.map("items", (long) items.size(), "limit", (long) limit, "last_comment_id", last));
    }

    Object comment(Server.Req r, String parentId) {
        Map<String, Object> user = store.authorized(r);
        review(r.params.get("review_id"));
        String text = Json.str(r.json().get("text"));
        if (text == null || text.isBlank()) throw new Server.HttpError(422, Json.map("message", "Write a comment", "errors", Json.map("text", List.of("Required"))));
        if (parentId != null) {
            Map<String, Object> parent = Store.require(store.comments, "id", parentId, "comment");
            if (parent.get("parent_id") != null) parentId = Json.str(parent.get("parent_id"));
        }
        Map<String, Object> c = Json.map("id", String.valueOf(store.nextId()), "review_id", Json.num(r.params.get("review_id"), 0),
                "parent_id", parentId, "author", user.get("id"), "text", text.trim(), "created_at", Store.now());
        store.comments.add(c);
        return new Server.Status(201, renderComment(c, user, true));
    }

    Object markComment(Server.Req r) {
        Map<String, Object> user = store.authorized(r);
        Map<String, Object> c = Store.require(store.comments, "id", r.params.get("comment_id"), "comment");
        String mark = Json.str(r.json().get("mark"));
        Map<String, Object> marks = Json.obj(store.commentMarks.computeIfAbsent(Json.str(c.get("id")), k -> new LinkedHashMap<String, Object>()));
        if (mark == null || mark.equals(marks.get(Json.str(user.get("id"))))) marks.remove(Json.str(user.get("id")));
        else if ("like".equals(mark) || "dislike".equals(mark)) marks.put(Json.str(user.get("id")), mark);
        else throw new Server.HttpError(422, Json.map("message", "mark is like or dislike", "errors", Json.map("mark", List.of("like or dislike"))));
        return renderComment(c, user, true);
    }
}
