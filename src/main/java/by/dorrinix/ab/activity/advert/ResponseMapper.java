/*
 * Turns raw values and errors from advert requests into Result objects, so that an RxJava stream
 * can carry success and failure as ordinary items. Each shared SLOT_n instance fixes a kind. apply
 * sends even kinds to mapSuccess and odd kinds to mapError. Both methods then pick the class that
 * is passed to RxUtils along with the value or the throwable. Callers pair neighbouring slots on
 * one stream: the even slot in map and the odd one in an onErrorReturn operator. ClickHandler does
 * this with SLOT_4 and SLOT_5 for phone lists, and ActionClickListener with SLOT_20 and SLOT_21.
 */
package by.dorrinix.ab.activity.advert;

import by.dorrinix.ab.repository.model.chat.ChatResponse;
import by.dorrinix.core.network.Result;
import app.advert.entity.AdvertEntity;
import functional.UnaryFunction;
import app.review.ReviewsModelDetailsEntity;
import common.ReviewsWithStats;
import util.RxUtils;

import java.util.List;

public final class ResponseMapper implements UnaryFunction {
    /**
     * Shared instances that hold no state but their kind, so one instance can be used from any
     * stream; the number in each name equals the kind it is built with.
     */
    public static final ResponseMapper SLOT_0 = new ResponseMapper(0);
    public static final ResponseMapper SLOT_1 = new ResponseMapper(1);
    public static final ResponseMapper SLOT_2 = new ResponseMapper(2);
    public static final ResponseMapper SLOT_3 = new ResponseMapper(3);
    public static final ResponseMapper SLOT_4 = new ResponseMapper(4);
    public static final ResponseMapper SLOT_5 = new ResponseMapper(5);
    public static final ResponseMapper SLOT_6 = new ResponseMapper(6);
    public static final ResponseMapper SLOT_7 = new ResponseMapper(7);
    public static final ResponseMapper SLOT_8 = new ResponseMapper(8);
    public static final ResponseMapper SLOT_9 = new ResponseMapper(9);
    public static final ResponseMapper SLOT_10 = new ResponseMapper(10);
    public static final ResponseMapper SLOT_11 = new ResponseMapper(11);
    public static final ResponseMapper SLOT_12 = new ResponseMapper(12);
    public static final ResponseMapper SLOT_13 = new ResponseMapper(13);
    public static final ResponseMapper SLOT_14 = new ResponseMapper(14);
    public static final ResponseMapper SLOT_15 = new ResponseMapper(15);
    public static final ResponseMapper SLOT_16 = new ResponseMapper(16);
    public static final ResponseMapper SLOT_17 = new ResponseMapper(17);
    public static final ResponseMapper SLOT_18 = new ResponseMapper(18);
    public static final ResponseMapper SLOT_19 = new ResponseMapper(19);
    public static final ResponseMapper SLOT_20 = new ResponseMapper(20);
    public static final ResponseMapper SLOT_21 = new ResponseMapper(21);

    /**
     * Selects both the branch in apply and the class reported to RxUtils; kinds above 20 end in
     * the default branches.
     */
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    // Even kinds wrap a loaded value, odd kinds wrap the failure.
    @Override
    public final Object apply(Object obj) {
        // Any kind that is not listed, including 21 and higher, reaches default and is treated as
        // a failure, so obj must then be a Throwable or the cast throws.
        switch (kind) {
            case 0: return mapSuccess(obj);
            case 1: return mapError((Throwable) obj);
            case 2: return mapSuccess(obj);
            case 3: return mapError((Throwable) obj);
            case 4: return mapSuccess(obj);
            case 5: return mapError((Throwable) obj);
            case 6: return mapSuccess(obj);
            case 7: return mapError((Throwable) obj);
            case 8: return mapSuccess(obj);
            case 9: return mapError((Throwable) obj);
            case 10: return mapSuccess(obj);
            case 11: return mapError((Throwable) obj);
            case 12: return mapSuccess(obj);
            case 13: return mapError((Throwable) obj);
            case 14: return mapSuccess(obj);
            case 15: return mapError((Throwable) obj);
            case 16: return mapSuccess(obj);
            case 17: return mapError((Throwable) obj);
            case 18: return mapSuccess(obj);
            case 19: return mapError((Throwable) obj);
            case 20: return mapSuccess(obj);
            default: return mapError((Throwable) obj);
        }
    }

    /**
     * Only even kinds arrive here through apply; an odd or unlisted kind falls to the AdvertEntity
     * default. For example, SLOT_4 given a List of phones calls RxUtils.success with List.class.
     */
    public final Result mapSuccess(Object obj) {
        switch (kind) {
            case 0: return RxUtils.success(obj, "it", Boolean.class, obj);
            case 2: return RxUtils.success(obj, "it", AdvertEntity.class, obj);
            case 4: return RxUtils.success(obj, "it", List.class, obj);
            case 6: return RxUtils.success(obj, "it", String.class, obj);
            case 8: return RxUtils.success(obj, "it", Boolean.class, obj);
            case 10: return RxUtils.success(obj, "it", ReviewsModelDetailsEntity.class, obj);
            case 12: return RxUtils.success(obj, "it", AdvertEntity.class, obj);
            case 14: return RxUtils.success(obj, "it", Boolean.class, obj);
            case 16: return RxUtils.success(obj, "it", ReviewsWithStats.class, obj);
            case 18: return RxUtils.success(obj, "it", ChatResponse.class, obj);
            // Kind 20 lands here, so SLOT_20 reports AdvertEntity.class.
            default: return RxUtils.success(obj, "it", AdvertEntity.class, obj);
        }
    }

    /**
     * Mirrors mapSuccess so that the failure for kind k+1 names the same class as the success for
     * kind k. For example, kinds 18 and 19 both use ChatResponse.class.
     */
    public final Result mapError(Throwable th) {
        switch (kind) {
            case 1: return RxUtils.failure(th, "it", th, Boolean.class);
            case 3: return RxUtils.failure(th, "it", th, AdvertEntity.class);
            case 5: return RxUtils.failure(th, "it", th, List.class);
            case 7: return RxUtils.failure(th, "it", th, String.class);
            case 9: return RxUtils.failure(th, "it", th, Boolean.class);
            case 11: return RxUtils.failure(th, "it", th, ReviewsModelDetailsEntity.class);
            case 13: return RxUtils.failure(th, "it", th, AdvertEntity.class);
            case 15: return RxUtils.failure(th, "it", th, Boolean.class);
            case 17: return RxUtils.failure(th, "it", th, ReviewsWithStats.class);
            case 19: return RxUtils.failure(th, "it", th, ChatResponse.class);
            // Kind 21 and any unlisted kind land here with AdvertEntity.class, which matches
            // SLOT_20 in mapSuccess.
            default: return RxUtils.failure(th, "it", th, AdvertEntity.class);
        }
    }
}
