package kotlin.reflect.jvm.internal.impl.load.java.lazy.types;

import advert.summary.AdvertSubscriptionMapper;
import advert.summary.AdvertSummaryMapper;
import advert.summary.CarReviewMapper;

import android.content.Context;

import app.adverts.data.AdvertsApiHolder;
import app.adverts.data.AdvertsApiHolderQuaternary;
import app.adverts.data.AdvertsApiHolderSecondary;
import app.adverts.data.AdvertsApiHolderTertiary;
import app.adverts.data.AdvertsOptionsCountsRepository;
import app.adverts.data.AdvertsRepository;
import app.adverts.data.BookmarkAdvertsRepository;
import app.adverts.data.CommentsApiHolder;
import app.adverts.data.SubscriptionsApiHolder;

import by.dorrinix.ab.repository.api.AdvertsApi;
import by.dorrinix.ab.repository.api.CommentsApi;
import by.dorrinix.ab.repository.api.SubscriptionsApi;
import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The app's helpers merged under this name: the component's two-dependency bindings (l), a
 * string joined with a value (h). Its type also selects constructor overloads of the injector
 * factories, passed as a typed null.
 */
public final class b_2 implements dagger.internal.Factory {
    public final Provider first;
    public final Provider second;
    public final int mode;

    public b_2(Provider first, Provider second, int mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    /**
     * The binding of the given mode over its two dependencies, built once and kept.
     */
    public static Provider l(Provider first, Provider second, int mode) {
        return DoubleCheck.provider((Provider) new b_2(first, second, mode));
    }

    public static String h(String text, Object value) {
        return text + value;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 9:
                return new AdvertSummaryMapper((Context) first.get(), (AccountModel) second.get());
            case 10:
                return new CarReviewMapper((Context) first.get(), (AccountModel) second.get());
            case 11:
                return new AdvertSubscriptionMapper((Context) first.get(), (AccountModel) second.get());
            case 12:
                return new AdvertsApiHolderSecondary((AdvertsApi) first.get(), (ApiErrorMapper) second.get());
            case 13:
                return new AdvertsRepository((AdvertsApi) first.get(), (ApiErrorMapper) second.get());
            case 14:
                return new AdvertsOptionsCountsRepository((AdvertsApi) first.get(), (ApiErrorMapper) second.get());
            case 15:
                return new CommentsApiHolder((CommentsApi) first.get(), (ApiErrorMapper) second.get());
            case 16:
                return new BookmarkAdvertsRepository((AdvertsApi) first.get(), (ApiErrorMapper) second.get());
            case 17:
                return new SubscriptionsApiHolder((SubscriptionsApi) first.get(), (ApiErrorMapper) second.get());
            case 18:
                return new AdvertsApiHolderQuaternary((AdvertsApi) first.get(), (ApiErrorMapper) second.get());
            case 20:
                return new AdvertsApiHolder((AdvertsApi) first.get(), (ApiErrorMapper) second.get());
            case 21:
                return new AdvertsApiHolderTertiary((AdvertsApi) first.get(), (ApiErrorMapper) second.get());
            default:
                throw new IllegalStateException("mode " + mode);
        }
    }
}
