/*
 * Maps stream values and errors into Result objects tagged with a class. Even kinds wrap a value
 * through RxUtils.success, and odd kinds wrap a Throwable through RxUtils.failure. Kinds 0–1 use
 * AdvertsEntity, 2–3 Boolean and 4–5 Map. The AdvertsEntity and Map pairs match the types that
 * FavoriteAdvertsResponseHandler casts from Success values.
 */
package by.dorrinix.app.activity.favorites.adverts;

import app.advert.entity.AdvertsEntity;
import util.RxUtils;
import by.dorrinix.core.network.Result;
import functional.UnaryFunction;

import java.util.Map;

public final class FavoriteAdvertsResultMapper implements UnaryFunction {

    public static final FavoriteAdvertsResultMapper LIST_MAPPER = new FavoriteAdvertsResultMapper(0);
    public static final FavoriteAdvertsResultMapper LIST_ERROR_MAPPER = new FavoriteAdvertsResultMapper(1);
    public static final FavoriteAdvertsResultMapper BOOLEAN_MAPPER = new FavoriteAdvertsResultMapper(2);
    public static final FavoriteAdvertsResultMapper BOOLEAN_ERROR_MAPPER = new FavoriteAdvertsResultMapper(3);
    public static final FavoriteAdvertsResultMapper MAP_MAPPER = new FavoriteAdvertsResultMapper(4);
    public static final FavoriteAdvertsResultMapper MAP_ERROR_MAPPER = new FavoriteAdvertsResultMapper(5);

    public final int kind;

    public FavoriteAdvertsResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 0: return mapValue(obj);
            case 2: return mapValue(obj);
            case 4: return mapValue(obj);
            // Odd kinds take this branch, and so does any kind outside 0–5, so the input must be a
            // Throwable or the cast throws ClassCastException.
            default: return mapError((Throwable) obj);
        }
    }

    public final Result mapValue(Object it) {
        switch (kind) {
            case 0: return RxUtils.success(it, "it", AdvertsEntity.class, it);
            case 2: return RxUtils.success(it, "it", Boolean.class, it);
            // Kind 4 reaches this default branch and is tagged with Map.
            default: return RxUtils.success(it, "it", Map.class, it);
        }
    }

    public final Result mapError(Throwable it) {
        switch (kind) {
            case 1: return RxUtils.failure(it, "it", it, AdvertsEntity.class);
            case 3: return RxUtils.failure(it, "it", it, Boolean.class);
            // Kind 5 reaches this default branch, as does any unlisted kind that apply routes
            // here, and is tagged with Map.
            default: return RxUtils.failure(it, "it", it, Map.class);
        }
    }
}
