/*
 * Builds the application's dependency graph in one constructor: from generation intents, a
 * dictionary selector, a retrofit module and the Application, it creates provider objects in the
 * order their inputs require, then gives many of them extra public names so screen injectors can
 * read a binding under the name they expect. Most providers are wrapped by Providers.memoize, but
 * httpDependency4, httpInterceptors, callerProvider0, callerProvider2, providerAdapter26 and the
 * numbered ModuleProvider and IndexedProvider objects are kept as built. The numbered providers
 * receive the component itself, and IndexedProvider reads its self field when asked for a
 * presenter factory. Several names point to one object, so screens reading different names can
 * share a single provider.
 */
package app.di;

import adapter.ProviderAdapter;
import android.app.Application;
import app.adverts.data.AdvertsApiProvider;
import app.adverts.data.CallerProvider;
import app.adverts.data.CommentsApiProvider;
import app.adverts.data.ConverterProvider;
import app.adverts.data.HttpDependencyProvider;
import app.adverts.data.HttpInterceptorsProvider;
import app.adverts.data.NotificationsApiProvider;
import app.adverts.data.ReviewApiProvider;
import app.adverts.data.RetrofitFactory;
import app.adverts.data.SubscriptionsApiProvider;
import app.adverts.data.UploadApiProvider;
import app.adverts.data.UrlApiProvider;
import by.dorrinix.ab.activity.generation.GenerationDefaults;
import by.dorrinix.ab.activity.generation.GenerationIntents;
import by.dorrinix.ab.activity.notification_settings.DictionarySelector;
import by.dorrinix.ab.storage.StorageAdapters;
import defaults.Defaults;
import mellario.UserFilterResolver;
import app.filter.DefaultKeys;
import generation.GenerationProvider;
import javax.inject.Provider;
import app.presenters.factory.MultiPresenterProvider;
import app.notification.ComponentFactory;
import app.push.DependencyFactory;
import scope.ApplicationHolder;
import scope.Providers;
import advert.summary.Constants;
import app.tempstore.ErrorCodes;

public final class AppComponent implements Component {
    /**
     * Refers to this same object; it is set by a field initializer, which Java runs before the
     * constructor body, so the ModuleProvider and IndexedProvider objects handed this during
     * construction already find it set when IndexedProvider builds its presenter factories through
     * component.self.
     */
    public final AppComponent self = this;
    /**
     * The component as the injector factories are handed it (ModuleProvider).
     */
    public final AppComponent component = this;
    /**
     * This field and module are assigned the same reference, which is the first argument of every
     * HttpDependencyProvider, CallerProvider, API provider, the ConverterProvider, the
     * HttpInterceptorsProvider and the PresenterFactory and MultiPresenterProvider behind the HTTP
     * client.
     */
    public final RetrofitFactory retrofitFactory;
    /**
     * The retrofit module as the screens' injectors hand it to CallerProvider.createDefault.
     */
    public final RetrofitFactory module;
    /**
     * GenerationProvider mode 1 over the generation intents; its one consumer is httpInterceptors.
     */
    public final Provider generationFirstProvider;
    /**
     * GenerationProvider mode 0; ActivityMembersInjector reads this field directly and casts its
     * value to DebugMenuInjector, and debugMenuInjectorProvider names the same object.
     */
    public final Provider generationSecondProvider;
    public final Provider debugMenuInjectorProvider;
    public final Provider viewFactoryProvider;
    public final Provider accountModelProvider;
    public final Provider locationInteractorProvider;
    /**
     * Same object as callerProvider: both are set to callerProvider2, the unwrapped CallerProvider
     * of mode 2; callerProvider1 is declared as a plain Provider, so it would not fit these
     * CallerProvider-typed fields without a cast.
     */
    public final CallerProvider schedulersProviderFactory;
    public final Provider reviewsFilterRepositoryProvider;
    public final Provider countersStorageProvider;
    public final Provider loadLocationProvider;
    public final Provider subscriptionsRepositoryProvider;
    public final Provider advertsOptionsStorageProvider;
    public final Provider reviewsOptionsStorageProvider;
    public final Provider advertStateStorageProvider;
    public final Provider chosenEquipmentStorageProvider;
    public final Provider equipmentInteractorProvider;
    public final Provider routerProvider;
    public final Provider reviewStatsRepositoryProvider;
    public final Provider subscriptionsInteractorProvider;
    public final Provider generationsRepositoryProvider;
    public final Provider dictionariesRepositoryProvider;
    public final Provider advertsRepositoryProvider;
    public final Provider premiumRepositoryProvider;
    public final Provider reviewListingStorageProvider;
    public final Provider cityProvider;
    public final Provider advertStatusRepositoryProvider;
    public final Provider pushDependenciesProvider;
    public final Provider alternatePushDependenciesProvider;
    public final Provider conversationsProvider;
    public final Provider reviewsStorageProvider;
    public final Provider reviewDetailsRepositoryProvider;
    public final Provider modificationInteractorProvider;
    public final Provider reviewCommentsRepositoryProvider;
    public final Provider reviewsRepositoryProvider;
    public final Provider advertsInteractorProvider;
    public final Provider countersInteractorProvider;
    public final Provider imagesInteractorProvider;
    public final Provider carInfoRepositoryProvider;
    public final Provider modelInteractorProvider;
    public final Provider reviewPublicationRepositoryProvider;
    public final Provider bannerRepositoryProvider;
    public final Provider imageUploaderProvider;
    public final Provider photoStorageProvider;
    public final Provider creatingReviewStorageProvider;
    public final Provider advertsListProvider;
    public final Provider favoritesRepositoryProvider;
    public final Provider advertPromotionRepositoryProvider;
    public final Provider advertsCountsRepositoryProvider;
    public final Provider messagesProvider;
    public final Provider userAdvertsRepositoryProvider;
    public final CallerProvider callerProvider;
    public final Provider apiProvider;
    public final Provider errorTransformerProvider;
    public final Provider databaseProvider;
    public final Provider reviewValidatorProvider;
    public final Provider notificationSettingsRepositoryProvider;
    public final Provider advertServiceProvider;
    public final Provider reviewRepositoryProvider;
    public final Provider advertDaoProvider;
    public final Provider favoriteSearchesRepositoryProvider;
    public final Provider carGenerationsProvider;
    public final Provider carsInteractorProvider;
    public final Provider carModelsInteractorProvider;
    public final Provider manufacturersRepositoryProvider;
    public final Provider reviewTypesRepositoryProvider;
    public final Provider commentsRepositoryProvider;
    public final Provider reviewReportRepositoryProvider;
    public final Provider photosInteractorProvider;
    public final Provider equipmentsProvider;
    public final Provider equipmentFilterProvider;
    public final Provider generationOptionsRepositoryProvider;
    public final Provider reviewDraftStorageProvider;
    public final Provider reviewsDictionaryProvider;
    public final Provider loginProvider;
    public final Provider subscriptionsStorageProvider;
    public final Provider userReviewsRepositoryProvider;
    public final Provider advertFactoryProvider;
    public final Provider optionsProvider;
    public final Provider categoryProvider;
    public final Provider detailsProvider;
    public final Provider advertInteractorProvider;
    public final Provider typedValueLookupProvider;
    public final Provider userLookupProvider;
    public final Provider routerFactoryProvider;
    /**
     * Numbered dispatchers of the package's own ModuleProvider type, each built with this
     * component and an index; the constructor creates indices 0 to 29 once each, starting with 10
     * and 21. They are a different class from app.reviews.ModuleProvider, which the constructor
     * names in full for the compositeFactory providers.
     */
    public final ModuleProvider switchingProvider10;
    public final ModuleProvider switchingProvider21;
    /**
     * Each IndexedProvider index from 0 to 28 is created once; IndexedProvider.get has no case for
     * 28, so indexedProvider28 returns its default branch, a PresenterFactory built with a null
     * AdvertSellerFieldSeventeenSupplier.
     */
    public final IndexedProvider indexedProvider2;
    public final IndexedProvider indexedProvider13;
    public final IndexedProvider indexedProvider24;
    public final IndexedProvider indexedProvider25;
    public final IndexedProvider indexedProvider26;
    public final IndexedProvider indexedProvider27;
    public final IndexedProvider indexedProvider28;
    public final ModuleProvider switchingProvider0;
    public final ModuleProvider switchingProvider1;
    public final ModuleProvider switchingProvider2;
    public final ModuleProvider switchingProvider3;
    public final ModuleProvider switchingProvider4;
    public final ModuleProvider switchingProvider5;
    public final ModuleProvider switchingProvider6;
    public final ModuleProvider switchingProvider7;
    public final ModuleProvider switchingProvider8;
    public final ModuleProvider switchingProvider9;
    public final ModuleProvider switchingProvider11;
    public final ModuleProvider switchingProvider12;
    public final ModuleProvider switchingProvider13;
    public final ModuleProvider switchingProvider14;
    public final ModuleProvider switchingProvider15;
    public final ModuleProvider switchingProvider16;
    public final ModuleProvider switchingProvider17;
    public final ModuleProvider switchingProvider18;
    public final ModuleProvider switchingProvider19;
    public final ModuleProvider switchingProvider20;
    public final ModuleProvider switchingProvider22;
    public final ModuleProvider switchingProvider23;
    public final ModuleProvider switchingProvider24;
    public final ModuleProvider switchingProvider25;
    public final ModuleProvider switchingProvider26;
    public final ModuleProvider switchingProvider27;
    public final ModuleProvider switchingProvider28;
    public final ModuleProvider switchingProvider29;
    public final IndexedProvider indexedProvider0;
    public final IndexedProvider indexedProvider1;
    public final IndexedProvider indexedProvider3;
    public final IndexedProvider indexedProvider4;
    public final IndexedProvider indexedProvider5;
    public final IndexedProvider indexedProvider6;
    public final IndexedProvider indexedProvider7;
    public final IndexedProvider indexedProvider8;
    public final IndexedProvider indexedProvider9;
    public final IndexedProvider indexedProvider10;
    public final IndexedProvider indexedProvider11;
    public final IndexedProvider indexedProvider12;
    public final IndexedProvider indexedProvider14;
    public final IndexedProvider indexedProvider15;
    public final IndexedProvider indexedProvider16;
    public final IndexedProvider indexedProvider17;
    public final IndexedProvider indexedProvider18;
    public final IndexedProvider indexedProvider19;
    public final IndexedProvider indexedProvider20;
    public final IndexedProvider indexedProvider21;
    public final IndexedProvider indexedProvider22;
    public final IndexedProvider indexedProvider23;
    /**
     * SwitchProvider mode 0 over the dictionary selector; a widely shared input, passed to the
     * HTTP dependencies of modes 3, 0 and 6, to every DependencyFactory except dependencyFactory8
     * and to many b_2.l calls, and also exposed as accountModelProvider.
     */
    public final Provider selectorProvider;
    /**
     * ContentResolverProvider mode 1 over the dictionary selector and the ApplicationHolder; it is
     * the only provider built on the holder, and it is also exposed as
     * notificationSettingsRepositoryProvider.
     */
    public final Provider contextProvider;
    /**
     * Kept as a bare HttpDependencyProvider, not wrapped by Providers.memoize like the other
     * modes; its one consumer is the MultiPresenterProvider behind apiClientProvider.
     */
    public final HttpDependencyProvider httpDependency4;
    public final Provider httpDependency3;
    public final Provider httpDependency0;
    public final Provider httpDependency6;
    public final Provider secondaryKeyProvider;
    public final Provider httpDependency5;
    /**
     * Built unwrapped from the context, generationFirstProvider, the HTTP dependencies of modes 3,
     * 0 and 6 and the local client provider; only apiClientProvider consumes it.
     */
    public final HttpInterceptorsProvider httpInterceptors;
    /**
     * MultiPresenterProvider mode 9; the client handed to all seven API providers (adverts,
     * review, notifications, subscriptions, comments, upload and URL) and to providerAdapter26.
     */
    public final Provider apiClientProvider;
    public final Provider converterProvider;
    /**
     * The unwrapped CallerProvider of mode 0, passed as the fourth argument of each of the seven
     * API providers.
     */
    public final CallerProvider callerProvider0;
    public final Provider httpDependency2;
    public final Provider advertsApiProvider;
    /**
     * CallerProvider mode 1 wrapped by Providers.memoize; the usual partner of an API provider in
     * the b_2.l calls, also an input of several DependencyFactory and app.reviews.ModuleProvider
     * objects, and exposed as apiProvider and errorTransformerProvider.
     */
    public final Provider callerProvider1;
    public final Provider compositeFactory6;
    public final Provider componentFactory6;
    public final Provider itemListProvider;
    public final Provider dependencyFactory9;
    public final Provider dependencyFactory7;
    public final Provider combined25;
    public final Provider componentFactory14;
    public final Provider componentFactory13;
    public final Provider componentFactory15;
    public final Provider componentFactory1;
    public final Provider dependencyFactory1;
    public final Provider componentFactory0;
    public final Provider dependencyFactory0;
    public final Provider optionsStoreProvider;
    public final Provider compositeFactory5;
    public final ProviderAdapter providerAdapter26;
    public final Provider componentFactory5;
    public final Provider combined14;
    public final Provider kindFiveProvider;
    public final Provider dependencyFactory4;
    public final Provider codeFourteenProvider;
    public final Provider providerAdapter1;
    public final Provider combined15;
    public final CallerProvider callerProvider2;
    public final Provider combined16;
    public final Provider combined9;
    public final Provider componentFactory8;
    public final Provider serviceFactoryProvider;
    public final Provider combined13;
    public final Provider dependencyFactory2;
    public final Provider reviewOptionsStoreProvider;
    public final Provider combined24;
    public final Provider combined10;
    public final Provider compositeFactory2;
    public final Provider combined8;
    public final Provider codeSixteenProvider;
    public final Provider storageEntryProvider;
    public final Provider combined12;
    public final Provider defaultValueProvider;
    public final Provider compositeFactory0;
    public final Provider notificationsApiProvider;
    public final Provider codeFifteenProvider;
    public final Provider generationDefaultsProvider;
    public final Provider componentFactory4;
    public final Provider defaultsProvider;
    public final Provider reviewApiProvider;
    public final Provider combined23;
    public final Provider kindSixProvider;
    public final Provider compositeFactory1;
    public final Provider combined4;
    public final Provider primaryKeyProvider;
    public final Provider dependencyFactory5;
    public final Provider dependencyFactory3;
    public final Provider combined2;
    public final Provider dependencyFactory6;
    public final Provider combined3;
    public final Provider componentFactory10;
    public final Provider combined19;
    public final Provider componentFactory2;
    public final Provider componentFactory3;
    public final Provider combined7;
    public final Provider combined22;
    public final Provider combined11;
    public final Provider compositeFactory4;
    public final Provider repositoryFactoryProvider;
    public final Provider componentFactory12;
    public final Provider compositeFactory3;
    public final Provider urlApiProvider;
    public final Provider selectorContextProvider;
    public final Provider dependencyFactory8;
    public final Provider kindSevenProvider;
    public final Provider combined6;
    public final Provider combined5;
    public final Provider componentFactory7;
    public final Provider combined0;

    /**
     * Each final field must be assigned exactly once in this body, so a new binding needs its own
     * assignment here; and since reading a blank final field or a local by its simple name before
     * its assignment is a compile error, the compiler keeps every provider built after the inputs
     * it receives, and moving a line above one of its inputs fails to compile.
     */
    public AppComponent(GenerationIntents generationIntents, DictionarySelector dictionarySelector,
            RetrofitFactory retrofitFactory, Application instance) {
        // Both names hold one reference, so either reaches the same retrofit module.
        this.retrofitFactory = retrofitFactory;
        this.module = retrofitFactory;
        // generationIntents is used only by these two GenerationProviders, which differ only in
        // mode: 1 for the first and 0 for the second.
        generationFirstProvider = Providers.memoize(new GenerationProvider(generationIntents, 1));
        generationSecondProvider = Providers.memoize(new GenerationProvider(generationIntents, 0));
        // The screens' debug menu injector is the one ActivityMembersInjector sets.
        debugMenuInjectorProvider = generationSecondProvider;
        // The adverts screen's view factory: one for the component, which the screen only keeps.
        viewFactoryProvider = Providers.memoize(factory.ViewFactory::new);
        switchingProvider10 = new ModuleProvider(this, 10);
        switchingProvider21 = new ModuleProvider(this, 21);
        // An IndexedProvider's constructor only stores this and the index, so making it here,
        // before most fields are set, reads nothing from the component.
        indexedProvider2 = new IndexedProvider(this, 2);
        indexedProvider13 = new IndexedProvider(this, 13);
        indexedProvider24 = new IndexedProvider(this, 24);
        indexedProvider25 = new IndexedProvider(this, 25);
        indexedProvider26 = new IndexedProvider(this, 26);
        indexedProvider27 = new IndexedProvider(this, 27);
        indexedProvider28 = new IndexedProvider(this, 28);
        switchingProvider0 = new ModuleProvider(this, 0);
        switchingProvider1 = new ModuleProvider(this, 1);
        switchingProvider2 = new ModuleProvider(this, 2);
        switchingProvider3 = new ModuleProvider(this, 3);
        switchingProvider4 = new ModuleProvider(this, 4);
        switchingProvider5 = new ModuleProvider(this, 5);
        switchingProvider6 = new ModuleProvider(this, 6);
        switchingProvider7 = new ModuleProvider(this, 7);
        switchingProvider8 = new ModuleProvider(this, 8);
        switchingProvider9 = new ModuleProvider(this, 9);
        switchingProvider11 = new ModuleProvider(this, 11);
        switchingProvider12 = new ModuleProvider(this, 12);
        switchingProvider13 = new ModuleProvider(this, 13);
        switchingProvider14 = new ModuleProvider(this, 14);
        switchingProvider15 = new ModuleProvider(this, 15);
        switchingProvider16 = new ModuleProvider(this, 16);
        switchingProvider17 = new ModuleProvider(this, 17);
        switchingProvider18 = new ModuleProvider(this, 18);
        switchingProvider19 = new ModuleProvider(this, 19);
        switchingProvider20 = new ModuleProvider(this, 20);
        switchingProvider22 = new ModuleProvider(this, 22);
        switchingProvider23 = new ModuleProvider(this, 23);
        switchingProvider24 = new ModuleProvider(this, 24);
        switchingProvider25 = new ModuleProvider(this, 25);
        switchingProvider26 = new ModuleProvider(this, 26);
        switchingProvider27 = new ModuleProvider(this, 27);
        switchingProvider28 = new ModuleProvider(this, 28);
        switchingProvider29 = new ModuleProvider(this, 29);
        indexedProvider0 = new IndexedProvider(this, 0);
        indexedProvider1 = new IndexedProvider(this, 1);
        indexedProvider3 = new IndexedProvider(this, 3);
        indexedProvider4 = new IndexedProvider(this, 4);
        indexedProvider5 = new IndexedProvider(this, 5);
        indexedProvider6 = new IndexedProvider(this, 6);
        indexedProvider7 = new IndexedProvider(this, 7);
        indexedProvider8 = new IndexedProvider(this, 8);
        indexedProvider9 = new IndexedProvider(this, 9);
        indexedProvider10 = new IndexedProvider(this, 10);
        indexedProvider11 = new IndexedProvider(this, 11);
        indexedProvider12 = new IndexedProvider(this, 12);
        indexedProvider14 = new IndexedProvider(this, 14);
        indexedProvider15 = new IndexedProvider(this, 15);
        indexedProvider16 = new IndexedProvider(this, 16);
        indexedProvider17 = new IndexedProvider(this, 17);
        indexedProvider18 = new IndexedProvider(this, 18);
        indexedProvider19 = new IndexedProvider(this, 19);
        indexedProvider20 = new IndexedProvider(this, 20);
        indexedProvider21 = new IndexedProvider(this, 21);
        indexedProvider22 = new IndexedProvider(this, 22);
        indexedProvider23 = new IndexedProvider(this, 23);
        selectorProvider = Providers.memoize(new SwitchProvider(dictionarySelector, 0));
        // The account model the selector provider builds, one for the whole app.
        accountModelProvider = selectorProvider;
        // The check follows the providers built so far, so a null Application throws
        // NullPointerException with this message after those objects exist and no component is
        // returned; it guards the ApplicationHolder, the one use of instance.
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        ApplicationHolder applicationHolder = new ApplicationHolder(instance);
        // Mode 1 takes the ApplicationHolder; the mode 0 ContentResolverProvider built later takes
        // contextProvider in the holder's place, so selectorContextProvider depends on this one.
        contextProvider = Providers.memoize(new ContentResolverProvider(dictionarySelector, applicationHolder, 1));
        httpDependency4 = new HttpDependencyProvider(retrofitFactory, contextProvider, 4);
        // Modes 3, 0 and 6 share the same inputs, the retrofit module and selectorProvider, and
        // differ only in mode; all three go to httpInterceptors.
        httpDependency3 = Providers.memoize(new HttpDependencyProvider(retrofitFactory, selectorProvider, 3));
        httpDependency0 = Providers.memoize(new HttpDependencyProvider(retrofitFactory, selectorProvider, 0));
        httpDependency6 = Providers.memoize(new HttpDependencyProvider(retrofitFactory, selectorProvider, 6));
        // DefaultKeys.secondary wrapped by memoize; it feeds httpDependency5, compositeFactory6
        // and compositeFactory3 and is also exposed as reviewValidatorProvider.
        secondaryKeyProvider = Providers.memoize(DefaultKeys.secondary);
        // httpDependency5 feeds the client provider, converterProvider and both push
        // DependencyFactory providers, modes 0 and 1.
        httpDependency5 = Providers.memoize(new HttpDependencyProvider(retrofitFactory, secondaryKeyProvider, 5));
        // A local app.presenters.factory.PresenterFactory of mode 6, written out in full; its only
        // consumer is httpInterceptors, so no field keeps it.
        Provider clientProvider = Providers.memoize(new app.presenters.factory.PresenterFactory(retrofitFactory, contextProvider, httpDependency5, selectorProvider, 6));
        httpInterceptors = new HttpInterceptorsProvider(retrofitFactory, contextProvider, generationFirstProvider, httpDependency3, httpDependency0, httpDependency6, clientProvider);
        // Local, because apiClientProvider is its only consumer.
        Provider httpDependency1 = Providers.memoize(new HttpDependencyProvider(retrofitFactory, contextProvider, 1));
        apiClientProvider = Providers.memoize(new MultiPresenterProvider(retrofitFactory, httpDependency4, httpInterceptors, httpDependency1, contextProvider, 9));
        converterProvider = Providers.memoize(new ConverterProvider(retrofitFactory, httpDependency5));
        callerProvider0 = new CallerProvider(retrofitFactory, 0);
        // httpDependency2 is the fifth argument of each API provider.
        httpDependency2 = Providers.memoize(new HttpDependencyProvider(retrofitFactory, contextProvider, 2));
        // Each of the seven API providers takes the same five inputs in the same order: the
        // retrofit module, apiClientProvider, converterProvider, callerProvider0 and
        // httpDependency2; only the class differs.
        advertsApiProvider = Providers.memoize(new AdvertsApiProvider(retrofitFactory, apiClientProvider, converterProvider, callerProvider0, httpDependency2));
        callerProvider1 = Providers.memoize(new CallerProvider(retrofitFactory, 1));
        // An app.reviews.ModuleProvider, not the package's own ModuleProvider; it feeds
        // componentFactory6, compositeFactory5, compositeFactory2, compositeFactory3,
        // providerAdapter1, combined5, combined6 and the DependencyFactory providers of modes 3,
        // 4, 5 and 6, and is exposed as dictionariesRepositoryProvider.
        compositeFactory6 = Providers.memoize(new app.reviews.ModuleProvider(advertsApiProvider, callerProvider1, secondaryKeyProvider, 6));
        componentFactory6 = Providers.memoize(new ComponentFactory(compositeFactory6, 6));
        itemListProvider = Providers.memoize(StorageAdapters.ITEM_LIST_FACTORY);
        // dependencyFactory9 is built first because dependencyFactory7 takes it as its third
        // input.
        dependencyFactory9 = Providers.memoize(new DependencyFactory(selectorProvider, advertsApiProvider, callerProvider1, itemListProvider, 9));
        dependencyFactory7 = Providers.memoize(new DependencyFactory(selectorProvider, componentFactory6, dependencyFactory9, itemListProvider, 7));
        combined25 = b_2.l(dependencyFactory7, selectorProvider, 25);
        // The ComponentFactory providers of modes 14, 13, 15, 1 and 0 take only contextProvider,
        // as do modes 8 to 12 further on, while modes 2 to 7 each take another product instead.
        componentFactory14 = Providers.memoize(new ComponentFactory(contextProvider, 14));
        componentFactory13 = Providers.memoize(new ComponentFactory(contextProvider, 13));
        componentFactory15 = Providers.memoize(new ComponentFactory(contextProvider, 15));
        componentFactory1 = Providers.memoize(new ComponentFactory(contextProvider, 1));
        // The two push DependencyFactory providers share their first three inputs and differ in
        // mode and ComponentFactory: mode 1 gets componentFactory1 and becomes
        // alternatePushDependenciesProvider, mode 0 gets componentFactory0 and becomes
        // pushDependenciesProvider.
        dependencyFactory1 = Providers.memoize(new DependencyFactory(httpDependency5, contextProvider, selectorProvider, componentFactory1, 1));
        componentFactory0 = Providers.memoize(new ComponentFactory(contextProvider, 0));
        dependencyFactory0 = Providers.memoize(new DependencyFactory(httpDependency5, contextProvider, selectorProvider, componentFactory0, 0));
        optionsStoreProvider = Providers.memoize(StorageAdapters.OPTIONS_STORE_FACTORY);
        // Mode 5 needs both advertsApiProvider and compositeFactory6, so it comes after both; it
        // is advertsRepositoryProvider and the input of componentFactory2, which is
        // optionsProvider.
        compositeFactory5 = Providers.memoize(new app.reviews.ModuleProvider(advertsApiProvider, compositeFactory6, callerProvider1, 5));
        // Stays unwrapped and is read only by componentFactory5, which is exposed as both
        // imagesInteractorProvider and carInfoRepositoryProvider.
        providerAdapter26 = new ProviderAdapter(contextProvider, apiClientProvider, 26);
        componentFactory5 = Providers.memoize(new ComponentFactory(providerAdapter26, 5));
        // advertsApiProvider paired with callerProvider1 goes to b_2.l with modes 14, 18, 16, 13,
        // 24, 12, 20 and 21, so the mode alone tells these results apart. combined14 feeds
        // dependencyFactory4, componentFactory4, componentFactory3 and combined7 and is
        // advertsCountsRepositoryProvider.
        combined14 = b_2.l(advertsApiProvider, callerProvider1, 14);
        kindFiveProvider = Providers.memoize(UserFilterResolver.KIND_FIVE);
        dependencyFactory4 = Providers.memoize(new DependencyFactory(combined14, compositeFactory6, selectorProvider, kindFiveProvider, 4));
        codeFourteenProvider = Providers.memoize(ErrorCodes.codeFourteen);
        // Local, because providerAdapter1 is its only consumer.
        Provider combined18 = b_2.l(advertsApiProvider, callerProvider1, 18);
        providerAdapter1 = Providers.memoize(new ProviderAdapter(compositeFactory6, combined18, 1));
        // The location pickers' region loader.
        locationInteractorProvider = providerAdapter1;
        // The review API provider gets no field, and combined15 is its only holder. The
        // comments API inside combined3 and ComponentFactory 11 inside combined8 are held the
        // same way. combined15 is the app review repository and combined3 the comments context:
        // each b_2 mode is built from the API its product calls.
        combined15 = b_2.l(Providers.memoize(new ReviewApiProvider(retrofitFactory, apiClientProvider, converterProvider, callerProvider0, httpDependency2)), callerProvider1, 15);
        // Stays an unwrapped CallerProvider and is an input of no provider built here; it is read
        // only through callerProvider and schedulersProviderFactory.
        callerProvider2 = new CallerProvider(retrofitFactory, 2);
        combined16 = b_2.l(advertsApiProvider, callerProvider1, 16);
        // combined9, combined10 and combined11 come from the same contextProvider and
        // selectorProvider pair with modes 9, 10 and 11. combined9 feeds serviceFactoryProvider,
        // dependencyFactory2 and repositoryFactoryProvider, and is exposed as advertsListProvider
        // and favoritesRepositoryProvider.
        combined9 = b_2.l(contextProvider, selectorProvider, 9);
        componentFactory8 = Providers.memoize(new ComponentFactory(contextProvider, 8));
        // This MultiPresenterProvider call takes five providers and no trailing int, unlike the one that
        // builds apiClientProvider.
        serviceFactoryProvider = Providers.memoize(new MultiPresenterProvider(selectorProvider, combined16, componentFactory14, combined9, componentFactory8));
        // combined13 feeds dependencyFactory2 and repositoryFactoryProvider.
        combined13 = b_2.l(advertsApiProvider, callerProvider1, 13);
        // Read as both conversationsProvider and reviewsStorageProvider, so those two names share
        // one provider.
        dependencyFactory2 = Providers.memoize(new DependencyFactory(combined13, selectorProvider, combined9, componentFactory8, 2));
        reviewOptionsStoreProvider = Providers.memoize(StorageAdapters.REVIEW_OPTIONS_STORE_FACTORY);
        // combined24 feeds compositeFactory2, combined8, dependencyFactory3, combined2 and
        // componentFactory7.
        combined24 = b_2.l(advertsApiProvider, callerProvider1, 24);
        combined10 = b_2.l(contextProvider, selectorProvider, 10);
        // Exposed twice, as reviewListingStorageProvider and cityProvider.
        compositeFactory2 = Providers.memoize(new app.reviews.ModuleProvider(combined24, compositeFactory6, combined10, 2));
        combined8 = b_2.l(combined24, Providers.memoize(new ComponentFactory(contextProvider, 11)), 8);
        codeSixteenProvider = Providers.memoize(ErrorCodes.codeSixteen);
        storageEntryProvider = Providers.memoize(StorageAdapters.STORAGE_ENTRY_FACTORY);
        combined12 = b_2.l(advertsApiProvider, callerProvider1, 12);
        defaultValueProvider = Providers.memoize(Constants.defaultValue);
        // Local, because compositeFactory0 is its only consumer.
        Provider componentFactory9 = Providers.memoize(new ComponentFactory(contextProvider, 9));
        compositeFactory0 = Providers.memoize(new app.reviews.ModuleProvider(combined12, defaultValueProvider, componentFactory9, 0));
        // Its one consumer is the b_2.l call of mode 1 behind advertFactoryProvider.
        notificationsApiProvider = Providers.memoize(new NotificationsApiProvider(retrofitFactory, apiClientProvider, converterProvider, callerProvider0, httpDependency2));
        codeFifteenProvider = Providers.memoize(ErrorCodes.codeFifteen);
        generationDefaultsProvider = Providers.memoize(GenerationDefaults.DEFAULT_INSTANCE);
        // Read as countersInteractorProvider and generationOptionsRepositoryProvider.
        componentFactory4 = Providers.memoize(new ComponentFactory(combined14, 4));
        defaultsProvider = Providers.memoize(Defaults.INSTANCE);
        // The subscriptions API: combined22 is its repository and combined23 its API holder.
        reviewApiProvider = Providers.memoize(new SubscriptionsApiProvider(retrofitFactory, apiClientProvider, converterProvider, callerProvider0, httpDependency2));
        // combined23 feeds compositeFactory1, which is subscriptionsRepositoryProvider, and
        // combined4, which is subscriptionsStorageProvider; in combined4 it is the second input,
        // after selectorProvider.
        combined23 = b_2.l(reviewApiProvider, callerProvider1, 23);
        kindSixProvider = Providers.memoize(UserFilterResolver.KIND_SIX);
        compositeFactory1 = Providers.memoize(new app.reviews.ModuleProvider(combined23, selectorProvider, kindSixProvider, 1));
        combined4 = b_2.l(selectorProvider, combined23, 4);
        // Exposed as subscriptionsInteractorProvider and routerFactoryProvider and passed to no
        // provider.
        primaryKeyProvider = Providers.memoize(DefaultKeys.primary);
        Provider combined20 = b_2.l(advertsApiProvider, callerProvider1, 20);
        // DependencyFactory modes 5, 3 and 6 all end with combined10 and compositeFactory6; modes
        // 5 and 6 start with their own local b_2 result and then selectorProvider, while mode 3
        // starts with selectorProvider and then combined24. They become
        // reviewCommentsRepositoryProvider, reviewDetailsRepositoryProvider and
        // reviewsRepositoryProvider.
        dependencyFactory5 = Providers.memoize(new DependencyFactory(combined20, selectorProvider, combined10, compositeFactory6, 5));
        dependencyFactory3 = Providers.memoize(new DependencyFactory(selectorProvider, combined24, combined10, compositeFactory6, 3));
        combined2 = b_2.l(combined24, selectorProvider, 2);
        Provider combined21 = b_2.l(advertsApiProvider, callerProvider1, 21);
        dependencyFactory6 = Providers.memoize(new DependencyFactory(combined21, selectorProvider, combined10, compositeFactory6, 6));
        // There are two nested b_2.l calls here. The inner one takes the comments API with
        // callerProvider1 and 17. The outer one takes that result with selectorProvider and 3.
        combined3 = b_2.l(b_2.l(Providers.memoize(new CommentsApiProvider(retrofitFactory,
                apiClientProvider, converterProvider, callerProvider0, httpDependency2)), callerProvider1, 17), selectorProvider, 3);
        componentFactory10 = Providers.memoize(new ComponentFactory(contextProvider, 10));
        // The upload API feeds combined19 and the photo upload repository (dependencyFactory8).
        Provider uploadApiProvider = Providers.memoize(new UploadApiProvider(retrofitFactory, apiClientProvider, converterProvider, callerProvider0, httpDependency2));
        combined19 = b_2.l(uploadApiProvider, callerProvider1,
                19);
        componentFactory2 = Providers.memoize(new ComponentFactory(compositeFactory5, 2));
        componentFactory3 = Providers.memoize(new ComponentFactory(combined14, 3));
        combined7 = b_2.l(combined14, selectorProvider, 7);
        combined22 = b_2.l(reviewApiProvider, callerProvider1, 22);
        combined11 = b_2.l(contextProvider, selectorProvider, 11);
        // compositeFactory4 is exposed as advertStatusRepositoryProvider and
        // typedValueLookupProvider; combined11 also feeds repositoryFactoryProvider and is exposed
        // as advertPromotionRepositoryProvider.
        compositeFactory4 = Providers.memoize(new app.reviews.ModuleProvider(combined22, selectorProvider, combined11, 4));
        // ScreenPresenterFactory from app.presenters.factory, written out in full, takes six
        // providers and no mode; it is read as userAdvertsRepositoryProvider and
        // userLookupProvider.
        repositoryFactoryProvider = Providers.memoize(new app.presenters.factory.ScreenPresenterFactory(combined13, selectorProvider, combined11, combined9, componentFactory8, componentFactory10));
        componentFactory12 = Providers.memoize(new ComponentFactory(contextProvider, 12));
        compositeFactory3 = Providers.memoize(new app.reviews.ModuleProvider(compositeFactory6, secondaryKeyProvider, componentFactory12, 3));
        urlApiProvider = Providers.memoize(new UrlApiProvider(retrofitFactory, apiClientProvider, converterProvider, callerProvider0, httpDependency2));
        // Mode 0 takes contextProvider, so it must follow it; dependencyFactory8 is its only
        // consumer.
        selectorContextProvider = Providers.memoize(new ContentResolverProvider(dictionarySelector, contextProvider, 0));
        // dependencyFactory8 is the one DependencyFactory without selectorProvider; it is exposed
        // as photosInteractorProvider.
        dependencyFactory8 = Providers.memoize(new DependencyFactory(contextProvider, uploadApiProvider, callerProvider1, selectorContextProvider, 8));
        kindSevenProvider = Providers.memoize(UserFilterResolver.KIND_SEVEN);
        // combined6 and combined5 take the same compositeFactory6 and kindSevenProvider and differ
        // only in mode; they are equipmentFilterProvider and equipmentsProvider.
        combined6 = b_2.l(compositeFactory6, kindSevenProvider, 6);
        combined5 = b_2.l(compositeFactory6, kindSevenProvider, 5);
        componentFactory7 = Providers.memoize(new ComponentFactory(combined24, 7));
        // combined0 is reviewTypesRepositoryProvider and, with imageUploaderProvider, one of the
        // two holders of componentFactory13.
        combined0 = b_2.l(componentFactory13, contextProvider, 0);
        // The bindings the screens' injectors read under their own names, each the provider above
        // that builds the type they cast it to.
        dictionariesRepositoryProvider = compositeFactory6;
        advertsRepositoryProvider = compositeFactory5;
        premiumRepositoryProvider = compositeFactory0;
        reviewListingStorageProvider = compositeFactory2;
        cityProvider = compositeFactory2;
        advertStatusRepositoryProvider = compositeFactory4;
        pushDependenciesProvider = dependencyFactory0;
        alternatePushDependenciesProvider = dependencyFactory1;
        conversationsProvider = dependencyFactory2;
        reviewsStorageProvider = dependencyFactory2;
        reviewDetailsRepositoryProvider = dependencyFactory3;
        modificationInteractorProvider = dependencyFactory4;
        reviewCommentsRepositoryProvider = dependencyFactory5;
        reviewsRepositoryProvider = dependencyFactory6;
        advertsInteractorProvider = dependencyFactory7;
        countersInteractorProvider = componentFactory4;
        imagesInteractorProvider = componentFactory5;
        carInfoRepositoryProvider = componentFactory5;
        modelInteractorProvider = componentFactory6;
        reviewPublicationRepositoryProvider = componentFactory7;
        bannerRepositoryProvider = componentFactory10;
        // componentFactory15 is read under both photoStorageProvider and
        // creatingReviewStorageProvider.
        imageUploaderProvider = componentFactory13;
        photoStorageProvider = componentFactory15;
        creatingReviewStorageProvider = componentFactory15;
        advertsListProvider = combined9;
        favoritesRepositoryProvider = combined9;
        advertPromotionRepositoryProvider = combined11;
        advertsCountsRepositoryProvider = combined14;
        messagesProvider = serviceFactoryProvider;
        userAdvertsRepositoryProvider = repositoryFactoryProvider;
        callerProvider = callerProvider2;
        apiProvider = callerProvider1;
        errorTransformerProvider = callerProvider1;
        databaseProvider = itemListProvider;
        reviewValidatorProvider = secondaryKeyProvider;
        notificationSettingsRepositoryProvider = contextProvider;
        schedulersProviderFactory = callerProvider2;
        reviewsFilterRepositoryProvider = compositeFactory3;
        countersStorageProvider = componentFactory14;
        // reviewOptionsStoreProvider is read as both loadLocationProvider and
        // reviewsOptionsStorageProvider.
        loadLocationProvider = reviewOptionsStoreProvider;
        subscriptionsRepositoryProvider = compositeFactory1;
        advertsOptionsStorageProvider = optionsStoreProvider;
        reviewsOptionsStorageProvider = reviewOptionsStoreProvider;
        advertStateStorageProvider = storageEntryProvider;
        // The three ErrorCodes providers are exposed under four names: codeFourteen as
        // chosenEquipmentStorageProvider, codeFifteen as equipmentInteractorProvider, and
        // codeSixteen as both routerProvider and reviewStatsRepositoryProvider.
        chosenEquipmentStorageProvider = codeFourteenProvider;
        equipmentInteractorProvider = codeFifteenProvider;
        routerProvider = codeSixteenProvider;
        reviewStatsRepositoryProvider = codeSixteenProvider;
        subscriptionsInteractorProvider = primaryKeyProvider;
        // generationDefaultsProvider is read both as generationsRepositoryProvider and as
        // carsInteractorProvider.
        generationsRepositoryProvider = generationDefaultsProvider;
        // combined15 is both advertServiceProvider and reviewRepositoryProvider.
        advertServiceProvider = combined15;
        reviewRepositoryProvider = combined15;
        // dependencyFactory7 is reachable under three names: advertsInteractorProvider,
        // advertDaoProvider and favoriteSearchesRepositoryProvider.
        advertDaoProvider = dependencyFactory7;
        favoriteSearchesRepositoryProvider = dependencyFactory7;
        // componentFactory6 is both modelInteractorProvider and carGenerationsProvider.
        carGenerationsProvider = componentFactory6;
        carsInteractorProvider = generationDefaultsProvider;
        // The car selection the creation and review pickers share; the opened advert's cache is the one the paid features screen reads.
        carModelsInteractorProvider = Providers.memoize(ErrorCodes.codeTwelve);
        // Assigned from carModelsInteractorProvider, so both names are the one
        // ErrorCodes.codeTwelve provider, which no other provider takes as an input.
        manufacturersRepositoryProvider = carModelsInteractorProvider;
        routerFactoryProvider = primaryKeyProvider;
        reviewTypesRepositoryProvider = combined0;
        // combined3 is both commentsRepositoryProvider and reviewReportRepositoryProvider.
        commentsRepositoryProvider = combined3;
        reviewReportRepositoryProvider = combined3;
        photosInteractorProvider = dependencyFactory8;
        equipmentsProvider = combined5;
        equipmentFilterProvider = combined6;
        generationOptionsRepositoryProvider = componentFactory4;
        reviewDraftStorageProvider = combined2;
        // combined8 is both reviewsDictionaryProvider and loginProvider.
        reviewsDictionaryProvider = combined8;
        loginProvider = combined8;
        subscriptionsStorageProvider = combined4;
        userReviewsRepositoryProvider = combined10;
        // The advert screen's notifications API holder.
        advertFactoryProvider = b_2.l(notificationsApiProvider, callerProvider1, 1);
        optionsProvider = componentFactory2;
        categoryProvider = componentFactory3;
        detailsProvider = combined7;
        // These last three names reuse providers already exposed: compositeFactory0 as
        // premiumRepositoryProvider, compositeFactory4 as advertStatusRepositoryProvider and
        // repositoryFactoryProvider as userAdvertsRepositoryProvider.
        advertInteractorProvider = compositeFactory0;
        typedValueLookupProvider = compositeFactory4;
        userLookupProvider = repositoryFactoryProvider;
    }
}
