/*
 * Supplies small Rx functions chosen by kind. The three-argument form puts region and city
 * dictionaries into a seller. The one-argument form wraps a value as a Success or an error as a
 * Failure, and for kinds above 23 it checks an HTTP response instead. The two-argument form pairs
 * two values. The shared constants are the instances streams use: AdvertCreationConsumer maps with
 * kinds 2 and 4 and recovers from errors with 3 and 5, and AdvertsLoader uses kinds 10 and 11.
 */
package advert.mapping;

import android.util.Pair;

import by.dorrinix.ab.repository.model.AdvertsOptionsCounters;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.core.network.Result;

import java.util.List;
import java.util.Map;

import advert.AdvertDetails;
import functional.BinaryFunction;
import functional.TernaryFunction;
import functional.UnaryFunction;
import common.ReviewsWithStats;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.HttpException;
import retrofit2.Response;
import util.RxUtils;
import advert.seller.AdvertSellerState;
import advert.seller.AdvertState;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertMapper2 implements TernaryFunction, UnaryFunction, BinaryFunction {
    /**
     * Selects the branch in every apply method and in toSuccess, toFailure and withSellerLocation;
     * never changes after construction.
     */
    public final int kind;

    public AdvertMapper2(int kind) {
        this.kind = kind;
    }

    /**
     * Several constants share a kind: variant0, variant2 and variant27 are kind 0, and variant1,
     * variant3 and variant28 are kind 1, so each group behaves identically.
     */
    public static final AdvertMapper2 variant0 = new AdvertMapper2(0);
    public static final AdvertMapper2 variant1 = new AdvertMapper2(1);
    public static final AdvertMapper2 variant2 = new AdvertMapper2(0);
    public static final AdvertMapper2 variant3 = new AdvertMapper2(1);
    /**
     * variant4 to variant25 cover kinds 2 to 23 in order. Consecutive even and odd kinds name the
     * same payload class; for example, 10 and 11 both name Integer.
     */
    public static final AdvertMapper2 variant4 = new AdvertMapper2(2);
    public static final AdvertMapper2 variant5 = new AdvertMapper2(3);
    public static final AdvertMapper2 variant6 = new AdvertMapper2(4);
    public static final AdvertMapper2 variant7 = new AdvertMapper2(5);
    public static final AdvertMapper2 variant8 = new AdvertMapper2(6);
    public static final AdvertMapper2 variant9 = new AdvertMapper2(7);
    public static final AdvertMapper2 variant10 = new AdvertMapper2(8);
    public static final AdvertMapper2 variant11 = new AdvertMapper2(9);
    public static final AdvertMapper2 variant12 = new AdvertMapper2(10);
    public static final AdvertMapper2 variant13 = new AdvertMapper2(11);
    public static final AdvertMapper2 variant14 = new AdvertMapper2(12);
    public static final AdvertMapper2 variant15 = new AdvertMapper2(13);
    public static final AdvertMapper2 variant16 = new AdvertMapper2(14);
    public static final AdvertMapper2 variant17 = new AdvertMapper2(15);
    public static final AdvertMapper2 variant18 = new AdvertMapper2(16);
    public static final AdvertMapper2 variant19 = new AdvertMapper2(17);
    public static final AdvertMapper2 variant20 = new AdvertMapper2(18);
    public static final AdvertMapper2 variant21 = new AdvertMapper2(19);
    public static final AdvertMapper2 variant22 = new AdvertMapper2(20);
    public static final AdvertMapper2 variant23 = new AdvertMapper2(21);
    public static final AdvertMapper2 variant24 = new AdvertMapper2(22);
    public static final AdvertMapper2 variant25 = new AdvertMapper2(23);
    /**
     * variant26 has kind 24, which only default branches reach; in the one-argument apply that
     * means the HTTP response check.
     */
    public static final AdvertMapper2 variant26 = new AdvertMapper2(24);
    public static final AdvertMapper2 variant27 = new AdvertMapper2(0);
    public static final AdvertMapper2 variant28 = new AdvertMapper2(1);

    @Override
    public Object apply(Object pair, Object sellerLocationRegion, Object sellerLocationCity) {
        // Used as the zip function in withLocation: the first argument is the pair from the
        // dictionary stream, and the other two are the region and city dictionaries. Every kind
        // ends in withSellerLocation.
        switch (this.kind) {
            default:
                return withSellerLocation((ReviewsWithStats) pair, (Dictionary) sellerLocationRegion,
                        (Dictionary) sellerLocationCity);
            case 0:
                return withSellerLocation((ReviewsWithStats) pair, (Dictionary) sellerLocationRegion,
                        (Dictionary) sellerLocationCity);
        }
    }

    // Even kinds up to 22 wrap a value in a success result, odd kinds up to 23 wrap an error in a failure result.
    @Override
    public Object apply(Object arg0) {
        switch (this.kind) {
            // Any kind outside 0 to 23 treats the argument as a Retrofit response. A successful
            // status gives an Observable that emits TRUE, which suits flatMap; anything else
            // throws HttpException carrying the response. Example: 204 gives TRUE, 404 throws.
            default:
                Response it = (Response) arg0;
                Intrinsics.checkNotNullParameter(it, "it");
                if (it.isSuccessful()) {
                    return Observable.just(Boolean.TRUE);
                }
                throw new HttpException(it);
            case 0:
                return toSuccess(arg0);
            case 1:
                // Odd kinds cast the argument to Throwable, so any other value fails with
                // ClassCastException; even kinds pass the value to toSuccess with no cast.
                return toFailure((Throwable) arg0);
            case 2:
                return toSuccess(arg0);
            case 3:
                return toFailure((Throwable) arg0);
            case 4:
                return toSuccess(arg0);
            case 5:
                return toFailure((Throwable) arg0);
            case 6:
                return toSuccess(arg0);
            case 7:
                return toFailure((Throwable) arg0);
            case 8:
                return toSuccess(arg0);
            case 9:
                return toFailure((Throwable) arg0);
            case 10:
                return toSuccess(arg0);
            case 11:
                return toFailure((Throwable) arg0);
            case 12:
                return toSuccess(arg0);
            case 13:
                return toFailure((Throwable) arg0);
            case 14:
                return toSuccess(arg0);
            case 15:
                return toFailure((Throwable) arg0);
            case 16:
                return toSuccess(arg0);
            case 17:
                return toFailure((Throwable) arg0);
            case 18:
                return toSuccess(arg0);
            case 19:
                return toFailure((Throwable) arg0);
            case 20:
                return toSuccess(arg0);
            case 21:
                return toFailure((Throwable) arg0);
            case 22:
                return toSuccess(arg0);
            case 23:
                return toFailure((Throwable) arg0);
        }
    }

    /**
     * This is only reached from apply with even kinds 0 to 22. The class literal names the payload
     * type for that kind. Kind 22 has no case of its own and falls to the default, which passes
     * Observable.class.
     */
    public Result toSuccess(Object value) {
        // Example: variant12 has kind 10, so the count in AdvertsLoader is wrapped with
        // Integer.class; variant4 has kind 2, so the zipped advert state is wrapped with
        // ReviewsWithStats.class.
        switch (this.kind) {
            case 0:
                return RxUtils.success(value, "it", AdvertDetails.class, value);
            case 2:
                return RxUtils.success(value, "it", ReviewsWithStats.class, value);
            case 4:
                return RxUtils.success(value, "it", ReviewsWithStats.class, value);
            case 6:
                return RxUtils.success(value, "it", ReviewsWithStats.class, value);
            case 8:
                return RxUtils.success(value, "it", Map.class, value);
            case 10:
                return RxUtils.success(value, "it", Integer.class, value);
            case 12:
                return RxUtils.success(value, "it", ReviewsWithStats.class, value);
            case 14:
                return RxUtils.success(value, "it", List.class, value);
            case 16:
                return RxUtils.success(value, "it", Pair.class, value);
            case 18:
                return RxUtils.success(value, "it", AdvertsOptionsCounters.class, value);
            case 20:
                return RxUtils.success(value, "it", Map.class, value);
            default:
                return RxUtils.success(value, "it", Observable.class, value);
        }
    }

    /**
     * This is only reached from apply with odd kinds 1 to 23. Kind 23 falls to the default and
     * passes Observable.class.
     */
    public Result toFailure(Throwable error) {
        // Example: variant5 has kind 3, so an error in the advert-state stream of
        // AdvertCreationConsumer becomes a Failure tagged with ReviewsWithStats.class, the same
        // class variant4 uses for its Success on that stream.
        switch (this.kind) {
            case 1:
                return RxUtils.failure(error, "it", error, AdvertDetails.class);
            case 3:
                return RxUtils.failure(error, "it", error, ReviewsWithStats.class);
            case 5:
                return RxUtils.failure(error, "it", error, ReviewsWithStats.class);
            case 7:
                return RxUtils.failure(error, "it", error, ReviewsWithStats.class);
            case 9:
                return RxUtils.failure(error, "it", error, Map.class);
            case 11:
                return RxUtils.failure(error, "it", error, Integer.class);
            case 13:
                return RxUtils.failure(error, "it", error, ReviewsWithStats.class);
            case 15:
                return RxUtils.failure(error, "it", error, List.class);
            case 17:
                return RxUtils.failure(error, "it", error, Pair.class);
            case 19:
                return RxUtils.failure(error, "it", error, AdvertsOptionsCounters.class);
            case 21:
                return RxUtils.failure(error, "it", error, Map.class);
            default:
                return RxUtils.failure(error, "it", error, Observable.class);
        }
    }

    /**
     * Builds a new pair rather than changing the input. The advert state is copied with a seller
     * that holds the given region and city dictionaries, and the second element is carried over
     * unchanged. If the advert state has no seller, the copy receives null for it.
     */
    public ReviewsWithStats withSellerLocation(ReviewsWithStats pair, Dictionary sellerLocationRegion,
            Dictionary sellerLocationCity) {
        int kind = this.kind;
        AdvertSellerState noSeller = null;
        switch (kind) {
            case 0:
                {
                    // All three inputs are checked first, so a null in any of them throws before
                    // anything is copied.
                    Intrinsics.checkNotNullParameter(pair, "pair");
                    Intrinsics.checkNotNullParameter(sellerLocationRegion, "sellerLocationRegion");
                    Intrinsics.checkNotNullParameter(sellerLocationCity, "sellerLocationCity");
                    // The first element of the pair must be an AdvertState; the cast fails for
                    // anything else.
                    AdvertSellerState seller = ((AdvertState) pair.getFirst()).seller;
                    AdvertSellerState advertSellerState = seller != null
                            ? AdvertSellerState.copy(seller, null, sellerLocationRegion, sellerLocationCity, 131065)
                            : noSeller;
                    return new ReviewsWithStats(
                            AdvertState.copy((AdvertState) pair.getFirst(), null, null, null, advertSellerState, 7),
                            pair.getSecond());
                }
            // Performs the same steps as kind 0; a change to one branch does not reach the other.
            default:
                {
                    Intrinsics.checkNotNullParameter(pair, "pair");
                    Intrinsics.checkNotNullParameter(sellerLocationRegion, "sellerLocationRegion");
                    Intrinsics.checkNotNullParameter(sellerLocationCity, "sellerLocationCity");
                    AdvertSellerState seller = ((AdvertState) pair.getFirst()).seller;
                    AdvertSellerState advertSellerState = seller != null
                            ? AdvertSellerState.copy(seller, null, sellerLocationRegion, sellerLocationCity, 131065)
                            : noSeller;
                    return new ReviewsWithStats(
                            AdvertState.copy((AdvertState) pair.getFirst(), null, null, null, advertSellerState, 7),
                            pair.getSecond());
                }
        }
    }

    /**
     * Kind 0 pairs a manufacturer with options counters in a ReviewsWithStats; every other kind
     * pairs a dictionaries map with counters in an Android Pair.
     */
    @Override
    public Object apply(Object arg0, Object arg1) {
        switch (this.kind) {
            default:
                {
                    Map dictionaries = (Map) arg0;
                    AdvertsOptionsCounters advertsOptionsCounters = (AdvertsOptionsCounters) arg1;
                    Intrinsics.checkNotNullParameter(dictionaries, "dictionaries");
                    Intrinsics.checkNotNullParameter(advertsOptionsCounters, "advertsOptionsCounters");
                    // Both arguments are checked first, so a null on either side throws instead of
                    // producing a pair with a missing half.
                    return Pair.create(dictionaries, advertsOptionsCounters);
                }
            case 0:
                {
                    Manufacturer manufacturer = (Manufacturer) arg0;
                    AdvertsOptionsCounters advertsOptionsCounters = (AdvertsOptionsCounters) arg1;
                    Intrinsics.checkNotNullParameter(manufacturer, "manufacturer");
                    Intrinsics.checkNotNullParameter(advertsOptionsCounters, "advertsOptionsCounters");
                    return new ReviewsWithStats(manufacturer, advertsOptionsCounters);
                }
        }
    }
}
