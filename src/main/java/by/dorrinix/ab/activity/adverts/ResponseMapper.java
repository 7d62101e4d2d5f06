/*
 * Provides shared mapping functions that turn a stream's value or error into a Result, for use
 * with map and ObservableOnErrorReturn. Each of the 22 constants carries an index. apply sends
 * even indexes to mapResult and odd ones to mapError, and both pick from that index the class
 * handed to RxUtils. The constants are used in pairs: MAPPER_2 and MAPPER_3 in the user filter
 * request, and MAPPER_20 and MAPPER_21 in the single advert reload.
 */
package by.dorrinix.ab.activity.adverts;

import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertsEntity;

import by.dorrinix.ab.repository.model.user_filter.UserFilter;

import by.dorrinix.core.network.Result;

import util.RxUtils;
import functional.UnaryFunction;
import common.ReviewsWithStats;

import java.util.List;

import retrofit2.Response;

public final class ResponseMapper implements UnaryFunction {

    /**
     * The instances hold no state beyond index, so one instance per index is reused across all
     * streams.
     */
    public static final ResponseMapper MAPPER_0;
    public static final ResponseMapper MAPPER_1;
    public static final ResponseMapper MAPPER_2;
    public static final ResponseMapper MAPPER_3;
    public static final ResponseMapper MAPPER_4;
    public static final ResponseMapper MAPPER_5;
    public static final ResponseMapper MAPPER_6;
    public static final ResponseMapper MAPPER_7;
    public static final ResponseMapper MAPPER_8;
    public static final ResponseMapper MAPPER_9;
    public static final ResponseMapper MAPPER_10;
    public static final ResponseMapper MAPPER_11;
    public static final ResponseMapper MAPPER_12;
    public static final ResponseMapper MAPPER_13;
    public static final ResponseMapper MAPPER_14;
    public static final ResponseMapper MAPPER_15;
    public static final ResponseMapper MAPPER_16;
    public static final ResponseMapper MAPPER_17;
    public static final ResponseMapper MAPPER_18;
    public static final ResponseMapper MAPPER_19;
    public static final ResponseMapper MAPPER_20;
    public static final ResponseMapper MAPPER_21;

    /**
     * Fixed at construction. The constants cover 0 to 21. Other values fall to the default
     * branches, which use AdvertEntity and, in apply, treat the input as an error.
     */
    public final int index;

    static {
        MAPPER_0 = new ResponseMapper(0);
        MAPPER_1 = new ResponseMapper(1);
        MAPPER_2 = new ResponseMapper(2);
        MAPPER_3 = new ResponseMapper(3);
        MAPPER_4 = new ResponseMapper(4);
        MAPPER_5 = new ResponseMapper(5);
        MAPPER_6 = new ResponseMapper(6);
        MAPPER_7 = new ResponseMapper(7);
        MAPPER_8 = new ResponseMapper(8);
        MAPPER_9 = new ResponseMapper(9);
        MAPPER_10 = new ResponseMapper(10);
        MAPPER_11 = new ResponseMapper(11);
        MAPPER_12 = new ResponseMapper(12);
        MAPPER_13 = new ResponseMapper(13);
        MAPPER_14 = new ResponseMapper(14);
        MAPPER_15 = new ResponseMapper(15);
        MAPPER_16 = new ResponseMapper(16);
        MAPPER_17 = new ResponseMapper(17);
        MAPPER_18 = new ResponseMapper(18);
        MAPPER_19 = new ResponseMapper(19);
        MAPPER_20 = new ResponseMapper(20);
        MAPPER_21 = new ResponseMapper(21);

    }

    public ResponseMapper(int i) {
        index = i;
    }

    // Even indexes wrap a value, odd indexes wrap an error.
    @Override public final Object apply(Object obj) {
        // An odd index casts its input to Throwable, so using one in map on a plain value throws
        // ClassCastException. MAPPER_21 reaches mapError through the default branch.
        int i = index;
        switch (i) {
          default:
            return mapError((Throwable)obj);
          case 20:
            return mapResult(obj);
          case 19:
            return mapError((Throwable)obj);
          case 18:
            return mapResult(obj);
          case 17:
            return mapError((Throwable)obj);
          case 16:
            return mapResult(obj);
          case 15:
            return mapError((Throwable)obj);
          case 14:
            return mapResult(obj);
          case 13:
            return mapError((Throwable)obj);
          case 12:
            return mapResult(obj);
          case 11:
            return mapError((Throwable)obj);
          case 10:
            return mapResult(obj);
          case 9:
            return mapError((Throwable)obj);
          case 8:
            return mapResult(obj);
          case 7:
            return mapError((Throwable)obj);
          case 6:
            return mapResult(obj);
          case 5:
            return mapError((Throwable)obj);
          case 4:
            return mapResult(obj);
          case 3:
            return mapError((Throwable)obj);
          case 2:
            return mapResult(obj);
          case 1:
            return mapError((Throwable)obj);
          case 0:
            return mapResult(obj);
        }
    }

    /**
     * Each class matches the value class of the even index just below it: 1, 3 and 17 use Boolean,
     * 5 AdvertsEntity, 7, 15 and 19 List, 9 ReviewsWithStats, 11 UserFilter and 13 Response. Index
     * 21 and any unlisted index fall to AdvertEntity.
     */
    public final Result mapError(Throwable th) {
        int i = index;
        Throwable cause = th;
        switch (i) {
          default:
            return RxUtils.failure(cause, "it", th, AdvertEntity.class);
          case 19:
            return RxUtils.failure(cause, "it", th, List.class);
          case 17:
            return RxUtils.failure(cause, "it", th, Boolean.class);
          case 15:
            return RxUtils.failure(cause, "it", th, List.class);
          case 13:
            return RxUtils.failure(cause, "it", th, Response.class);
          case 11:
            return RxUtils.failure(cause, "it", th, UserFilter.class);
          case 9:
            return RxUtils.failure(cause, "it", th, ReviewsWithStats.class);
          case 7:
            return RxUtils.failure(cause, "it", th, List.class);
          case 5:
            return RxUtils.failure(cause, "it", th, AdvertsEntity.class);
          case 3:
            return RxUtils.failure(cause, "it", th, Boolean.class);
          case 1:
            return RxUtils.failure(cause, "it", th, Boolean.class);
        }
    }

    /**
     * Mirrors mapError for values: 0, 2 and 16 use Boolean, 4 AdvertsEntity, 6, 14 and 18 List, 8
     * ReviewsWithStats, 10 UserFilter and 12 the retrofit Response. Index 20 and any unlisted
     * index use AdvertEntity. The value is passed to RxUtils.success both as the first and as the
     * last argument.
     */
    public final Result mapResult(Object obj) {
        int i = index;
        Object value = obj;
        switch (i) {
          default:
            return RxUtils.success(value, "it", AdvertEntity.class, obj);
          case 18:
            return RxUtils.success(value, "it", List.class, obj);
          case 16:
            return RxUtils.success(value, "it", Boolean.class, obj);
          case 14:
            return RxUtils.success(value, "it", List.class, obj);
          case 12:
            return RxUtils.success(value, "it", Response.class, obj);
          case 10:
            return RxUtils.success(value, "it", UserFilter.class, obj);
          case 8:
            return RxUtils.success(value, "it", ReviewsWithStats.class, obj);
          case 6:
            return RxUtils.success(value, "it", List.class, obj);
          case 4:
            return RxUtils.success(value, "it", AdvertsEntity.class, obj);
          case 2:
            return RxUtils.success(value, "it", Boolean.class, obj);
          case 0:
            return RxUtils.success(value, "it", Boolean.class, obj);
        }
    }

}
