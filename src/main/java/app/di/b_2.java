/*
 * Holds a Dagger factory that builds one of many objects from two injected providers, with an
 * integer mode choosing which, and a string helper. The static l() wraps a new b_2 in DoubleCheck,
 * so the chosen object is created on the first get() and reused after that. get() does the
 * building, casting what first and second supply to the constructor argument types its mode
 * expects. The meaning of first and second therefore depends on mode, and the caller must pass
 * them in the order that mode's case reads them.
 */
package app.di;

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
import app.adverts.data.DictionariesRepository;
import app.adverts.data.NotificationsApiHolder;
import app.adverts.data.ReviewRepository;
import app.adverts.data.SubscriptionsApiHolder;
import app.adverts.data.SubscriptionsRepository;
import app.reviews.AdvertsAccountHolder;
import app.reviews.CommentsContext;
import app.reviews.EquipmentDictionaryFactory;
import app.reviews.EquipmentDictionaryHolder;
import app.reviews.ReviewStatsLoader;
import app.reviews.ReviewsAccountHolder;
import app.reviews.SubscriptionsContext;
import app.scheduler.SchedulerProvider;

import by.dorrinix.ab.repository.api.AdvertsApi;
import by.dorrinix.ab.repository.api.CommentsApi;
import by.dorrinix.ab.repository.api.NotificationsApi;
import by.dorrinix.ab.repository.api.ReviewApi;
import by.dorrinix.ab.repository.api.SubscriptionsApi;
import by.dorrinix.ab.storage.CarReviewStorage;
import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import dagger.internal.DoubleCheck;

import mellario.AppContext;
import mellario.EquipmentSectionBuilder;

import photos.PhotoRepository;

import javax.inject.Provider;

/**
 * The app's helpers merged under this name: the component's two-dependency bindings (l), a
 * string joined with a value (h). Its type also selects constructor overloads of the injector
 * factories, passed as a typed null.
 */
public final class b_2 implements dagger.internal.Factory {
    /**
     * Supplies the argument the selected case reads from first. Its type varies by mode:
     * CarReviewStorage in mode 0, AccountModel in mode 4.
     */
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
        // DoubleCheck caches the first result, so the providers are asked only once for each l()
        // call. Two separate l() calls with the same arguments still give two independent cached
        // bindings.
        return DoubleCheck.provider((Provider) new b_2(first, second, mode));
    }

    public static String h(String text, Object value) {
        // Plain string concatenation: h("mode ", 3) returns "mode 3". A null value or null text is
        // written as the word null instead of throwing.
        return text + value;
    }

    @Override
    public final Object get() {
        // Without the l() wrapper, each get() builds a new object and calls both providers again.
        // A mode with no case, such as 25, reaches the default branch and throws
        // IllegalStateException with the text "mode 25".
        switch (mode) {
            case 0:
                // Mode 0 reads Context from second, while modes 9 to 11 read it from first. If the
                // providers are swapped, the casts fail with ClassCastException when get() runs.
                return new PhotoRepository((Context) second.get(), (CarReviewStorage) first.get());
            case 1:
                return new NotificationsApiHolder((NotificationsApi) first.get(), (ApiErrorMapper) second.get());
            case 2:
                // reviewdata.ReviewRepository is a different class from the imported
                // ReviewRepository built in mode 15. Modes 2 and 8 both expect the former from
                // first.
                return new ReviewsAccountHolder((reviewdata.ReviewRepository) first.get(), (AccountModel) second.get());
            case 3:
                return new CommentsContext((CommentsApiHolder) first.get(), (AccountModel) second.get());
            case 4:
                return new SubscriptionsContext((AccountModel) first.get(), (SubscriptionsApiHolder) second.get());
            case 5:
                return new EquipmentDictionaryFactory((DictionariesRepository) first.get(), (EquipmentSectionBuilder) second.get());
            case 6:
                return new EquipmentDictionaryHolder((DictionariesRepository) first.get(), (EquipmentSectionBuilder) second.get());
            case 7:
                return new AdvertsAccountHolder((AdvertsOptionsCountsRepository) first.get(), (AccountModel) second.get());
            case 8:
                return new ReviewStatsLoader((reviewdata.ReviewRepository) first.get(), (AppContext) second.get());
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
                return new ReviewRepository((ReviewApi) first.get(), (ApiErrorMapper) second.get());
            case 16:
                return new BookmarkAdvertsRepository((AdvertsApi) first.get(), (ApiErrorMapper) second.get());
            case 17:
                return new CommentsApiHolder((CommentsApi) first.get(), (ApiErrorMapper) second.get());
            case 18:
                return new AdvertsApiHolderQuaternary((AdvertsApi) first.get(), (ApiErrorMapper) second.get());
            case 20:
                return new AdvertsApiHolder((AdvertsApi) first.get(), (ApiErrorMapper) second.get());
            case 21:
                return new AdvertsApiHolderTertiary((AdvertsApi) first.get(), (ApiErrorMapper) second.get());
            case 22:
                return new SubscriptionsRepository((SubscriptionsApi) first.get(), (ApiErrorMapper) second.get());
            case 23:
                return new SubscriptionsApiHolder((SubscriptionsApi) first.get(), (ApiErrorMapper) second.get());
            case 24:
                // Mode 24 still takes two providers, but it constructs its SchedulerProvider
                // directly, so every build gets its own new instance.
                return new reviewdata.ReviewRepository((AdvertsApi) first.get(), new SchedulerProvider(), (ApiErrorMapper) second.get());
            default:
                throw new IllegalStateException("mode " + mode);
        }
    }
}
