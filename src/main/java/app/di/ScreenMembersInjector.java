/*
 * Fills the injectable fields of one screen, an activity or fragment, with the screen fixed when
 * the injector is built. Each public constructor pairs a module type (GenerationIntents,
 * DictionarySelector or CommentItemMapper) with a tag type and forwards to a builder-tagged
 * constructor. That constructor sets mode, keeps the component and builds a presenter factory from
 * the component's Provider fields. inject then switches on mode, casts its argument to that
 * screen's class and stores a Lazies.of wrapper around the factory, and for activities a debug
 * menu injector fetched on each call. Modes 6, 10 and 21 keep the module instead and build their
 * presenter inside inject. The object passed to inject must be an instance of the class its mode
 * expects, or the cast throws ClassCastException.
 */
package app.di;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.advert.activity.PresenterInjector;
import by.dorrinix.advert.activity.RegistrationRouterActivity;
import by.dorrinix.advert.activity.SendAppReviewActivity;
import by.dorrinix.ab.activity.create_review.first_step.FirstStepCreatingReviewFragment;
import by.dorrinix.ab.activity.create_review.third_step.ThirdStepCreatingReviewFragment;
import by.dorrinix.ab.activity.favorites.FavoritesActivity;
import by.dorrinix.app.activity.favorites.adverts.FavoriteAdvertsFragment;
import by.dorrinix.ab.activity.favorites.search.FavoriteSearchesFragment;
import by.dorrinix.ab.activity.generation.GenerationIntents;
import by.dorrinix.ab.activity.generation.GenerationSelectActivity;
import by.dorrinix.ab.activity.notification_settings.NotificationSettingsActivity;
import by.dorrinix.ab.activity.notification_settings.DictionarySelector;
import by.dorrinix.ab.activity.notifications.CommentItemMapper;
import by.dorrinix.ab.activity.premium_promotion.PremiumPromotionActivity;
import by.dorrinix.ab.activity.profile.ProfileActivity;
import by.dorrinix.ab.activity.profile.user_adverts.UserAdvertsFragment;
import by.dorrinix.ab.activity.profile.user_reviews.UserReviewsFragment;
import by.dorrinix.ab.activity.review.ReviewDetailsActivity;
import by.dorrinix.ab.activity.review_listing.ReviewListingActivity;
import by.dorrinix.ab.activity.review_stats.ReviewStatsActivity;
import by.dorrinix.ab.activity.reviews_filter.ReviewsFilterActivity;
import by.dorrinix.ab.activity.reviews_filter.array.ReviewsFilterArrayFragment;
import by.dorrinix.ab.activity.reviews_filter.array.depend.ReviewsFilterArrayDependFragment;
import by.dorrinix.ab.activity.reviews_filter.array.search.ReviewsFilterArraySearchFragment;
import by.dorrinix.ab.activity.reviews_filter.object.ReviewsFilterObjectFragment;
import by.dorrinix.ab.activity.reviews_filter.options_list.ReviewsFilterOptionFragment;
import by.dorrinix.ab.activity.reviews_filter.order.ReviewsFilterOrderFragment;
import by.dorrinix.ab.activity.subscriptions.SubscriptionsActivity;
import by.dorrinix.ab.activity.type_review.TypeReviewActivity;
import by.dorrinix.ab.fragment.generation_option.GenerationOptionSelectionFragment;
import by.dorrinix.ab.presenter.RegistrationRouterActivityPresenter;
import by.dorrinix.ab.presenter.SendAppReviewPresenter;
import by.dorrinix.ab.repository.api.UrlApi;
import by.dorrinix.ab.router.NavigationRouterActivity;
import by.dorrinix.ab.router.NavigationRouterPresenter;
import by.dorrinix.ab.storage.OptionsStore;
import by.dorrinix.ab.storage.CommentCounterStore;
import by.dorrinix.ab.storage.ReviewOptionsStore;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;
import app.adverts.data.DictionariesRepository;
import app.adverts.data.ReviewRepository;
import app.adverts.data.CallerProvider;
import debug.DebugMenuInjector;
import inject.Injector;
import app.reviews.RegionDetailsLoader;
import app.reviews.ManufacturerModelsLoader;
import lazy.Lazies;
import app.presenters.factory.FirstStepCreatingReviewPresenterFactory;
import app.presenters.factory.MultiPresenterFactory;
import app.presenters.factory.MultiPresenterProvider;
import app.presenters.factory.OptionPresenterProvider;
import app.presenters.factory.PresenterFactory;
import app.presenters.factory.ReviewDetailsPresenterFactory;
import app.presenters.factory.ReviewListingPresenterFactory;
import app.presenters.factory.ScreenPresenterFactory;
import app.presenters.factory.ThirdStepCreatingReviewPresenterFactory;
import app.presenters.factory.UserAdvertsPresenterFactory;
import javax.inject.Provider;
import app.scheduler.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Injects the dependencies of one screen; {@code mode} selects the screen.
 * The trailing parameter of most constructors only selects the overload.
 */
public final class ScreenMembersInjector implements Injector {
    /**
     * Selects the branch of inject. The constructors set it to a value from 0 through 26, one per
     * screen class. Mode 26 and any value outside that range fall to the default branch, which
     * expects a UserReviewsFragment. The field is not final, so assigning it after construction
     * makes inject take a branch whose factory or module was built for another screen.
     */
    public int mode;
    /**
     * Holds a screen module only in modes 6, 10 and 21, which cast it to
     * DictionarySelector, CommentItemMapper and GenerationIntents respectively. Every
     * other constructor stores this here, and those modes never read it.
     */
    public final Object module;
    /**
     * Source of every dependency. Builder constructors read its Provider fields and
     * schedulersProviderFactory once, without calling get(). inject calls get() on
     * debugMenuInjectorProvider and accountModelProvider, and in modes 6, 10 and 21 on further
     * providers, every time it runs.
     */
    public final AppComponent component;
    /**
     * Every branch except 6, 10 and 21 casts this to Provider and hands it to Lazies.of.
     * In those three modes it is the injector itself and is never read.
     */
    public final Object factory;

    /**
     * Builds the injector for FavoritesActivity (mode 2). The null cast to
     * FavoritesInjectorBuilder only picks which three-argument overload receives the call, and the
     * tag value is never read.
     */
    public ScreenMembersInjector(AppComponent component, GenerationIntents module) {
        this(component, module, (FavoritesInjectorBuilder) null);
    }

    /**
     * Call this once the screen object exists; its class must match mode. Each branch returns
     * right after its last assignment, so no case falls through. The factory reaches the screen
     * only inside the Lazies.of wrapper. debugMenuInjector, accountModel and the providers read in
     * modes 6, 10 and 21 are fetched with get() during this call, so each call can hand out
     * different instances if those providers return new ones.
     */
    @Override
    public final void inject(Object target) {
        // The fields are copied into locals once, and the switch and its branches use the copies,
        // so mode is read a single time per call.
        int mode = this.mode;
        Object module = this.module;
        AppComponent component = this.component;
        // Example: an injector built as (component, commentMapper, ReviewStatsInjectorFactory) has
        // mode 13. inject then expects a ReviewStatsActivity and sets its debug menu injector and
        // its component field to Lazies.of of the PresenterFactory built with trailing 3.
        switch (mode) {
            case 0:
                ((FavoriteAdvertsFragment) target).lazyPresenter = Lazies.of((Provider) this.factory);
                return;
            case 1:
                ((FavoriteSearchesFragment) target).lazyPresenter = Lazies.of((Provider) this.factory);
                return;
            case 2:
                {
                    // Every activity branch assigns debugMenuInjector before anything else. A
                    // later exception in the branch leaves that field set and the others unset.
                    FavoritesActivity activity = (FavoritesActivity) target;
                    activity.debugMenuInjector = (DebugMenuInjector) component.debugMenuInjectorProvider.get();
                    // The lazy factory's field name differs per screen (adapterHolder here,
                    // injector, router, pendingDialog and others below), so each branch must name
                    // its own screen's field.
                    activity.adapterHolder = Lazies.of((Provider) this.factory);
                    // accountModel is fetched on each inject call, not captured at construction.
                    // Modes 2, 3, 9, 10, 11 and 25 assign it to the screen this way. Mode 21
                    // passes it only to its presenter.
                    activity.accountModel = (AccountModel) component.accountModelProvider.get();
                    return;
                }
            case 3:
                {
                    FirstStepCreatingReviewFragment fragment = (FirstStepCreatingReviewFragment) target;
                    // FirstStepCreatingReviewFragment stores the
                    // FirstStepCreatingReviewPresenterFactory wrapper in dependency and then gets
                    // its account model.
                    fragment.dependency = Lazies.of((Provider) this.factory);
                    fragment.accountModel = (AccountModel) component.accountModelProvider.get();
                    return;
                }
            case 4:
                ((GenerationOptionSelectionFragment) target).lazyPresenter = Lazies.of((Provider) this.factory);
                return;
            case 5:
                {
                    GenerationSelectActivity activity = (GenerationSelectActivity) target;
                    activity.debugMenuInjector = (DebugMenuInjector) component.debugMenuInjectorProvider.get();
                    // The MultiPresenterFactory built with trailing 2 and
                    // generationsRepositoryProvider goes into a field named injector.
                    activity.injector = Lazies.of((Provider) this.factory);
                    return;
                }
            case 6:
                {
                    NavigationRouterActivity activity = (NavigationRouterActivity) target;
                    activity.debugMenuInjector = (DebugMenuInjector) component.debugMenuInjectorProvider.get();
                    // This cast holds only if the Object-tagged DictionarySelector
                    // overload built the injector. Built any other way, module is this, and the
                    // cast throws ClassCastException after debugMenuInjector has been set.
                    DictionarySelector settingsModule = (DictionarySelector) module;
                    // All six providers are resolved before any null check, so each get() runs
                    // even when an earlier one returned null.
                    UrlApi urlApi = (UrlApi) component.urlApiProvider.get();
                    ApiErrorMapper errorTransformer = (ApiErrorMapper) component.errorTransformerProvider.get();
                    OptionsStore advertsOptionsStorage = (OptionsStore) component.advertsOptionsStorageProvider.get();
                    DictionariesRepository dictionariesRepository = (DictionariesRepository) component.dictionariesRepositoryProvider.get();
                    RegionDetailsLoader locationInteractor = (RegionDetailsLoader) component.locationInteractorProvider.get();
                    ManufacturerModelsLoader modelInteractor = (ManufacturerModelsLoader) component.modelInteractorProvider.get();
                    // Schedulers come from a static call on component.module at injection time.
                    // The builder constructors instead hand component.schedulersProviderFactory to
                    // their factory.
                    SchedulerProvider schedulers = CallerProvider.createDefault(component.module);
                    // getClass() on the module serves as a null check. A null module throws
                    // NullPointerException here, before any presenter is built. The module itself
                    // is never passed on.
                    settingsModule.getClass();
                    // Kotlin's Intrinsics.checkNotNullParameter throws NullPointerException naming
                    // the given parameter when a provider returned null, so a null never reaches
                    // the presenter constructor.
                    Intrinsics.checkNotNullParameter(urlApi, "urlApi");
                    Intrinsics.checkNotNullParameter(errorTransformer, "errorTransformer");
                    Intrinsics.checkNotNullParameter(advertsOptionsStorage, "advertsOptionsStorage");
                    Intrinsics.checkNotNullParameter(dictionariesRepository, "dictionariesRepository");
                    Intrinsics.checkNotNullParameter(locationInteractor, "locationInteractor");
                    Intrinsics.checkNotNullParameter(modelInteractor, "modelInteractor");
                    // A new presenter is made on every inject call, so two activities injected by
                    // the same injector get separate presenters. Arguments follow the order of the
                    // locals declared above.
                    activity.presenter = new NavigationRouterPresenter(urlApi, errorTransformer, advertsOptionsStorage, dictionariesRepository, locationInteractor, modelInteractor, schedulers);
                    // reviewsOptionsStorage is set only after the presenter. If any check above
                    // throws, this field stays unset while debugMenuInjector is already assigned.
                    activity.reviewsOptionsStorage = (ReviewOptionsStore) component.reviewsOptionsStorageProvider.get();
                    return;
                }
            case 7:
                {
                    NotificationSettingsActivity activity = (NotificationSettingsActivity) target;
                    activity.debugMenuInjector = (DebugMenuInjector) component.debugMenuInjectorProvider.get();
                    // NotificationSettingsActivity receives the MultiPresenterFactory built with
                    // trailing 3 from notificationSettingsRepositoryProvider.
                    activity.settingsHelper = Lazies.of((Provider) this.factory);
                    return;
                }
            case 8:
                {
                    PremiumPromotionActivity activity = (PremiumPromotionActivity) target;
                    activity.debugMenuInjector = (DebugMenuInjector) component.debugMenuInjectorProvider.get();
                    // PremiumPromotionActivity stores the OptionPresenterProvider built with
                    // trailing 5 in router.
                    activity.router = Lazies.of((Provider) this.factory);
                    return;
                }
            case 9:
                {
                    ProfileActivity activity = (ProfileActivity) target;
                    activity.debugMenuInjector = (DebugMenuInjector) component.debugMenuInjectorProvider.get();
                    // Profile stores the MultiPresenterFactory built with trailing 4 in
                    // unusedHandler, then gets its account model.
                    activity.unusedHandler = Lazies.of((Provider) this.factory);
                    activity.accountModel = (AccountModel) component.accountModelProvider.get();
                    return;
                }
            case 10:
                {
                    RegistrationRouterActivity activity = (RegistrationRouterActivity) target;
                    activity.debugMenuInjector = (DebugMenuInjector) component.debugMenuInjectorProvider.get();
                    // This is the same path as mode 6. Only the b_2-tagged CommentItemMapper
                    // overload stores the module here. Built any other way, module is this, and
                    // the cast throws ClassCastException after debugMenuInjector has been set.
                    CommentItemMapper notificationsModule = (CommentItemMapper) module;
                    CommentCounterStore countersStorage = (CommentCounterStore) component.countersStorageProvider.get();
                    // This is a null check on the module, as in mode 6. The presenter itself takes
                    // only the counters storage.
                    notificationsModule.getClass();
                    Intrinsics.checkNotNullParameter(countersStorage, "countersStorage");
                    // A fresh presenter is made per inject call. accountModel is assigned after
                    // it, so a null counters storage leaves accountModel unset.
                    activity.presenter = new RegistrationRouterActivityPresenter(countersStorage);
                    activity.accountModel = (AccountModel) component.accountModelProvider.get();
                    return;
                }
            case 11:
                {
                    ReviewDetailsActivity activity = (ReviewDetailsActivity) target;
                    activity.debugMenuInjector = (DebugMenuInjector) component.debugMenuInjectorProvider.get();
                    // The wrapper holds the ReviewDetailsPresenterFactory built from eleven
                    // providers and the schedulers factory.
                    activity.pendingDialog = Lazies.of((Provider) this.factory);
                    activity.accountModel = (AccountModel) component.accountModelProvider.get();
                    return;
                }
            case 12:
                {
                    ReviewListingActivity activity = (ReviewListingActivity) target;
                    activity.debugMenuInjector = (DebugMenuInjector) component.debugMenuInjectorProvider.get();
                    // ReviewListingActivity gets no account model. Its factory holds eight
                    // providers and the schedulers factory.
                    activity.adverts = Lazies.of((Provider) this.factory);
                    return;
                }
            case 13:
                {
                    ReviewStatsActivity activity = (ReviewStatsActivity) target;
                    activity.debugMenuInjector = (DebugMenuInjector) component.debugMenuInjectorProvider.get();
                    // component here is a field of ReviewStatsActivity, not this injector's
                    // component. It receives the lazy PresenterFactory.
                    activity.component = Lazies.of((Provider) this.factory);
                    return;
                }
            case 14:
                {
                    ReviewsFilterActivity activity = (ReviewsFilterActivity) target;
                    activity.debugMenuInjector = (DebugMenuInjector) component.debugMenuInjectorProvider.get();
                    // ReviewsFilterActivity receives the MultiPresenterProvider built with
                    // trailing 7 over the options storage, filter repository, generation options
                    // repository and schedulers.
                    activity.presenterProvider = Lazies.of((Provider) this.factory);
                    return;
                }
            case 15:
                ((ReviewsFilterArrayDependFragment) target).dataProvider = Lazies.of((Provider) this.factory);
                return;
            case 16:
                ((ReviewsFilterArrayFragment) target).stateProvider = Lazies.of((Provider) this.factory);
                return;
            case 17:
                ((ReviewsFilterArraySearchFragment) target).controllerProvider = Lazies.of((Provider) this.factory);
                return;
            case 18:
                ((ReviewsFilterObjectFragment) target).sharedState = Lazies.of((Provider) this.factory);
                return;
            case 19:
                ((ReviewsFilterOptionFragment) target).presenterProvider = Lazies.of((Provider) this.factory);
                return;
            case 20:
                ((ReviewsFilterOrderFragment) target).navigator = Lazies.of((Provider) this.factory);
                return;
            case 21:
                {
                    SendAppReviewActivity activity = (SendAppReviewActivity) target;
                    activity.debugMenuInjector = (DebugMenuInjector) component.debugMenuInjectorProvider.get();
                    // Holds only if the SendAppReviewInjectorFactory-tagged GenerationIntents
                    // overload built the injector.
                    GenerationIntents generationModule = (GenerationIntents) module;
                    // As in mode 6, every provider and the schedulers are resolved before the
                    // module null check, so a null module still triggers these get() calls.
                    ReviewRepository reviewRepository = (ReviewRepository) component.reviewRepositoryProvider.get();
                    AccountModel accountModel = (AccountModel) component.accountModelProvider.get();
                    ApiErrorMapper errorTransformer = (ApiErrorMapper) component.errorTransformerProvider.get();
                    SchedulerProvider schedulers = CallerProvider.createDefault(component.module);
                    // getClass() rejects a null module with NullPointerException. The
                    // GenerationIntents module is not passed to the presenter.
                    generationModule.getClass();
                    Intrinsics.checkNotNullParameter(reviewRepository, "reviewRepository");
                    Intrinsics.checkNotNullParameter(accountModel, "onlinerAccountModule");
                    Intrinsics.checkNotNullParameter(errorTransformer, "errorTransformer");
                    // The presenter goes to the activity through PresenterInjector.injectPresenter
                    // rather than a field assignment. accountModel is not stored on the activity;
                    // it reaches only the presenter. A new presenter is made per call.
                    PresenterInjector.injectPresenter(activity, new SendAppReviewPresenter(reviewRepository, accountModel, errorTransformer, schedulers));
                    return;
                }
            case 22:
                {
                    SubscriptionsActivity activity = (SubscriptionsActivity) target;
                    activity.debugMenuInjector = (DebugMenuInjector) component.debugMenuInjectorProvider.get();
                    // SubscriptionsActivity stores the ScreenPresenterFactory built with trailing
                    // 2 in navigator.
                    activity.navigator = Lazies.of((Provider) this.factory);
                    return;
                }
            case 23:
                ((ThirdStepCreatingReviewFragment) target).presenterProvider = Lazies.of((Provider) this.factory);
                return;
            case 24:
                {
                    TypeReviewActivity activity = (TypeReviewActivity) target;
                    activity.debugMenuInjector = (DebugMenuInjector) component.debugMenuInjectorProvider.get();
                    // TypeReviewActivity's factory is a SimplePresenterFactory built from the
                    // module alone, with no component provider.
                    activity.mvpDelegate2 = Lazies.of((Provider) this.factory);
                    return;
                }
            case 25:
                {
                    UserAdvertsFragment fragment = (UserAdvertsFragment) target;
                    // UserAdvertsFragment gets the UserAdvertsPresenterFactory wrapper in
                    // dialogFactory, then its own account model fetched now.
                    fragment.dialogFactory = Lazies.of((Provider) this.factory);
                    fragment.accountModel = (AccountModel) component.accountModelProvider.get();
                    return;
                }
            default:
                ((UserReviewsFragment) target).reviewAnalytics = Lazies.of((Provider) this.factory);
                return;
        }
    }

    /**
     * GenerationSelectActivity (mode 5). The int value is ignored. Any int literal, 21 included,
     * lands here when the module's static type is GenerationIntents, because this overload is more
     * specific than the Object-module one.
     */
    public ScreenMembersInjector(AppComponent component, GenerationIntents module, int tag) {
        this(component, module, (GenerationSelectInjectorBuilder) null);
    }

    /**
     * PremiumPromotionActivity (mode 8). The Object tag is never read.
     */
    public ScreenMembersInjector(AppComponent component, GenerationIntents module, Object tag) {
        this(component, module, (PremiumPromotionInjectorBuilder) null);
    }

    /**
     * ReviewDetailsActivity (mode 11). The b_2 tag only selects the overload.
     */
    public ScreenMembersInjector(AppComponent component, GenerationIntents module,
            b_2 tag) {
        this(component, module, (ReviewDetailsInjectorBuilder) null);
    }

    /**
     * ReviewsFilterArraySearchFragment (mode 17).
     */
    public ScreenMembersInjector(AppComponent component, GenerationIntents module, ReviewsFilterArraySearchInjectorFactory tag) {
        this(component, module, (ReviewsFilterArraySearchInjectorBuilder) null);
    }

    /**
     * ReviewsFilterOptionFragment (mode 19).
     */
    public ScreenMembersInjector(AppComponent component, GenerationIntents module, ReviewsFilterOptionInjectorFactory tag) {
        this(component, module, (ReviewsFilterOptionInjectorBuilder) null);
    }

    /**
     * SendAppReviewActivity (mode 21). The (Object) cast is required. Without it this call binds
     * to the int-tagged GenerationIntents overload, which gives mode 5 with this stored in module.
     */
    public ScreenMembersInjector(AppComponent component, GenerationIntents module, SendAppReviewInjectorFactory tag) {
        this(component, (Object) module, 21);
    }

    /**
     * TypeReviewActivity (mode 24).
     */
    public ScreenMembersInjector(AppComponent component, GenerationIntents module, TypeReviewInjectorFactory tag) {
        this(component, module, (TypeReviewInjectorBuilder) null);
    }

    /**
     * FavoriteAdvertsFragment (mode 0). This is the only two-argument DictionarySelector
     * constructor.
     */
    public ScreenMembersInjector(AppComponent component, DictionarySelector module) {
        this(component, module, (FavoriteAdvertsInjectorBuilder) null);
    }

    /**
     * FirstStepCreatingReviewFragment (mode 3). The int value is ignored: (component, selector, 6)
     * gives mode 3, not 6.
     */
    public ScreenMembersInjector(AppComponent component, DictionarySelector module, int tag) {
        this(component, module, (FirstStepCreatingReviewInjectorBuilder) null);
    }

    /**
     * NavigationRouterActivity (mode 6). The (Object) cast keeps this call off the int-tagged
     * DictionarySelector overload, which would give mode 3 instead.
     */
    public ScreenMembersInjector(AppComponent component, DictionarySelector module, Object tag) {
        this(component, (Object) module, 6);
    }

    /**
     * ProfileActivity (mode 9).
     */
    public ScreenMembersInjector(AppComponent component, DictionarySelector module,
            b_2 tag) {
        this(component, module, (ProfileInjectorBuilder) null);
    }

    /**
     * ReviewListingActivity (mode 12).
     */
    public ScreenMembersInjector(AppComponent component, DictionarySelector module, ReviewListingInjectorFactory tag) {
        this(component, module, (ReviewListingInjectorBuilder) null);
    }

    /**
     * ReviewsFilterActivity (mode 14).
     */
    public ScreenMembersInjector(AppComponent component, DictionarySelector module, ReviewsFilterInjectorFactory tag) {
        this(component, module, (ReviewsFilterInjectorBuilder) null);
    }

    /**
     * ReviewsFilterOrderFragment (mode 20).
     */
    public ScreenMembersInjector(AppComponent component, DictionarySelector module, ReviewsFilterOrderInjectorFactory tag) {
        this(component, module, (ReviewsFilterOrderInjectorBuilder) null);
    }

    /**
     * UserAdvertsFragment (mode 25).
     */
    public ScreenMembersInjector(AppComponent component, DictionarySelector module, UserAdvertsInjectorFactory tag) {
        this(component, module, (UserAdvertsInjectorBuilder) null);
    }

    /**
     * SubscriptionsActivity (mode 22).
     */
    public ScreenMembersInjector(AppComponent component, DictionarySelector module, SubscriptionsInjectorFactory tag) {
        this(component, module, (SubscriptionsInjectorBuilder) null);
    }

    /**
     * ReviewsFilterArrayDependFragment (mode 15).
     */
    public ScreenMembersInjector(AppComponent component, DictionarySelector module, ReviewsFilterArrayDependInjectorFactory tag) {
        this(component, module, (ReviewsFilterArrayDependInjectorBuilder) null);
    }

    /**
     * FavoriteSearchesFragment (mode 1).
     */
    public ScreenMembersInjector(AppComponent component, CommentItemMapper module) {
        this(component, module, (FavoriteSearchesInjectorBuilder) null);
    }

    /**
     * GenerationOptionSelectionFragment (mode 4). The int value is ignored: (component, mapper,
     * 10) gives mode 4.
     */
    public ScreenMembersInjector(AppComponent component, CommentItemMapper module, int tag) {
        this(component, module, (GenerationOptionSelectionInjectorBuilder) null);
    }

    /**
     * NotificationSettingsActivity (mode 7). For this module type the Object tag leads to mode 7,
     * while for DictionarySelector it leads to mode 6.
     */
    public ScreenMembersInjector(AppComponent component, CommentItemMapper module, Object tag) {
        this(component, module, (NotificationSettingsInjectorBuilder) null);
    }

    /**
     * RegistrationRouterActivity (mode 10). The (Object) cast keeps this call off the int-tagged
     * CommentItemMapper overload, which would give mode 4 instead.
     */
    public ScreenMembersInjector(AppComponent component, CommentItemMapper module,
            b_2 tag) {
        this(component, (Object) module, 10);
    }

    /**
     * ReviewStatsActivity (mode 13).
     */
    public ScreenMembersInjector(AppComponent component, CommentItemMapper module, ReviewStatsInjectorFactory tag) {
        this(component, module, (ReviewStatsInjectorBuilder) null);
    }

    /**
     * ReviewsFilterArrayFragment (mode 16).
     */
    public ScreenMembersInjector(AppComponent component, CommentItemMapper module, ReviewsFilterArrayInjectorFactory tag) {
        this(component, module, (ReviewsFilterArrayInjectorBuilder) null);
    }

    /**
     * ThirdStepCreatingReviewFragment (mode 23).
     */
    public ScreenMembersInjector(AppComponent component, CommentItemMapper module, ThirdStepCreatingReviewInjectorFactory tag) {
        this(component, module, (ThirdStepCreatingReviewInjectorBuilder) null);
    }

    /**
     * UserReviewsFragment (mode 26), the default branch of inject.
     */
    public ScreenMembersInjector(AppComponent component, CommentItemMapper module, UserReviewsInjectorFactory tag) {
        this(component, module, (UserReviewsInjectorBuilder) null);
    }

    /**
     * ReviewsFilterObjectFragment (mode 18).
     */
    public ScreenMembersInjector(AppComponent component, CommentItemMapper module, ReviewsFilterObjectInjectorFactory tag) {
        this(component, module, (ReviewsFilterObjectInjectorBuilder) null);
    }

    /**
     * Keeps the real module and sets factory to this. Only modes 6, 10 and 21 should be built
     * here, because they make their presenter inside inject and never read factory. Any other mode
     * would pass this injector, cast to Provider, to Lazies.of. Outside code reaches this
     * constructor only when the module's static type is Object. With a typed module, an int
     * literal binds to the int-tagged overload instead.
     */
    public ScreenMembersInjector(AppComponent component, Object module, int mode) {
        // mode is stored unchecked, so any int is accepted. A value outside 0 to 26 reaches the
        // default branch of inject.
        this.mode = mode;
        this.component = component;
        this.module = module;
        factory = this;
    }

    /**
     * Mode 8. OptionPresenterProvider gets the module, the schedulers factory and
     * premiumRepositoryProvider with trailing 5. The filter fragments build the same class with 6,
     * 7 and 8.
     */
    public ScreenMembersInjector(AppComponent component, GenerationIntents module, PremiumPromotionInjectorBuilder tag) {
        mode = 8;
        // module holds the injector itself, and the GenerationIntents argument goes only to the
        // factory. Every builder constructor below does the same, and inject never reads module in
        // their modes.
        this.module = this;
        this.component = component;
        // Only provider fields are read and no get() is called, so nothing behind them is resolved
        // while the injector is built.
        CallerProvider schedulersProviderFactory = component.schedulersProviderFactory;
        Provider premiumRepositoryProvider = component.premiumRepositoryProvider;
        factory = new OptionPresenterProvider(module, schedulersProviderFactory, premiumRepositoryProvider, 5);
    }

    public ScreenMembersInjector(AppComponent component, GenerationIntents module, FavoritesInjectorBuilder tag) {
        mode = 2;
        this.module = this;
        this.component = component;
        Provider accountModelProvider = component.accountModelProvider;
        // MultiPresenterFactory is built with 1 here, 2 in mode 5, 3 in mode 7, 4 in mode 9 and 5
        // in mode 20, each time with a single Provider. No two screens share a number.
        factory = new MultiPresenterFactory(module, accountModelProvider, 1);
    }

    public ScreenMembersInjector(AppComponent component, GenerationIntents module, GenerationSelectInjectorBuilder tag) {
        mode = 5;
        this.module = this;
        this.component = component;
        Provider generationsRepositoryProvider = component.generationsRepositoryProvider;
        // GenerationSelectActivity's factory takes only generationsRepositoryProvider.
        factory = new MultiPresenterFactory(module, generationsRepositoryProvider, 2);
    }

    public ScreenMembersInjector(AppComponent component, DictionarySelector module, SubscriptionsInjectorBuilder tag) {
        // Mode 22. ScreenPresenterFactory is built with 2 here, 3 in mode 26 and 1 in mode 4, each
        // with five Providers or schedulers in differing orders.
        mode = 22;
        this.module = this;
        this.component = component;
        Provider subscriptionsRepositoryProvider = component.subscriptionsRepositoryProvider;
        Provider subscriptionsStorageProvider = component.subscriptionsStorageProvider;
        CallerProvider schedulersProviderFactory = component.schedulersProviderFactory;
        Provider subscriptionsInteractorProvider = component.subscriptionsInteractorProvider;
        Provider premiumRepositoryProvider = component.premiumRepositoryProvider;
        factory = new ScreenPresenterFactory(module, subscriptionsRepositoryProvider, subscriptionsStorageProvider, schedulersProviderFactory, subscriptionsInteractorProvider, premiumRepositoryProvider, 2);
    }

    public ScreenMembersInjector(AppComponent component, CommentItemMapper module, NotificationSettingsInjectorBuilder tag) {
        // Mode 7. The notification settings repository provider is also used by modes 1 and 23.
        mode = 7;
        this.module = this;
        this.component = component;
        Provider notificationSettingsRepositoryProvider = component.notificationSettingsRepositoryProvider;
        factory = new MultiPresenterFactory(module, notificationSettingsRepositoryProvider, 3);
    }

    public ScreenMembersInjector(AppComponent component, GenerationIntents module, TypeReviewInjectorBuilder tag) {
        mode = 24;
        this.module = this;
        this.component = component;
        // Mode 24 takes nothing from the component. SimplePresenterFactory gets only the module
        // and 1.
        factory = new SimplePresenterFactory(module, 1);
    }

    public ScreenMembersInjector(AppComponent component, GenerationIntents module, ReviewDetailsInjectorBuilder tag) {
        // Mode 11. The factory receives eleven Provider fields and the schedulers factory. Only
        // the passed objects are shared with other modes, such as reviewsRepositoryProvider with
        // modes 12, 13 and 26.
        mode = 11;
        this.module = this;
        this.component = component;
        Provider reviewDetailsRepositoryProvider = component.reviewDetailsRepositoryProvider;
        CallerProvider schedulersProviderFactory = component.schedulersProviderFactory;
        Provider accountModelProvider = component.accountModelProvider;
        Provider reviewsStorageProvider = component.reviewsStorageProvider;
        Provider advertsOptionsStorageProvider = component.advertsOptionsStorageProvider;
        Provider reviewCommentsRepositoryProvider = component.reviewCommentsRepositoryProvider;
        Provider reviewDraftStorageProvider = component.reviewDraftStorageProvider;
        Provider reviewsRepositoryProvider = component.reviewsRepositoryProvider;
        Provider reviewsDictionaryProvider = component.reviewsDictionaryProvider;
        Provider reviewStatsRepositoryProvider = component.reviewStatsRepositoryProvider;
        Provider reviewsOptionsStorageProvider = component.reviewsOptionsStorageProvider;
        Provider reviewReportRepositoryProvider = component.reviewReportRepositoryProvider;
        // Arguments follow the factory's parameter order. Most share the type Provider, so
        // swapping two of them still compiles.
        factory = new ReviewDetailsPresenterFactory(module, reviewDetailsRepositoryProvider, schedulersProviderFactory, accountModelProvider, reviewsStorageProvider, advertsOptionsStorageProvider, reviewCommentsRepositoryProvider, reviewDraftStorageProvider, reviewsRepositoryProvider, reviewsDictionaryProvider, reviewStatsRepositoryProvider, reviewsOptionsStorageProvider, reviewReportRepositoryProvider);
    }

    public ScreenMembersInjector(AppComponent component, DictionarySelector module, ReviewListingInjectorBuilder tag) {
        // Mode 12. Eight providers plus the schedulers factory go to ReviewListingPresenterFactory
        // in its parameter order. All but one share the type Provider, so a swap compiles
        // silently.
        mode = 12;
        this.module = this;
        this.component = component;
        CallerProvider schedulersProviderFactory = component.schedulersProviderFactory;
        Provider reviewsRepositoryProvider = component.reviewsRepositoryProvider;
        Provider reviewsDictionaryProvider = component.reviewsDictionaryProvider;
        Provider reviewStatsRepositoryProvider = component.reviewStatsRepositoryProvider;
        Provider bannerRepositoryProvider = component.bannerRepositoryProvider;
        Provider reviewsStorageProvider = component.reviewsStorageProvider;
        Provider reviewsOptionsStorageProvider = component.reviewsOptionsStorageProvider;
        Provider advertsOptionsStorageProvider = component.advertsOptionsStorageProvider;
        Provider reviewListingStorageProvider = component.reviewListingStorageProvider;
        factory = new ReviewListingPresenterFactory(module, schedulersProviderFactory, reviewsRepositoryProvider, reviewsDictionaryProvider, reviewStatsRepositoryProvider, bannerRepositoryProvider, reviewsStorageProvider, reviewsOptionsStorageProvider, advertsOptionsStorageProvider, reviewListingStorageProvider);
    }

    public ScreenMembersInjector(AppComponent component, DictionarySelector module, ProfileInjectorBuilder tag) {
        // Mode 9 passes the same accountModelProvider as mode 2. The two differ only in module
        // type and in the number given to MultiPresenterFactory (4 here, 1 there).
        mode = 9;
        this.module = this;
        this.component = component;
        Provider accountModelProvider = component.accountModelProvider;
        factory = new MultiPresenterFactory(module, accountModelProvider, 4);
    }

    public ScreenMembersInjector(AppComponent component, CommentItemMapper module, ReviewStatsInjectorBuilder tag) {
        // Mode 13. PresenterFactory is built with 3 here, 4 in mode 15 and 5 in mode 17.
        mode = 13;
        this.module = this;
        this.component = component;
        Provider reviewsRepositoryProvider = component.reviewsRepositoryProvider;
        Provider reviewStatsRepositoryProvider = component.reviewStatsRepositoryProvider;
        CallerProvider schedulersProviderFactory = component.schedulersProviderFactory;
        factory = new PresenterFactory(module, reviewsRepositoryProvider, reviewStatsRepositoryProvider, schedulersProviderFactory, 3);
    }

    public ScreenMembersInjector(AppComponent component, DictionarySelector module, ReviewsFilterInjectorBuilder tag) {
        // Mode 14. MultiPresenterProvider is built with 7 here, 5 in mode 0 and 6 in mode 1.
        mode = 14;
        this.module = this;
        this.component = component;
        Provider reviewsOptionsStorageProvider = component.reviewsOptionsStorageProvider;
        Provider reviewsFilterRepositoryProvider = component.reviewsFilterRepositoryProvider;
        Provider generationOptionsRepositoryProvider = component.generationOptionsRepositoryProvider;
        CallerProvider schedulersProviderFactory = component.schedulersProviderFactory;
        factory = new MultiPresenterProvider(module, reviewsOptionsStorageProvider, reviewsFilterRepositoryProvider, generationOptionsRepositoryProvider, schedulersProviderFactory, 7);
    }

    public ScreenMembersInjector(AppComponent component, DictionarySelector module, FavoriteAdvertsInjectorBuilder tag) {
        // Mode 0. component.messagesProvider is passed under the local name
        // bookmarkActionsProvider, in the slot after dictionariesRepositoryProvider.
        mode = 0;
        this.module = this;
        this.component = component;
        CallerProvider schedulersProviderFactory = component.schedulersProviderFactory;
        Provider dictionariesRepositoryProvider = component.dictionariesRepositoryProvider;
        Provider bookmarkActionsProvider = component.messagesProvider;
        Provider favoritesRepositoryProvider = component.favoritesRepositoryProvider;
        factory = new MultiPresenterProvider(module, schedulersProviderFactory, dictionariesRepositoryProvider, bookmarkActionsProvider, favoritesRepositoryProvider, 5);
    }

    public ScreenMembersInjector(AppComponent component, CommentItemMapper module, FavoriteSearchesInjectorBuilder tag) {
        // Mode 1. Its four dependencies are passed in a different order from mode 0's, and the
        // schedulers factory comes third.
        mode = 1;
        this.module = this;
        this.component = component;
        Provider favoriteSearchesRepositoryProvider = component.favoriteSearchesRepositoryProvider;
        Provider notificationSettingsRepositoryProvider = component.notificationSettingsRepositoryProvider;
        CallerProvider schedulersProviderFactory = component.schedulersProviderFactory;
        Provider advertsOptionsStorageProvider = component.advertsOptionsStorageProvider;
        factory = new MultiPresenterProvider(module, favoriteSearchesRepositoryProvider, notificationSettingsRepositoryProvider, schedulersProviderFactory, advertsOptionsStorageProvider, 6);
    }

    public ScreenMembersInjector(AppComponent component, DictionarySelector module, UserAdvertsInjectorBuilder tag) {
        // Mode 25 has the largest factory here, with ten Provider fields plus the schedulers
        // factory.
        mode = 25;
        this.module = this;
        this.component = component;
        CallerProvider schedulersProviderFactory = component.schedulersProviderFactory;
        Provider dictionariesRepositoryProvider = component.dictionariesRepositoryProvider;
        Provider userAdvertsRepositoryProvider = component.userAdvertsRepositoryProvider;
        Provider advertPromotionRepositoryProvider = component.advertPromotionRepositoryProvider;
        Provider favoritesRepositoryProvider = component.favoritesRepositoryProvider;
        // messagesProvider feeds this slot as in mode 0.
        Provider bookmarkActionsProvider = component.messagesProvider;
        Provider bannerRepositoryProvider = component.bannerRepositoryProvider;
        Provider accountModelProvider = component.accountModelProvider;
        Provider premiumRepositoryProvider = component.premiumRepositoryProvider;
        Provider advertStatusRepositoryProvider = component.advertStatusRepositoryProvider;
        Provider subscriptionsInteractorProvider = component.subscriptionsInteractorProvider;
        // Same rule as for the review details factory: ten Provider arguments whose order
        // only the factory's parameter list fixes.
        factory = new UserAdvertsPresenterFactory(module, schedulersProviderFactory, dictionariesRepositoryProvider, userAdvertsRepositoryProvider, advertPromotionRepositoryProvider, favoritesRepositoryProvider, bookmarkActionsProvider, bannerRepositoryProvider, accountModelProvider, premiumRepositoryProvider, advertStatusRepositoryProvider, subscriptionsInteractorProvider);
    }

    public ScreenMembersInjector(AppComponent component, CommentItemMapper module, UserReviewsInjectorBuilder tag) {
        // Mode 26, reached only through the UserReviewsInjectorFactory overload. It shares
        // reviewDetailsRepositoryProvider with mode 11.
        mode = 26;
        this.module = this;
        this.component = component;
        CallerProvider schedulersProviderFactory = component.schedulersProviderFactory;
        Provider reviewsRepositoryProvider = component.reviewsRepositoryProvider;
        Provider accountModelProvider = component.accountModelProvider;
        Provider reviewDetailsRepositoryProvider = component.reviewDetailsRepositoryProvider;
        Provider userReviewsRepositoryProvider = component.userReviewsRepositoryProvider;
        factory = new ScreenPresenterFactory(module, schedulersProviderFactory, reviewsRepositoryProvider, accountModelProvider, reviewDetailsRepositoryProvider, userReviewsRepositoryProvider, 3);
    }

    public ScreenMembersInjector(AppComponent component, CommentItemMapper module, GenerationOptionSelectionInjectorBuilder tag) {
        // Mode 4. It shares modelInteractorProvider with modes 3 and 6, and
        // generationOptionsRepositoryProvider with mode 14.
        mode = 4;
        this.module = this;
        this.component = component;
        Provider generationsRepositoryProvider = component.generationsRepositoryProvider;
        Provider advertsOptionsStorageProvider = component.advertsOptionsStorageProvider;
        Provider modelInteractorProvider = component.modelInteractorProvider;
        Provider generationOptionsRepositoryProvider = component.generationOptionsRepositoryProvider;
        CallerProvider schedulersProviderFactory = component.schedulersProviderFactory;
        factory = new ScreenPresenterFactory(module, generationsRepositoryProvider, advertsOptionsStorageProvider, modelInteractorProvider, generationOptionsRepositoryProvider, schedulersProviderFactory, 1);
    }

    public ScreenMembersInjector(AppComponent component, CommentItemMapper module, ThirdStepCreatingReviewInjectorBuilder tag) {
        // Mode 23. Seven providers plus the schedulers factory. imageUploaderProvider and
        // creatingReviewStorageProvider are the same component fields mode 3 uses.
        mode = 23;
        this.module = this;
        this.component = component;
        Provider notificationSettingsRepositoryProvider = component.notificationSettingsRepositoryProvider;
        Provider reviewValidatorProvider = component.reviewValidatorProvider;
        CallerProvider schedulersProviderFactory = component.schedulersProviderFactory;
        Provider reviewPublicationRepositoryProvider = component.reviewPublicationRepositoryProvider;
        Provider imageUploaderProvider = component.imageUploaderProvider;
        Provider reviewDraftStorageProvider = component.reviewDraftStorageProvider;
        Provider creatingReviewStorageProvider = component.creatingReviewStorageProvider;
        Provider accountModelProvider = component.accountModelProvider;
        factory = new ThirdStepCreatingReviewPresenterFactory(module, notificationSettingsRepositoryProvider, reviewValidatorProvider, schedulersProviderFactory, reviewPublicationRepositoryProvider, imageUploaderProvider, reviewDraftStorageProvider, creatingReviewStorageProvider, accountModelProvider);
    }

    public ScreenMembersInjector(AppComponent component, DictionarySelector module, FirstStepCreatingReviewInjectorBuilder tag) {
        // Mode 3. Nine providers plus the schedulers factory go to
        // FirstStepCreatingReviewPresenterFactory in its parameter order.
        mode = 3;
        this.module = this;
        this.component = component;
        Provider modelInteractorProvider = component.modelInteractorProvider;
        Provider generationsRepositoryProvider = component.generationsRepositoryProvider;
        CallerProvider schedulersProviderFactory = component.schedulersProviderFactory;
        Provider manufacturersRepositoryProvider = component.manufacturersRepositoryProvider;
        Provider reviewTypesRepositoryProvider = component.reviewTypesRepositoryProvider;
        Provider imageUploaderProvider = component.imageUploaderProvider;
        Provider reviewsStorageProvider = component.reviewsStorageProvider;
        Provider creatingReviewStorageProvider = component.creatingReviewStorageProvider;
        Provider carInfoRepositoryProvider = component.carInfoRepositoryProvider;
        Provider accountModelProvider = component.accountModelProvider;
        factory = new FirstStepCreatingReviewPresenterFactory(module, modelInteractorProvider, generationsRepositoryProvider, schedulersProviderFactory, manufacturersRepositoryProvider, reviewTypesRepositoryProvider, imageUploaderProvider, reviewsStorageProvider, creatingReviewStorageProvider, carInfoRepositoryProvider, accountModelProvider);
    }

    public ScreenMembersInjector(AppComponent component, GenerationIntents module, ReviewsFilterOptionInjectorBuilder tag) {
        // Mode 19. OptionPresenterProvider gets the filter repository, then the options storage,
        // with 8.
        mode = 19;
        this.module = this;
        this.component = component;
        Provider reviewsFilterRepositoryProvider = component.reviewsFilterRepositoryProvider;
        Provider reviewsOptionsStorageProvider = component.reviewsOptionsStorageProvider;
        factory = new OptionPresenterProvider(module, reviewsFilterRepositoryProvider, reviewsOptionsStorageProvider, 8);
    }

    public ScreenMembersInjector(AppComponent component, DictionarySelector module, ReviewsFilterOrderInjectorBuilder tag) {
        // Mode 20 is the only filter screen that does not use reviewsFilterRepositoryProvider.
        mode = 20;
        this.module = this;
        this.component = component;
        Provider reviewsOptionsStorageProvider = component.reviewsOptionsStorageProvider;
        factory = new MultiPresenterFactory(module, reviewsOptionsStorageProvider, 5);
    }

    public ScreenMembersInjector(AppComponent component, CommentItemMapper module, ReviewsFilterArrayInjectorBuilder tag) {
        // Mode 16. This is the same provider pair as modes 18 and 19, told apart by 6.
        mode = 16;
        this.module = this;
        this.component = component;
        Provider reviewsFilterRepositoryProvider = component.reviewsFilterRepositoryProvider;
        Provider reviewsOptionsStorageProvider = component.reviewsOptionsStorageProvider;
        factory = new OptionPresenterProvider(module, reviewsFilterRepositoryProvider, reviewsOptionsStorageProvider, 6);
    }

    public ScreenMembersInjector(AppComponent component, CommentItemMapper module, ReviewsFilterObjectInjectorBuilder tag) {
        // Mode 18. This is the same provider pair as modes 16 and 19, told apart by 7.
        mode = 18;
        this.module = this;
        this.component = component;
        Provider reviewsFilterRepositoryProvider = component.reviewsFilterRepositoryProvider;
        Provider reviewsOptionsStorageProvider = component.reviewsOptionsStorageProvider;
        factory = new OptionPresenterProvider(module, reviewsFilterRepositoryProvider, reviewsOptionsStorageProvider, 7);
    }

    public ScreenMembersInjector(AppComponent component, GenerationIntents module, ReviewsFilterArraySearchInjectorBuilder tag) {
        // Mode 17. PresenterFactory gets the filter repository, the options storage and the
        // schedulers factory with 5.
        mode = 17;
        this.module = this;
        this.component = component;
        Provider reviewsFilterRepositoryProvider = component.reviewsFilterRepositoryProvider;
        Provider reviewsOptionsStorageProvider = component.reviewsOptionsStorageProvider;
        CallerProvider schedulersProviderFactory = component.schedulersProviderFactory;
        factory = new PresenterFactory(module, reviewsFilterRepositoryProvider, reviewsOptionsStorageProvider, schedulersProviderFactory, 5);
    }

    public ScreenMembersInjector(AppComponent component, DictionarySelector module, ReviewsFilterArrayDependInjectorBuilder tag) {
        // Mode 15. These are the same three arguments as mode 17, but with 4 and a
        // DictionarySelector module.
        mode = 15;
        this.module = this;
        this.component = component;
        Provider reviewsFilterRepositoryProvider = component.reviewsFilterRepositoryProvider;
        Provider reviewsOptionsStorageProvider = component.reviewsOptionsStorageProvider;
        CallerProvider schedulersProviderFactory = component.schedulersProviderFactory;
        factory = new PresenterFactory(module, reviewsFilterRepositoryProvider, reviewsOptionsStorageProvider, schedulersProviderFactory, 4);
    }
}
