/*
 * One function type serves several mappings, and its mode picks both the input type that apply
 * expects and the result it returns. Modes 0 and 1 look up a city or region in a Location by key.
 * Mode 2 marks the matching advert as selected. Mode 3 reports whether a subscription exists for
 * the key. Modes 4 to 7, and any unknown mode, pair the key with the incoming advert data in a
 * ReviewsWithStats. Passing an input of the wrong type for the mode fails the cast.
 */
package app.reviews;

import advert.AdvertDetails;
import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertsEntity;
import by.dorrinix.ab.repository.model.Advert;
import by.dorrinix.ab.repository.model.Adverts;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.geo.Location;
import by.dorrinix.ab.repository.model.subscription.AdvertSubscription;
import by.dorrinix.ab.repository.model.subscription.AdvertSubscriptionInfo;
import by.dorrinix.ab.repository.model.subscription.AdvertSubscriptionResponse;
import kotlin.jvm.internal.Intrinsics;
import functional.UnaryFunction;
import common.ReviewsWithStats;

import java.util.ArrayList;
import java.util.List;

public final class DictionaryFunction implements UnaryFunction {

    // selects what apply does with its argument
    public final int mode;
    /**
     * The id that lookups compare against, or the first element of the pair in the pairing modes.
     */
    public final String key;

    public DictionaryFunction(String key, int mode) {
        this.mode = mode;
        this.key = key;
    }

    /**
     * Mode 0 searches a region's cities and any other mode a country's regions. The first item
     * whose id passes Intrinsics.areEqual against key is returned. A null list or no match gives a new
     * placeholder Dictionary, never null.
     */
    public Dictionary findDictionary(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");

        List dictionaries;
        // apply reaches this lookup only for modes 0 and 1, so in practice the default branch
        // means mode 1.
        switch (mode) {
            case 0:
                dictionaries = location.cities;
                break;
            default:
                dictionaries = location.regions;
                break;
        }

        if (dictionaries != null) {
            for (Object item : dictionaries) {
                // Intrinsics.areEqual treats two nulls as equal, so a null key matches the first
                // item whose id is null. Every element is cast to Dictionary.
                if (Intrinsics.areEqual(((Dictionary) item).getId(), key)) {
                    return (Dictionary) item;
                }
            }
        }

        return new Dictionary("", null, null);
    }

    @Override
    public Object apply(Object it) {
        switch (mode) {
            case 0:
            case 1:
                return findDictionary((Location) it);
            // A null key returns the input entity unchanged.
            case 2: {
                // marks the advert whose id matches the key as selected
                AdvertsEntity adverts = (AdvertsEntity) it;
                Intrinsics.checkNotNullParameter(adverts, "it");
                // Every advert is copied, so a selection left from an earlier call is cleared. For
                // adverts a, b, c and key "b", only b is copied with true and a and c with false.
                // All adverts sharing the id are marked.
                if (key != null) {
                    ArrayList list = new ArrayList<>();
                    for (AdvertEntity advert : (List<AdvertEntity>) adverts.adverts) {
                        if (Intrinsics.areEqual(advert.id, key)) {
                            list.add(AdvertEntity.copy(advert, null, null, null, null, null, null, true, 0, 3071));
                            continue;
                        }
                        list.add(AdvertEntity.copy(advert, null, null, null, null, null, null, false, 0, 3071));
                    }
                    // The entity is rebuilt around the new list.
                    adverts = AdvertsEntity.copy(adverts, list, 0, null, 14);
                }
                return adverts;
            }
            case 3: {
                // tells whether a subscription exists for the key
                AdvertSubscriptionResponse response = (AdvertSubscriptionResponse) it;
                Intrinsics.checkNotNullParameter(response, "it");
                List subscriptions = response.getSubscriptions();
                if (subscriptions != null) {
                    // Entries with no entity compare as a null id, so a null key matches them.
                    for (Object item : subscriptions) {
                        AdvertSubscriptionInfo info = ((AdvertSubscription) item).getEntity();
                        if (Intrinsics.areEqual(info != null ? info.getId() : null, key)) {
                            return Boolean.TRUE;
                        }
                    }
                    return Boolean.FALSE;
                }
                // A missing subscription list counts as not subscribed.
                return Boolean.FALSE;
            }
            case 4:
            case 7: {
                Advert advert = (Advert) it;
                Intrinsics.checkNotNullParameter(advert, "it");
                return new ReviewsWithStats(key, advert);
            }
            case 6: {
                Adverts adverts = (Adverts) it;
                Intrinsics.checkNotNullParameter(adverts, "it");
                return new ReviewsWithStats(key, adverts);
            }
            // Mode 5 and any unlisted mode treat the input as AdvertDetails.
            case 5:
            default: {
                AdvertDetails details = (AdvertDetails) it;
                Intrinsics.checkNotNullParameter(details, "it");
                return new ReviewsWithStats(key, details);
            }
        }
    }
}
