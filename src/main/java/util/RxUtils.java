package util;

import android.os.Parcel;
import android.os.Parcelable;

import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Success;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The small steps that the app's streams, value classes and parcels share: results wrapped as
 * Success or Failure, formatted and joined strings, hash steps, parcel list reads, and the
 * scheduling of a request on RxJava's io scheduler.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class RxUtils {

    private RxUtils() {
    }

    /** Wraps a non-null value of the given type as a Success. */
    public static Success success(Object value, String name, Class type, Object same) {
        Intrinsics.checkNotNullParameter(value, name);
        return new Success(type, same);
    }

    /** Wraps a non-null error as a Failure of a result of the given type. */
    public static Failure failure(Throwable error, String name, Throwable same, Class type) {
        Intrinsics.checkNotNullParameter(error, name);
        return new Failure(same, type);
    }

    /** String.format over the first count arguments; the result is never null. */
    public static String format(Object[] args, int count, String format, String name) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, name);
        return result;
    }

    /** String.format in the given locale over the first count arguments; never null. */
    public static String format(Object[] args, int count, java.util.Locale locale, String format, String name) {
        String result = String.format(locale, format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, name);
        return result;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends the value and the suffix, and returns the built string. */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** One step of a value class hash: the value's hash added to the hash so far, then multiplied. */
    public static int combineHash(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    /** Reads one item from the parcel into the list, and returns the index plus the step. */
    public static int addFromParcel(Parcelable.Creator creator, Parcel parcel, List list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }

    /** Subscribes to the request on RxJava's io scheduler; the owner of the request must be there. */
    public static <T> Observable<T> applySchedulers(Object owner, Observable<T> request) {
        owner.getClass();
        return request.subscribeOn(Schedulers.io());
    }

    public static <T> Single<T> applySchedulers(Object owner, Single<T> request) {
        owner.getClass();
        return request.subscribeOn(Schedulers.io());
    }
}
