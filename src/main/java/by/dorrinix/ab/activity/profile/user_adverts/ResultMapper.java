/*
 * Turns the items and errors of request streams into Result values. An even index maps a value
 * through RxUtils.success, and an odd index maps a Throwable through RxUtils.failure. Each pair
 * shares a class token: (0,1) and (6,7) Boolean, (2,3) AdvertSubscriptionEntity, (8,9)
 * AdvertsEntity, (10,11) String, (14,15) Map, and the rest AdvertEntity. The even instance of a
 * pair goes to map and the odd one to ObservableOnErrorReturn, as UserAdvertsEventHandler does
 * with 20 and 21, so a request emits a Result instead of terminating with an error.
 */
package by.dorrinix.ab.activity.profile.user_adverts;

import advertsubscription.AdvertSubscriptionEntity;
import by.dorrinix.core.network.Result;
import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertsEntity;
import functional.UnaryFunction;
import util.RxUtils;

import java.util.Map;

public final class ResultMapper implements UnaryFunction {
    public static final ResultMapper INSTANCE_0 = new ResultMapper(0);
    public static final ResultMapper INSTANCE_1 = new ResultMapper(1);
    public static final ResultMapper INSTANCE_2 = new ResultMapper(2);
    public static final ResultMapper INSTANCE_3 = new ResultMapper(3);
    public static final ResultMapper INSTANCE_4 = new ResultMapper(4);
    public static final ResultMapper INSTANCE_5 = new ResultMapper(5);
    public static final ResultMapper INSTANCE_6 = new ResultMapper(6);
    public static final ResultMapper INSTANCE_7 = new ResultMapper(7);
    public static final ResultMapper INSTANCE_8 = new ResultMapper(8);
    public static final ResultMapper INSTANCE_9 = new ResultMapper(9);
    public static final ResultMapper INSTANCE_10 = new ResultMapper(10);
    public static final ResultMapper INSTANCE_11 = new ResultMapper(11);
    public static final ResultMapper INSTANCE_12 = new ResultMapper(12);
    public static final ResultMapper INSTANCE_13 = new ResultMapper(13);
    public static final ResultMapper INSTANCE_14 = new ResultMapper(14);
    public static final ResultMapper INSTANCE_15 = new ResultMapper(15);
    public static final ResultMapper INSTANCE_16 = new ResultMapper(16);
    public static final ResultMapper INSTANCE_17 = new ResultMapper(17);
    public static final ResultMapper INSTANCE_18 = new ResultMapper(18);
    public static final ResultMapper INSTANCE_19 = new ResultMapper(19);
    public static final ResultMapper INSTANCE_20 = new ResultMapper(20);
    public static final ResultMapper INSTANCE_21 = new ResultMapper(21);
    /**
     * Even values wrap values and odd values wrap errors; numbers above 21 act as odd.
     */
    public final int index;

    public ResultMapper(int i) {
        this.index = i;
    }

    /**
     * Passes the value together with a class token chosen by index. For example, index 8 passes
     * AdvertsEntity.class and index 20 reaches default with AdvertEntity.class. apply only calls
     * this for even indexes.
     */
    public final Result wrapValue(Object obj) {
        switch (this.index) {
            case 0:
                return RxUtils.success(obj, "it", Boolean.class, obj);
            case 2:
                return RxUtils.success(obj, "it", AdvertSubscriptionEntity.class, obj);
            case 4:
                return RxUtils.success(obj, "it", AdvertEntity.class, obj);
            case 6:
                return RxUtils.success(obj, "it", Boolean.class, obj);
            case 8:
                return RxUtils.success(obj, "it", AdvertsEntity.class, obj);
            case 10:
                return RxUtils.success(obj, "it", String.class, obj);
            case 12:
                return RxUtils.success(obj, "it", AdvertEntity.class, obj);
            case 14:
                return RxUtils.success(obj, "it", Map.class, obj);
            case 16:
                return RxUtils.success(obj, "it", AdvertEntity.class, obj);
            case 18:
                return RxUtils.success(obj, "it", AdvertEntity.class, obj);
            // Covers index 20 and any even index not listed.
            default:
                return RxUtils.success(obj, "it", AdvertEntity.class, obj);
        }
    }

    /**
     * Takes its arguments in a different order from wrapValue, with the throwable first and the
     * class token last; apply only calls this for odd indexes and for numbers above 21.
     */
    public final Result wrapError(Throwable th) {
        switch (this.index) {
            case 1:
                return RxUtils.failure(th, "it", th, Boolean.class);
            case 3:
                return RxUtils.failure(th, "it", th, AdvertSubscriptionEntity.class);
            case 5:
                return RxUtils.failure(th, "it", th, AdvertEntity.class);
            case 7:
                return RxUtils.failure(th, "it", th, Boolean.class);
            case 9:
                return RxUtils.failure(th, "it", th, AdvertsEntity.class);
            case 11:
                return RxUtils.failure(th, "it", th, String.class);
            case 13:
                return RxUtils.failure(th, "it", th, AdvertEntity.class);
            case 15:
                return RxUtils.failure(th, "it", th, Map.class);
            case 17:
                return RxUtils.failure(th, "it", th, AdvertEntity.class);
            case 19:
                return RxUtils.failure(th, "it", th, AdvertEntity.class);
            // Covers index 21 and every larger index.
            default:
                return RxUtils.failure(th, "it", th, AdvertEntity.class);
        }
    }

    @Override // functional.UnaryFunction
    public final Object apply(Object obj) {
        // An odd index casts the input to Throwable, so feeding it a plain value throws a
        // ClassCastException; any index above 21 takes the default error path.
        switch (this.index) {
            case 0:
                return wrapValue(obj);
            case 1:
                return wrapError((Throwable) obj);
            case 2:
                return wrapValue(obj);
            case 3:
                return wrapError((Throwable) obj);
            case 4:
                return wrapValue(obj);
            case 5:
                return wrapError((Throwable) obj);
            case 6:
                return wrapValue(obj);
            case 7:
                return wrapError((Throwable) obj);
            case 8:
                return wrapValue(obj);
            case 9:
                return wrapError((Throwable) obj);
            case 10:
                return wrapValue(obj);
            case 11:
                return wrapError((Throwable) obj);
            case 12:
                return wrapValue(obj);
            case 13:
                return wrapError((Throwable) obj);
            case 14:
                return wrapValue(obj);
            case 15:
                return wrapError((Throwable) obj);
            case 16:
                return wrapValue(obj);
            case 17:
                return wrapError((Throwable) obj);
            case 18:
                return wrapValue(obj);
            case 19:
                return wrapError((Throwable) obj);
            case 20:
                return wrapValue(obj);
            default:
                return wrapError((Throwable) obj);
        }
    }
}
