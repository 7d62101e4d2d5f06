/*
 * Builds one of ten kinds of object, chosen by an integer selector fixed at construction: eight
 * presenters for selectors 0 to 7, a BookmarkActions for 8, or an OkHttpClient for any other
 * value. Every branch reads the same four Provider fields and casts each result to the type that
 * branch needs. Nine branches also cast the owner to a branch-specific type that is used only for
 * a null check. The second constructor fixes the selector at 8 and stores a Provider as the owner,
 * which that branch calls for a fifth dependency.
 */
package app.presenters.factory;

import android.content.Context;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.app.activity.favorites.adverts.FavoriteAdvertsPresenter;
import by.dorrinix.ab.activity.favorites.search.FavoriteSearchesPresenter;
import by.dorrinix.ab.activity.reviews_filter.ReviewsFilterPresenter;
import by.dorrinix.adverts.fragment.creation_photo.CreationPhotosPresenter;
import by.dorrinix.adverts.fragment.equipment.AdvertCreationEquipmentsPresenter;
import by.dorrinix.ab.fragment.equipment_filter.AdvertsOptionsEquipmentPresenter;
import by.dorrinix.ab.fragment.option_manufacturer_car.AdvertsOptionCarManufacturerPresenter;
import by.dorrinix.ab.presenter.AdvertsOptionCarModelPresenter;
import by.dorrinix.ab.storage.CommentCounterStore;
import by.dorrinix.ab.storage.OptionsStore;
import by.dorrinix.ab.storage.PhotoStorage;
import by.dorrinix.ab.storage.ReviewOptionsStore;
import by.dorrinix.abtest.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import app.adverts.data.BookmarkAdvertsRepository;
import app.adverts.data.DictionariesRepository;
import app.adverts.data.RetrofitFactory;
import app.adverts.data.UploadRepository;

import di.DependencyFactory;

import app.reviews.AdvertsSource;
import app.reviews.BookmarkActions;
import app.reviews.DictionariesDependencies;
import app.reviews.EquipmentDictionaryFactory;
import app.reviews.EquipmentDictionaryHolder;
import app.reviews.ManufacturerModelsLoader;
import app.reviews.UserFiltersInteractor;

import advert.summary.AdvertSummaryMapper;
import advert.summary.AuthorProfileMapper;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import app.scheduler.SchedulerProvider;

import app.tempstore.MapHolder;
import app.tempstore.Registry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class MultiPresenterProvider implements DependencyFactory {
    // Chooses which object get() builds.
    public final int selector;
    /**
     * Each branch casts this to a different type: a notifications CommentItemMapper, a
     * notification_settings DictionarySelector, a Provider for selector 8, or a
     * RetrofitFactory otherwise. A mismatch throws ClassCastException only when get() runs, not at
     * construction.
     */
    public final Object owner;
    /**
     * These four providers mean something different for each selector. Each branch's casts show
     * which type it expects in each position.
     */
    public final Provider firstDependency;
    public final Provider secondDependency;
    public final Provider thirdDependency;
    public final Provider fourthDependency;

    /**
     * Any int is accepted: values outside 0 to 8, negatives included, select the HTTP client
     * branch. Nothing is validated here, so a wrong pairing of selector and providers surfaces
     * only on get().
     */
    public MultiPresenterProvider(Object owner, Provider firstDependency, Provider secondDependency,
            Provider thirdDependency, Provider fourthDependency, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
        this.fourthDependency = fourthDependency;
    }

    @Override
    public final Object get() {
        // Fields are copied into locals once. Every branch then builds and returns a new object on
        // each get() call.
        int selector = this.selector;
        Provider fourth = this.fourthDependency;
        Provider third = this.thirdDependency;
        Provider second = this.secondDependency;
        Provider first = this.firstDependency;
        Object owner = this.owner;
        switch (selector) {
            case 0:
                by.dorrinix.ab.activity.notifications.CommentItemMapper commentItemMapper = (by.dorrinix.ab.activity.notifications.CommentItemMapper) owner;
                // All four providers are read before the owner null check and before any argument
                // null check, so their get() calls run even when the owner is null.
                EquipmentDictionaryFactory equipmentInteractor = (EquipmentDictionaryFactory) first.get();
                SchedulerProvider schedulerProvider = (SchedulerProvider) second.get();
                Registry multipleChoiceStorage = (Registry) third.get();
                MapHolder chosenEquipmentStorage = (MapHolder) fourth.get();
                commentItemMapper.getClass();
                Intrinsics.checkNotNullParameter(equipmentInteractor, "equipmentInteractor");
                Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
                Intrinsics.checkNotNullParameter(multipleChoiceStorage, "multipleChoiceStorage");
                Intrinsics.checkNotNullParameter(chosenEquipmentStorage, "chosenEquipmentStorage");
                // Arguments go to the presenter in the same order they were fetched: equipment
                // factory, scheduler, Registry, MapHolder.
                return new AdvertCreationEquipmentsPresenter(equipmentInteractor, schedulerProvider, multipleChoiceStorage, chosenEquipmentStorage);
            case 1:
                by.dorrinix.ab.activity.notification_settings.DictionarySelector dictionarySelector = (by.dorrinix.ab.activity.notification_settings.DictionarySelector) owner;
                ManufacturerModelsLoader modelInteractor = (ManufacturerModelsLoader) first.get();
                AdvertsSource countersInteractor = (AdvertsSource) second.get();
                OptionsStore advertsOptionsStorage = (OptionsStore) third.get();
                SchedulerProvider schedulerProvider2 = (SchedulerProvider) fourth.get();
                dictionarySelector.getClass();
                Intrinsics.checkNotNullParameter(modelInteractor, "modelInteractor");
                Intrinsics.checkNotNullParameter(countersInteractor, "countersInteractor");
                Intrinsics.checkNotNullParameter(advertsOptionsStorage, "advertsOptionsStorage");
                Intrinsics.checkNotNullParameter(schedulerProvider2, "schedulerProvider");
                // The first provider supplies the model loader, but the presenter takes the
                // counters source first, so the two are swapped in this call.
                return new AdvertsOptionCarManufacturerPresenter(countersInteractor, modelInteractor, advertsOptionsStorage, schedulerProvider2);
            case 2:
                by.dorrinix.ab.activity.notifications.CommentItemMapper commentItemMapper2 = (by.dorrinix.ab.activity.notifications.CommentItemMapper) owner;
                // Unlike selector 1, the options store comes from the first provider and the model
                // loader from the third. The constructor call still uses the same counters, model,
                // options, scheduler order as selector 1.
                OptionsStore advertsOptionsStorage2 = (OptionsStore) first.get();
                AdvertsSource countersInteractor2 = (AdvertsSource) second.get();
                ManufacturerModelsLoader modelInteractor2 = (ManufacturerModelsLoader) third.get();
                SchedulerProvider schedulerProvider3 = (SchedulerProvider) fourth.get();
                commentItemMapper2.getClass();
                Intrinsics.checkNotNullParameter(advertsOptionsStorage2, "advertsOptionsStorage");
                Intrinsics.checkNotNullParameter(countersInteractor2, "countersInteractor");
                Intrinsics.checkNotNullParameter(modelInteractor2, "modelInteractor");
                Intrinsics.checkNotNullParameter(schedulerProvider3, "schedulerProvider");
                return new AdvertsOptionCarModelPresenter(countersInteractor2, modelInteractor2, advertsOptionsStorage2, schedulerProvider3);
            case 3:
                by.dorrinix.ab.activity.notifications.CommentItemMapper commentItemMapper3 = (by.dorrinix.ab.activity.notifications.CommentItemMapper) owner;
                // Same shape as selector 0, but with an EquipmentDictionaryHolder first and an
                // OptionsStore fourth instead of a MapHolder; the Registry is third in both.
                EquipmentDictionaryHolder equipmentFilterInteractor = (EquipmentDictionaryHolder) first.get();
                SchedulerProvider schedulerProvider4 = (SchedulerProvider) second.get();
                Registry multipleChoiceStorage2 = (Registry) third.get();
                OptionsStore advertsOptionsStorage3 = (OptionsStore) fourth.get();
                commentItemMapper3.getClass();
                Intrinsics.checkNotNullParameter(equipmentFilterInteractor, "equipmentFilterInteractor");
                Intrinsics.checkNotNullParameter(schedulerProvider4, "schedulerProvider");
                Intrinsics.checkNotNullParameter(multipleChoiceStorage2, "multipleChoiceStorage");
                Intrinsics.checkNotNullParameter(advertsOptionsStorage3, "advertsOptionsStorage");
                return new AdvertsOptionsEquipmentPresenter(equipmentFilterInteractor, schedulerProvider4, multipleChoiceStorage2, advertsOptionsStorage3);
            case 4:
                by.dorrinix.ab.activity.notification_settings.DictionarySelector dictionarySelector2 = (by.dorrinix.ab.activity.notification_settings.DictionarySelector) owner;
                // Upload repository, account model, scheduler and photo storage are passed to the
                // presenter in fetch order.
                UploadRepository uploadRepository = (UploadRepository) first.get();
                AccountModel onlinerAccountModule = (AccountModel) second.get();
                SchedulerProvider schedulerProvider5 = (SchedulerProvider) third.get();
                PhotoStorage photoStorage = (PhotoStorage) fourth.get();
                dictionarySelector2.getClass();
                Intrinsics.checkNotNullParameter(uploadRepository, "uploadRepository");
                Intrinsics.checkNotNullParameter(onlinerAccountModule, "onlinerAccountModule");
                Intrinsics.checkNotNullParameter(schedulerProvider5, "schedulerProvider");
                Intrinsics.checkNotNullParameter(photoStorage, "photoStorage");
                return new CreationPhotosPresenter(uploadRepository, onlinerAccountModule, schedulerProvider5, photoStorage);
            case 5:
                by.dorrinix.ab.activity.notification_settings.DictionarySelector dictionarySelector3 = (by.dorrinix.ab.activity.notification_settings.DictionarySelector) owner;
                // Here the scheduler comes from the first provider. In the other presenter
                // branches it comes from the second, third or fourth.
                SchedulerProvider schedulers = (SchedulerProvider) first.get();
                DictionariesRepository dictionariesRepository = (DictionariesRepository) second.get();
                BookmarkActions bookmarkInteractor = (BookmarkActions) third.get();
                AdvertSummaryMapper advertsMapping = (AdvertSummaryMapper) fourth.get();
                dictionarySelector3.getClass();
                Intrinsics.checkNotNullParameter(schedulers, "schedulers");
                Intrinsics.checkNotNullParameter(dictionariesRepository, "dictionariesRepository");
                Intrinsics.checkNotNullParameter(bookmarkInteractor, "bookmarkInteractor");
                Intrinsics.checkNotNullParameter(advertsMapping, "advertsMapping");
                return new FavoriteAdvertsPresenter(schedulers, dictionariesRepository, bookmarkInteractor, advertsMapping);
            case 6:
                by.dorrinix.ab.activity.notifications.CommentItemMapper commentItemMapper4 = (by.dorrinix.ab.activity.notifications.CommentItemMapper) owner;
                UserFiltersInteractor userFiltersInteractor = (UserFiltersInteractor) first.get();
                // The second provider must yield an android Context, which the presenter receives
                // directly.
                Context context = (Context) second.get();
                SchedulerProvider schedulerProvider6 = (SchedulerProvider) third.get();
                OptionsStore optionsStorage = (OptionsStore) fourth.get();
                commentItemMapper4.getClass();
                Intrinsics.checkNotNullParameter(userFiltersInteractor, "userFiltersInteractor");
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(schedulerProvider6, "schedulerProvider");
                Intrinsics.checkNotNullParameter(optionsStorage, "optionsStorage");
                return new FavoriteSearchesPresenter(userFiltersInteractor, context, schedulerProvider6, optionsStorage);
            case 7:
                by.dorrinix.ab.activity.notification_settings.DictionarySelector dictionarySelector4 = (by.dorrinix.ab.activity.notification_settings.DictionarySelector) owner;
                ReviewOptionsStore reviewsOptionsStorage = (ReviewOptionsStore) first.get();
                DictionariesDependencies reviewsSchemasInteractor = (DictionariesDependencies) second.get();
                AdvertsSource advertsSource = (AdvertsSource) third.get();
                SchedulerProvider schedulerProvider7 = (SchedulerProvider) fourth.get();
                dictionarySelector4.getClass();
                Intrinsics.checkNotNullParameter(reviewsOptionsStorage, "reviewsOptionsStorage");
                Intrinsics.checkNotNullParameter(reviewsSchemasInteractor, "reviewsSchemasInteractor");
                // The null-check message labels this AdvertsSource countersInteractor, so a
                // failure report uses that name for the value from the third provider.
                Intrinsics.checkNotNullParameter(advertsSource, "countersInteractor");
                Intrinsics.checkNotNullParameter(schedulerProvider7, "schedulerProvider");
                return new ReviewsFilterPresenter(reviewsOptionsStorage, reviewsSchemasInteractor, advertsSource, schedulerProvider7);
            case 8:
                // No null checks run in this branch. Java evaluates arguments left to right, so
                // the owner Provider is called last, after the four fixed providers, to supply the
                // AuthorProfileMapper.
                return new BookmarkActions((AccountModel) first.get(), (BookmarkAdvertsRepository) second.get(), (CommentCounterStore) third.get(), (AdvertSummaryMapper) fourth.get(), (AuthorProfileMapper) ((Provider) owner).get());
            default:
                // Any selector not matched above lands here. The owner must then be a
                // RetrofitFactory, and the providers must yield a Cache, an ArrayList of
                // interceptors, a CookieJar and a Context.
                RetrofitFactory retrofitFactory = (RetrofitFactory) owner;
                Cache httpCache = (Cache) first.get();
                // The cast requires an ArrayList specifically; any other List implementation
                // throws ClassCastException.
                ArrayList httpInterceptors = (ArrayList) second.get();
                CookieJar cookieJar = (CookieJar) third.get();
                Context context2 = (Context) fourth.get();
                retrofitFactory.getClass();
                Intrinsics.checkNotNullParameter(httpCache, "httpCache");
                Intrinsics.checkNotNullParameter(httpInterceptors, "httpInterceptors");
                Intrinsics.checkNotNullParameter(cookieJar, "cookieJar");
                Intrinsics.checkNotNullParameter(context2, "context");
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter(timeUnit, "unit");
                // Read, connect and write timeouts are each set to 60 seconds on this builder.
                builder.readTimeout(60L, timeUnit);
                builder.connectTimeout(60L, timeUnit);
                builder.writeTimeout(60L, timeUnit);
                if (context2.getSharedPreferences("preferences_header", Context.MODE_PRIVATE).getBoolean("IS_RESPONSE_CACHE_AVAILABLE", false)) {
                    String userAgent = AppUtils.USER_AGENT;
                }
                // The cache and cookie jar from the providers are attached to every client this
                // branch builds.
                builder.cache(httpCache);
                builder.cookieJar(cookieJar);
                // Interceptors are added in list order, and OkHttp runs them in the order they
                // were added. An empty list adds none, and a null element throws at checkNotNull
                // before it reaches the builder.
                Iterator iterator = httpInterceptors.iterator();
                while (iterator.hasNext()) {
                    Interceptor httpInterceptor = (Interceptor) iterator.next();
                    Intrinsics.checkNotNull(httpInterceptor);
                    builder.addInterceptor(httpInterceptor);
                }
                String userAgent = AppUtils.USER_AGENT;
                // Each get() builds a separate client from a fresh builder.
                return builder.build();
        }
    }

    /**
     * Fixes the selector at 8, so this instance always builds BookmarkActions. The owner here is
     * the Provider that branch calls for the AuthorProfileMapper.
     */
    public MultiPresenterProvider(Provider firstDependency, Provider secondDependency, Provider thirdDependency,
            Provider fourthDependency, Provider owner) {
        this.selector = 8;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
        this.fourthDependency = fourthDependency;
        this.owner = owner;
    }
}
