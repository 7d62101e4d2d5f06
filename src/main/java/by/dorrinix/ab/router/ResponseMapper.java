/*
 * Turns network results into the app's Result values or, for one type, into an Observable, with
 * the behaviour chosen by the mapper type fixed at construction. Success mappers and their error
 * partners share a payload class: 0 and 1 for UrlInfo, 3 and 4 or 17 and 18 for Dictionary, 5 and
 * 6 or 9 and 10 for Map, 7 and 8 or 15 and 16 for ModelDetails, 11 and 12 for Pair, 13 and 14 for
 * Triple. apply dispatches to selectBody or selectError, and type 2 unwraps a Retrofit response.
 */
package by.dorrinix.ab.router;

import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import by.dorrinix.ab.repository.model.router.UrlInfo;
import by.dorrinix.core.network.Result;

import kotlin.jvm.internal.Intrinsics;

import errors.MissingBodyException;

import functional.UnaryFunction;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.HttpException;
import retrofit2.Response;

import util.RxUtils;

public final class ResponseMapper implements UnaryFunction {
    public static final ResponseMapper urlInfoMapper = new ResponseMapper(0);
    public static final ResponseMapper urlInfoErrorMapper = new ResponseMapper(1);
    public static final ResponseMapper responseMapper = new ResponseMapper(2);
    public static final ResponseMapper dictionaryMapper = new ResponseMapper(3);
    public static final ResponseMapper dictionaryErrorMapper = new ResponseMapper(4);
    public static final ResponseMapper mapMapper = new ResponseMapper(5);
    public static final ResponseMapper mapErrorMapper = new ResponseMapper(6);
    public static final ResponseMapper modelDetailsMapper = new ResponseMapper(7);
    public static final ResponseMapper modelDetailsErrorMapper = new ResponseMapper(8);
    public static final ResponseMapper mapAltMapper = new ResponseMapper(9);
    public static final ResponseMapper mapAltErrorMapper = new ResponseMapper(10);
    public static final ResponseMapper reviewsMapper = new ResponseMapper(11);
    public static final ResponseMapper reviewsErrorMapper = new ResponseMapper(12);
    public static final ResponseMapper reviewMarksMapper = new ResponseMapper(13);
    public static final ResponseMapper reviewMarksErrorMapper = new ResponseMapper(14);
    public static final ResponseMapper modelDetailsAltMapper = new ResponseMapper(15);
    public static final ResponseMapper modelDetailsAltErrorMapper = new ResponseMapper(16);
    public static final ResponseMapper dictionaryAltMapper = new ResponseMapper(17);
    public static final ResponseMapper dictionaryAltErrorMapper = new ResponseMapper(18);
    /**
     * Chooses the branch in apply, selectBody and selectError; set once and not changed.
     */
    public final int mapperType;

    public ResponseMapper(int i) {
        this.mapperType = i;
    }

    /**
     * Passes the value with the class for its type to RxUtils.success; the value is not cast or
     * checked here. Types without a case, such as 1 or 2, fall to Dictionary, though apply sends
     * only the listed success types here.
     */
    public final Result selectBody(Object obj) {
        Result result;
        switch (this.mapperType) {
            case 0:
                result = RxUtils.success(obj, "it", UrlInfo.class, obj);
                break;
            case 3:
            case 17:
                result = RxUtils.success(obj, "it", Dictionary.class, obj);
                break;
            case 5:
            case 9:
                result = RxUtils.success(obj, "it", Map.class, obj);
                break;
            case 7:
            case 15:
                result = RxUtils.success(obj, "it", ModelDetails.class, obj);
                break;
            case 11:
                result = RxUtils.success(obj, "it", kotlin.Pair.class, obj);
                break;
            case 13:
                result = RxUtils.success(obj, "it", kotlin.Triple.class, obj);
                break;
            default:
                result = RxUtils.success(obj, "it", Dictionary.class, obj);
                break;
        }
        return result;
    }

    /**
     * Same class table as selectBody, for the error types; apply also routes any unlisted type,
     * for example 19 or -1, here, and those get Dictionary.
     */
    public final Result selectError(Throwable th) {
        switch (this.mapperType) {
            case 1:
                return RxUtils.failure(th, "it", th, UrlInfo.class);
            case 4:
            case 18:
                return RxUtils.failure(th, "it", th, Dictionary.class);
            case 6:
            case 10:
                return RxUtils.failure(th, "it", th, Map.class);
            case 8:
            case 16:
                return RxUtils.failure(th, "it", th, ModelDetails.class);
            case 12:
                return RxUtils.failure(th, "it", th, kotlin.Pair.class);
            case 14:
                return RxUtils.failure(th, "it", th, kotlin.Triple.class);
            default:
                return RxUtils.failure(th, "it", th, Dictionary.class);
        }
    }

    /**
     * Example: dictionaryErrorMapper, type 4, given an IOException goes to selectError and gets a
     * failure tagged with Dictionary; an error-type mapper fed a non-Throwable throws
     * ClassCastException at the cast.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.mapperType) {
            case 0:
            case 3:
            case 5:
            case 7:
            case 9:
            case 11:
            case 13:
            case 15:
            case 17:
                return selectBody(obj);
            case 1:
            case 4:
            case 6:
            case 8:
            case 10:
            case 12:
            case 14:
            case 16:
            case 18:
            default:
                return selectError((Throwable) obj);
            case 2:
                Response response = (Response) obj;
                Intrinsics.checkNotNullParameter(response, "response");
                // isSuccessful means a 200 to 299 status; a success with a null body becomes a
                // MissingBodyException error, so subscribers never see a null UrlInfo, and any
                // other status becomes an HttpException carrying the response.
                if (response.isSuccessful()) {
                    UrlInfo info = (UrlInfo) response.body();
                    return info != null ? Observable.just(info) : Observable.error(new MissingBodyException());
                }
                return Observable.error(new HttpException(response));
        }
    }
}
