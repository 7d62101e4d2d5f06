/*
 * Injects fields into thirty activity and fragment types, choosing the work by an integer index
 * that is fixed when the object is built. Every constructor either forwards to another one with
 * this(...) or sets index, appComponent, module and delegate itself. Cases that fill fields only
 * from appComponent's providers, or with presenters built on the spot, run with delegate = this.
 * Cases that store a Lazies wrapper get a dedicated presenter provider or factory as delegate.
 * Because inject casts delegate to Provider in those cases, the index and the delegate set by a
 * constructor must always be chosen together.
 */
package app.di;

import app.advert.presenter.AdvertPresenterFactory;
import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.advert.activity.AdvertCreationActivity;
import by.dorrinix.ab.activity.advert.AdvertActivity;
import by.dorrinix.ab.activity.adverts.AdvertsActivity;
import by.dorrinix.ab.activity.comments_list.CommentsListActivity;
import by.dorrinix.ab.activity.create_review.CreateReviewActivity;
import by.dorrinix.ab.activity.creation_car_model.AdvertCreationCarModelActivity;
import by.dorrinix.ab.activity.equipment_multiple.EquipmentMultipleChoiceActivity;
import by.dorrinix.ab.activity.generation.GenerationIntents;
import by.dorrinix.ab.activity.location_site.CarLocationActivity;
import by.dorrinix.ab.activity.location_site.CarLocationPresenter;
import by.dorrinix.ab.activity.notification_settings.DictionarySelector;
import by.dorrinix.ab.activity.notifications.CommentItemMapper;
import by.dorrinix.ab.fragment.AdvertCreationCarColorFragment;
import by.dorrinix.ab.fragment.AdvertsOptionsNavigationFragment;
import by.dorrinix.ab.fragment.AdvertsOrderFragment;
import by.dorrinix.ab.fragment.BookmarkAdvertsOrderFragment;
import by.dorrinix.ab.fragment.FragmentPresenterSetters;
import by.dorrinix.ab.fragment.car.AdvertCreationCarFragment;
import by.dorrinix.ab.fragment.car_location.AdvertOptionCarLocationFragment;
import by.dorrinix.ab.fragment.car_location.AdvertOptionCarLocationPresenter;
import by.dorrinix.ab.fragment.creation_manufacturer_car.AdvertCreationCarManufacturerFragment;
import by.dorrinix.adverts.fragment.creation_photo.CreationPhotosFragment;
import by.dorrinix.adverts.fragment.equipment.AdvertCreationEquipmentsFragment;
import by.dorrinix.ab.fragment.equipment_choice.EquipmentChoiceFragment;
import by.dorrinix.ab.fragment.equipment_filter.AdvertsOptionsEquipmentFragment;
import by.dorrinix.adverts.fragment.option_car.AdvertsOptionCarFragment;
import by.dorrinix.adverts.fragment.option_car.AdvertsOptionCarModelsFragment;
import by.dorrinix.ab.fragment.option_manufacturer_car.AdvertsOptionCarManufacturerFragment;
import by.dorrinix.adverts.fragment.price_option.AdvertsOptionPriceFragment;
import by.dorrinix.adverts.fragment.range_option.AdvertsOptionRangeFragment;
import by.dorrinix.ab.fragment.seller.AdvertCreationSellerFragment;
import by.dorrinix.ab.presenter.AdvertCreationCarColorPresenter;
import by.dorrinix.ab.presenter.AdvertsOptionsNavigationPresenter;
import by.dorrinix.ab.presenter.AdvertsOrderPresenter;
import by.dorrinix.ab.presenter.BookmarkAdvertsOrderPresenter;
import by.dorrinix.ab.storage.OptionsStore;
import by.dorrinix.ab.storage.PhotoStorage;
import by.dorrinix.ab.storage.StorageEntry;
import app.adverts.data.AdvertsComponents;
import app.adverts.data.AdvertsOptionsCountsRepository;
import app.adverts.data.CallerProvider;
import app.adverts.data.DictionariesRepository;
import app.tempstore.MapHolder;
import app.presenters.factory.AdvertCreationSellerPresenterProvider;
import app.presenters.factory.AdvertsActivityPresenterProvider;
import app.presenters.factory.MultiPresenterFactory;
import app.presenters.factory.MultiPresenterProvider;
import app.presenters.factory.OptionPresenterProvider;
import app.presenters.factory.PresenterFactory;
import app.presenters.factory.ScreenPresenterFactory;
import inject.Injector;
import app.reviews.AdvertsDependencies;
import app.reviews.AdvertsSource;
import app.reviews.PhotosDownloaderHolder;
import app.reviews.RegionDetailsLoader;
import lazy.Lazies;
import debug.DebugMenuInjector;
import advert.mapping.AdvertCreationPresenter;
import advert.mapping.AdvertStateHolder;
import advert.mapping.AdvertsLoader;
import advert.mapping.OptionsListPresenter;
import advert.mapping.OptionsInteractor;
import advert.mapping.OptionsViewPresenter;
import javax.inject.Provider;
import adverts.AdvertDescriptionFragment;
import adverts.AdvertsCounterFragment;
import adverts.LocationOptionFragment;
import adverts.OptionValuesFragment;
import adverts.OptionsListFragment;

/**
 * One instance serves one screen type: the one its index selects. Passing any other object to
 * inject throws ClassCastException at the cast at the top of the matching case.
 */
public final class SwitchingProvider implements Injector {
  /**
   * The unchecked warning comes from the raw (Provider) casts handed to Lazies.of in the lazy
   * cases.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final void inject(Object instance) {
    // There is no bounds check. Any index outside 0 to 28 falls to default, which expects an
    // EquipmentMultipleChoiceActivity. Only the EquipmentMultipleChoiceMarker constructor sets 29.
    switch (index) {
      case 0:
      // Index 0 comes from the AdvertActivityMarker constructor, which the GenerationIntents-only
      // constructor also reaches, so delegate is an AdvertPresenterFactory.
      AdvertActivity instance2 = (AdvertActivity) instance;
      // Each field here calls get() on its provider at injection time. Whether two get() calls
      // return one shared object depends on that provider's scope, not on this code.
      instance2.debugMenuInjector = (DebugMenuInjector) appComponent.debugMenuInjectorProvider.get();
      // router receives what Lazies.of builds from delegate, while the other two fields come
      // straight from appComponent providers.
      instance2.router = Lazies.of((Provider) delegate);
      instance2.accountModel = (AccountModel) appComponent.accountModelProvider.get();
      return;
      case 1:
      // Index 1 comes from the CommentItemMapper-only constructor through the shared constructor,
      // so delegate is this and this case never casts it.
      AdvertCreationActivity instance3 = (AdvertCreationActivity) instance;
      instance3.debugMenuInjector = (DebugMenuInjector) appComponent.debugMenuInjectorProvider.get();
      // storage and the presenter's second argument come from two separate get() calls on
      // advertStateStorageProvider.
      instance3.storage = (StorageEntry) appComponent.advertStateStorageProvider.get();
      // Ten arguments are passed by position, so their order must match AdvertCreationPresenter's
      // constructor. CallerProvider.createDefault is given appComponent.module, not this object's
      // module field.
      instance3.presenter = new AdvertCreationPresenter(((AdvertsComponents) appComponent.advertsRepositoryProvider.get()), ((StorageEntry) appComponent.advertStateStorageProvider.get()), ((DictionariesRepository) appComponent.dictionariesRepositoryProvider.get()), ((PhotosDownloaderHolder) appComponent.imagesInteractorProvider.get()), ((AdvertsDependencies) appComponent.modificationInteractorProvider.get()), ((MapHolder) appComponent.chosenEquipmentStorageProvider.get()), CallerProvider.createDefault(appComponent.module), ((RegionDetailsLoader) appComponent.locationInteractorProvider.get()), ((AccountModel) appComponent.accountModelProvider.get()), ((PhotoStorage) appComponent.photoStorageProvider.get()));
      // accountModelProvider is queried twice in this case: once for the presenter and once for
      // this field.
      instance3.accountModel = (AccountModel) appComponent.accountModelProvider.get();
      return;
      case 2:
      // A static setter replaces a field write here, and a new presenter is built on every inject
      // call. Index 2 comes from the GenerationIntents plus int constructor.
      FragmentPresenterSetters.setCarColorPresenter(((AdvertCreationCarColorFragment) instance), new AdvertCreationCarColorPresenter(((DictionariesRepository) appComponent.dictionariesRepositoryProvider.get()), CallerProvider.createDefault(appComponent.module)));
      return;
      // Index 3 comes from the AdvertCreationCarMarker constructor, so the lazy wraps a
      // ScreenPresenterFactory.
      case 3:
      ((AdvertCreationCarFragment) instance).presenterLazy = Lazies.of((Provider) delegate);
      return;
      // Index 4 comes from the DictionarySelector-only constructor through the
      // AdvertCreationCarManufacturerMarker constructor. delegate is a PresenterFactory with
      // trailing 0.
      case 4:
      ((AdvertCreationCarManufacturerFragment) instance).presenterLazy = Lazies.of((Provider) delegate);
      return;
      case 5:
      // Index 5 comes from the CommentItemMapper plus int constructor. delegate is a
      // PresenterFactory with trailing 1, and modelHelper is the field that takes the lazy.
      AdvertCreationCarModelActivity carModelActivity = (AdvertCreationCarModelActivity) instance;
      carModelActivity.debugMenuInjector = (DebugMenuInjector) appComponent.debugMenuInjectorProvider.get();
      carModelActivity.modelHelper = Lazies.of((Provider) delegate);
      return;
      // Index 6 comes from the DictionarySelector plus int constructor. AdvertStateHolder wraps a
      // single get() from advertStateStorageProvider.
      case 6:
      ((AdvertDescriptionFragment) instance).presenter = new AdvertStateHolder((StorageEntry) appComponent.advertStateStorageProvider.get());
      return;
      // Index 7 comes from the CommentItemMapper plus Object constructor. delegate is a
      // MultiPresenterProvider with trailing 0.
      case 7:
      ((AdvertCreationEquipmentsFragment) instance).chooser = Lazies.of((Provider) delegate);
      return;
      // Index 8 comes from the GenerationIntents plus b_2 constructor. presenterFactory wraps an
      // AdvertCreationSellerPresenterProvider.
      case 8:
      ((AdvertCreationSellerFragment) instance).presenterFactory = Lazies.of((Provider) delegate);
      return;
      // Index 9 comes from the DictionarySelector plus Object constructor. The presenter is built
      // directly from four arguments, so delegate stays this.
      case 9:
      ((AdvertOptionCarLocationFragment) instance).presenter = new AdvertOptionCarLocationPresenter(((OptionsStore) appComponent.advertsOptionsStorageProvider.get()), ((RegionDetailsLoader) appComponent.locationInteractorProvider.get()), ((AdvertsSource) appComponent.countersInteractorProvider.get()), CallerProvider.createDefault(appComponent.module));
      return;
      case 10:
      // Index 10 comes from the CommentItemMapper plus b_2 constructor. delegate is an
      // AdvertsActivityPresenterProvider, and stateHolder receives the lazy.
      AdvertsActivity instance7 = (AdvertsActivity) instance;
      instance7.debugMenuInjector = (DebugMenuInjector) appComponent.debugMenuInjectorProvider.get();
      instance7.stateHolder = Lazies.of((Provider) delegate);
      instance7.accountModel = (AccountModel) appComponent.accountModelProvider.get();
      return;
      case 11:
      ((AdvertsCounterFragment) instance).presenter = new AdvertsLoader(((AdvertsComponents) appComponent.advertsRepositoryProvider.get()), ((OptionsStore) appComponent.advertsOptionsStorageProvider.get()), CallerProvider.createDefault(appComponent.module));
      return;
      case 12:
      // Index 12 comes from the AdvertsOptionCarKey constructor. delegate is an
      // OptionPresenterProvider with trailing 0.
      AdvertsOptionCarFragment instance10 = (AdvertsOptionCarFragment) instance;
      instance10.presenterLazy = Lazies.of((Provider) delegate);
      return;
      case 13:
      // Index 13 comes from the DictionarySelector plus b_2 constructor. delegate is a
      // MultiPresenterProvider with trailing 1.
      AdvertsOptionCarManufacturerFragment instance11 = (AdvertsOptionCarManufacturerFragment) instance;
      instance11.helper = Lazies.of((Provider) delegate);
      return;
      case 14:
      // Index 14 comes from the AdvertsOptionCarModelsKey constructor. delegate is a
      // MultiPresenterProvider with trailing 2.
      AdvertsOptionCarModelsFragment instance12 = (AdvertsOptionCarModelsFragment) instance;
      instance12.helper = Lazies.of((Provider) delegate);
      return;
      case 15:
      ((OptionValuesFragment) instance).presenter = new OptionsInteractor(((AdvertsOptionsCountsRepository) appComponent.advertsCountsRepositoryProvider.get()), ((OptionsStore) appComponent.advertsOptionsStorageProvider.get()), ((DictionariesRepository) appComponent.dictionariesRepositoryProvider.get()), CallerProvider.createDefault(appComponent.module));
      return;
      case 16:
      ((LocationOptionFragment) instance).presenter = new OptionsViewPresenter((OptionsStore) appComponent.advertsOptionsStorageProvider.get());
      return;
      case 17:
      ((AdvertsOptionPriceFragment) instance).presenterLazy = Lazies.of((Provider) delegate);
      return;
      case 18:
      ((AdvertsOptionRangeFragment) instance).presenterLazy = Lazies.of((Provider) delegate);
      return;
      case 19:
      ((AdvertsOptionsEquipmentFragment) instance).presenterLazy = Lazies.of((Provider) delegate);
      return;
      case 20:
      ((OptionsListFragment) instance).presenter = new OptionsListPresenter(((OptionsStore) appComponent.advertsOptionsStorageProvider.get()), ((DictionariesRepository) appComponent.dictionariesRepositoryProvider.get()), CallerProvider.createDefault(appComponent.module));
      return;
      case 21:
      // Index 21 comes from the AdvertsOptionsNavigationKey constructor. Like case 2, it injects
      // through a static setter.
      FragmentPresenterSetters.setOptionsNavigationPresenter(((AdvertsOptionsNavigationFragment) instance), new AdvertsOptionsNavigationPresenter((OptionsStore) appComponent.advertsOptionsStorageProvider.get()));
      return;
      case 22:
      // Index 22 comes from the AdvertsOrderKey constructor. It uses a static setter with a
      // presenter over the options store.
      FragmentPresenterSetters.setAdvertsOrderPresenter(((AdvertsOrderFragment) instance), new AdvertsOrderPresenter((OptionsStore) appComponent.advertsOptionsStorageProvider.get()));
      return;
      case 23:
      // Index 23 comes from the BookmarkAdvertsOrderKey constructor. Its presenter is built with
      // no arguments.
      FragmentPresenterSetters.setBookmarkAdvertsOrderPresenter(((BookmarkAdvertsOrderFragment) instance), new BookmarkAdvertsOrderPresenter());
      return;
      case 24:
      // Index 24 comes from the CarLocationKey constructor. The presenter is built directly, so
      // delegate stays this.
      CarLocationActivity carLocationActivity = (CarLocationActivity) instance;
      carLocationActivity.debugMenuInjector = (DebugMenuInjector) appComponent.debugMenuInjectorProvider.get();
      carLocationActivity.presenter = new CarLocationPresenter(((RegionDetailsLoader) appComponent.locationInteractorProvider.get()), CallerProvider.createDefault(appComponent.module));
      return;
      case 25:
      // Index 25 comes from the CommentsListKey constructor. delegate is a PresenterFactory with
      // trailing 2, wrapped for router.
      CommentsListActivity commentsListActivity = (CommentsListActivity) instance;
      commentsListActivity.debugMenuInjector = (DebugMenuInjector) appComponent.debugMenuInjectorProvider.get();
      commentsListActivity.router = Lazies.of((Provider) delegate);
      commentsListActivity.accountModel = (AccountModel) appComponent.accountModelProvider.get();
      return;
      case 26:
      // Index 26 comes from the CreateReviewKey constructor. delegate is an
      // OptionPresenterProvider with trailing 3.
      CreateReviewActivity instance14 = (CreateReviewActivity) instance;
      instance14.debugMenuInjector = (DebugMenuInjector) appComponent.debugMenuInjectorProvider.get();
      instance14.reviewNavigator = Lazies.of((Provider) delegate);
      return;
      case 27:
      // Index 27 comes from the CreationPhotosKey constructor. delegate is a
      // MultiPresenterProvider with trailing 4, wrapped for analytics.
      CreationPhotosFragment instance15 = (CreationPhotosFragment) instance;
      instance15.analytics = Lazies.of((Provider) delegate);
      instance15.accountModel = (AccountModel) appComponent.accountModelProvider.get();
      // accountModel and accountModule are filled by two separate get() calls on the same
      // provider.
      instance15.accountModule = (AccountModel) appComponent.accountModelProvider.get();
      // photoStore receives a new default caller built from appComponent.module.
      instance15.photoStore = CallerProvider.createDefault(appComponent.module);
      return;
      case 28:
      ((EquipmentChoiceFragment) instance).presenterLazy = Lazies.of((Provider) delegate);
      return;
      default:
      // Index 29 lands here, as does any other unlisted value. delegate is the
      // MultiPresenterFactory from the EquipmentMultipleChoiceMarker constructor.
      EquipmentMultipleChoiceActivity instance16 = (EquipmentMultipleChoiceActivity) instance;
      instance16.debugMenuInjector = (DebugMenuInjector) appComponent.debugMenuInjectorProvider.get();
      instance16.navigator = Lazies.of((Provider) delegate);
      return;
    }
  }

  /**
   * Forwards to the AdvertActivityMarker constructor, which sets index 0. The typed null only
   * selects that overload, and no marker constructor reads its marker.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, GenerationIntents intents) {
    this(appComponent, intents, (AdvertActivityMarker) null);
  }

  /**
   * The int argument is ignored. This constructor always ends with index 2 and delegate = this.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, GenerationIntents intents, int marker) {
    this(appComponent, (Object) intents, 2);
  }

  /**
   * The Object argument is ignored. It forwards to the AdvertCreationCarMarker constructor, giving
   * index 3.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, GenerationIntents intents, Object marker) {
    this(appComponent, intents, (AdvertCreationCarMarker) null);
  }

  /**
   * Forwards to the AdvertCreationSellerMarker constructor, giving index 8.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, GenerationIntents intents,
      b_2 marker) {
    this(appComponent, intents, (AdvertCreationSellerMarker) null);
  }

  /**
   * The key is not read. It forwards to the AdvertsOptionCarMarker constructor, giving index 12.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, GenerationIntents intents, AdvertsOptionCarKey key) {
    this(appComponent, intents, (AdvertsOptionCarMarker) null);
  }

  /**
   * Forwards to the EquipmentMultipleChoiceMarker constructor, giving index 29, which inject
   * handles in default.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, GenerationIntents intents, EquipmentMultipleChoiceKey key) {
    this(appComponent, intents, (EquipmentMultipleChoiceMarker) null);
  }

  /**
   * Uses the shared constructor with index 11, so delegate is this.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, GenerationIntents intents, AdvertsCounterKey key) {
    this(appComponent, (Object) intents, 11);
  }

  /**
   * Uses the shared constructor with index 20.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, GenerationIntents intents, DictionaryOptionKey key) {
    this(appComponent, (Object) intents, 20);
  }

  /**
   * Uses the shared constructor with index 23.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, GenerationIntents intents, BookmarkAdvertsOrderKey key) {
    this(appComponent, (Object) intents, 23);
  }

  /**
   * Forwards to the CreateReviewMarker constructor, giving index 26.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, GenerationIntents intents, CreateReviewKey key) {
    this(appComponent, intents, (CreateReviewMarker) null);
  }

  /**
   * Forwards to the AdvertsOptionPriceMarker constructor, giving index 17.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, GenerationIntents intents, AdvertsOptionPriceKey key) {
    this(appComponent, intents, (AdvertsOptionPriceMarker) null);
  }

  /**
   * Forwards to the AdvertCreationCarManufacturerMarker constructor, giving index 4.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, DictionarySelector selector) {
    this(appComponent, selector, (AdvertCreationCarManufacturerMarker) null);
  }

  /**
   * The int argument is ignored. It always uses index 6.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, DictionarySelector selector, int marker) {
    this(appComponent, (Object) selector, 6);
  }

  /**
   * The Object argument is ignored. It always uses index 9.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, DictionarySelector selector, Object marker) {
    this(appComponent, (Object) selector, 9);
  }

  /**
   * Forwards to the AdvertsOptionCarManufacturerMarker constructor, giving index 13.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, DictionarySelector selector,
      b_2 marker) {
    this(appComponent, selector, (AdvertsOptionCarManufacturerMarker) null);
  }

  /**
   * Uses the shared constructor with index 21.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, DictionarySelector selector, AdvertsOptionsNavigationKey key) {
    this(appComponent, (Object) selector, 21);
  }

  /**
   * Forwards to the AdvertsOptionRangeMarker constructor, giving index 18.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, DictionarySelector selector, AdvertsOptionRangeKey key) {
    this(appComponent, selector, (AdvertsOptionRangeMarker) null);
  }

  /**
   * Uses the shared constructor with index 15.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, DictionarySelector selector, OptionValuesKey key) {
    this(appComponent, (Object) selector, 15);
  }

  /**
   * Uses the shared constructor with index 24.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, DictionarySelector selector, CarLocationKey key) {
    this(appComponent, (Object) selector, 24);
  }

  /**
   * Forwards to the CreationPhotosMarker constructor, giving index 27.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, DictionarySelector selector, CreationPhotosKey key) {
    this(appComponent, selector, (CreationPhotosMarker) null);
  }

  /**
   * Uses the shared constructor with index 1, storing writer as module.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, CommentItemMapper writer) {
    this(appComponent, (Object) writer, 1);
  }

  /**
   * The int argument is ignored. It forwards to the AdvertCreationCarModelMarker constructor,
   * giving index 5.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, CommentItemMapper writer, int marker) {
    this(appComponent, writer, (AdvertCreationCarModelMarker) null);
  }

  /**
   * The Object argument is ignored. It forwards to the AdvertCreationEquipmentsMarker constructor,
   * giving index 7.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, CommentItemMapper writer, Object marker) {
    this(appComponent, writer, (AdvertCreationEquipmentsMarker) null);
  }

  /**
   * Forwards to the AdvertsActivityMarker constructor, giving index 10.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, CommentItemMapper writer,
      b_2 marker) {
    this(appComponent, writer, (AdvertsActivityMarker) null);
  }

  /**
   * Forwards to the AdvertsOptionsEquipmentMarker constructor, giving index 19.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, CommentItemMapper writer, AdvertsOptionsEquipmentKey key) {
    this(appComponent, writer, (AdvertsOptionsEquipmentMarker) null);
  }

  /**
   * Forwards to the CommentsListMarker constructor, giving index 25.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, CommentItemMapper writer, CommentsListKey key) {
    this(appComponent, writer, (CommentsListMarker) null);
  }

  /**
   * Uses the shared constructor with index 16.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, CommentItemMapper writer, OptionsListKey key) {
    this(appComponent, (Object) writer, 16);
  }

  /**
   * Forwards to the EquipmentChoiceMarker constructor, giving index 28.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, CommentItemMapper writer, EquipmentChoiceKey key) {
    this(appComponent, writer, (EquipmentChoiceMarker) null);
  }

  /**
   * Forwards to the AdvertsOptionCarModelsMarker constructor, giving index 14.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, CommentItemMapper writer, AdvertsOptionCarModelsKey key) {
    this(appComponent, writer, (AdvertsOptionCarModelsMarker) null);
  }

  /**
   * Uses the shared constructor with index 22.
   */
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, CommentItemMapper writer, AdvertsOrderKey key) {
    this(appComponent, (Object) writer, 22);
  }

  // Shared by the screens whose injection needs no provider of its own; the object serves as its own delegate.
  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, Object module, int index) {
    // module keeps the intents, selector or writer passed in, whereas marker constructors store
    // this instead.
    this.index = index;
    this.appComponent = appComponent;
    this.module = module;
    // Pass only indexes whose case never casts delegate. Cases that do cast need a Provider
    // here, and this class is declared to implement only Injector.
    delegate = this;
  }

  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, CommentItemMapper writer, AdvertsActivityMarker marker) {
    // Every constructor that does not chain must assign the final fields module, appComponent and
    // delegate exactly once. index is not final and would default to 0 if left unassigned.
    index = 10;
    module = this;
    this.appComponent = appComponent;
    // Provider references are passed without calling get(), so building this delegate fetches
    // nothing. writer comes first, then the providers in the order
    // AdvertsActivityPresenterProvider expects.
    delegate = new AdvertsActivityPresenterProvider(writer, appComponent.advertServiceProvider,
        appComponent.callerProvider, appComponent.dictionariesRepositoryProvider,
        appComponent.advertsInteractorProvider, appComponent.messagesProvider,
        appComponent.conversationsProvider, appComponent.advertsOptionsStorageProvider,
        appComponent.accountModelProvider, appComponent.advertsListProvider,
        appComponent.apiProvider, appComponent.advertDaoProvider, appComponent.databaseProvider,
        appComponent.cityProvider, appComponent.loginProvider, appComponent.routerProvider,
        appComponent.loadLocationProvider);
  }

  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, GenerationIntents intents, CreateReviewMarker marker) {
    // Index 26 pairs with an OptionPresenterProvider, because case 26 casts delegate to Provider.
    index = 26;
    module = this;
    this.appComponent = appComponent;
    // Each use of OptionPresenterProvider in this class passes a different trailing number (0 to
    // 4). The same holds for MultiPresenterProvider (0 to 4) and PresenterFactory (0 to 2).
    // imageUploaderProvider holds the review draft store (CarReviewStorage).
    delegate = new OptionPresenterProvider(intents, appComponent.imageUploaderProvider, appComponent.photoStorageProvider, 3);
  }

  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, GenerationIntents intents, EquipmentMultipleChoiceMarker marker) {
    // 29 has no case label. inject reaches this screen through default.
    index = 29;
    module = this;
    this.appComponent = appComponent;
    // MultiPresenterFactory is used only here, with trailing 0 and a single provider.
    delegate = new MultiPresenterFactory(intents, appComponent.equipmentInteractorProvider, 0);
  }

  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, CommentItemMapper writer, AdvertCreationCarModelMarker marker) {
    // Index 5 pairs with a PresenterFactory, which case 5 wraps as modelHelper.
    index = 5;
    module = this;
    this.appComponent = appComponent;
    // Compared with the trailing-2 PresenterFactory call, callerProvider sits in a different
    // argument position here.
    delegate = new PresenterFactory(writer, appComponent.countersInteractorProvider,
        appComponent.carModelsInteractorProvider, appComponent.callerProvider, 1);
  }

  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, CommentItemMapper writer, CommentsListMarker marker) {
    // Index 25 pairs with a PresenterFactory wrapped as router in case 25.
    index = 25;
    module = this;
    this.appComponent = appComponent;
    // Here callerProvider is the second argument, right after writer.
    delegate = new PresenterFactory(writer, appComponent.callerProvider, appComponent.accountModelProvider,
        appComponent.commentsRepositoryProvider, 2);
  }

  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, GenerationIntents intents, AdvertActivityMarker marker) {
    // Index 0 pairs with an AdvertPresenterFactory wrapped as router in case 0.
    index = 0;
    module = this;
    this.appComponent = appComponent;
    // Providers are passed by position after intents. A reordering would hand the factory the
    // wrong provider without any compile error only where the types line up.
    delegate = new AdvertPresenterFactory(intents, appComponent.dictionariesRepositoryProvider,
        appComponent.advertFactoryProvider, appComponent.accountModelProvider,
        appComponent.optionsProvider, appComponent.categoryProvider, appComponent.detailsProvider,
        appComponent.callerProvider, appComponent.advertInteractorProvider,
        appComponent.typedValueLookupProvider, appComponent.userLookupProvider,
        appComponent.messagesProvider, appComponent.conversationsProvider,
        appComponent.routerFactoryProvider, appComponent.cityProvider, appComponent.loginProvider,
        appComponent.routerProvider, appComponent.loadLocationProvider);
  }

  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, DictionarySelector selector, AdvertCreationCarManufacturerMarker marker) {
    // Index 4 pairs with a PresenterFactory built over the DictionarySelector.
    index = 4;
    module = this;
    this.appComponent = appComponent;
    delegate = new PresenterFactory(selector, appComponent.dictionariesRepositoryProvider,
        appComponent.advertsCountsRepositoryProvider, appComponent.callerProvider, 0);
  }

  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, GenerationIntents intents, AdvertCreationCarMarker marker) {
    // Index 3 pairs with a ScreenPresenterFactory, the only one built in this class.
    index = 3;
    module = this;
    this.appComponent = appComponent;
    delegate = new ScreenPresenterFactory(intents, appComponent.carGenerationsProvider,
        appComponent.advertStateStorageProvider, appComponent.carsInteractorProvider,
        appComponent.callerProvider, appComponent.carModelsInteractorProvider, 0);
  }

  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, DictionarySelector selector, CreationPhotosMarker marker) {
    // Index 27 pairs with a MultiPresenterProvider wrapped as analytics in case 27.
    index = 27;
    module = this;
    this.appComponent = appComponent;
    delegate = new MultiPresenterProvider(selector, appComponent.photosInteractorProvider,
        appComponent.accountModelProvider, appComponent.callerProvider,
        appComponent.photoStorageProvider, 4);
  }

  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, GenerationIntents intents, AdvertCreationSellerMarker marker) {
    // Index 8 pairs with an AdvertCreationSellerPresenterProvider, wrapped as presenterFactory.
    index = 8;
    module = this;
    this.appComponent = appComponent;
    delegate = new AdvertCreationSellerPresenterProvider(intents, appComponent.advertStateStorageProvider,
        appComponent.dictionariesRepositoryProvider, appComponent.advertsRepositoryProvider,
        appComponent.accountModelProvider, appComponent.callerProvider,
        appComponent.chosenEquipmentStorageProvider, appComponent.photoStorageProvider);
  }

  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, DictionarySelector selector, AdvertsOptionCarManufacturerMarker marker) {
    // Index 13 pairs with a MultiPresenterProvider wrapped as helper.
    index = 13;
    module = this;
    this.appComponent = appComponent;
    delegate = new MultiPresenterProvider(selector, appComponent.carGenerationsProvider,
        appComponent.countersInteractorProvider, appComponent.advertsOptionsStorageProvider,
        appComponent.callerProvider, 1);
  }

  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, CommentItemMapper writer, AdvertsOptionCarModelsMarker marker) {
    // Index 14 pairs with a MultiPresenterProvider wrapped as helper.
    index = 14;
    module = this;
    this.appComponent = appComponent;
    delegate = new MultiPresenterProvider(writer, appComponent.advertsOptionsStorageProvider,
        appComponent.countersInteractorProvider, appComponent.carGenerationsProvider,
        appComponent.callerProvider, 2);
  }

  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, GenerationIntents intents, AdvertsOptionCarMarker marker) {
    // Index 12 pairs with an OptionPresenterProvider wrapped as presenterLazy.
    index = 12;
    module = this;
    this.appComponent = appComponent;
    delegate = new OptionPresenterProvider(intents, appComponent.advertsOptionsStorageProvider, appComponent.carsInteractorProvider, 0);
  }

  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, GenerationIntents intents, AdvertsOptionPriceMarker marker) {
    // Index 17 pairs with an OptionPresenterProvider wrapped as presenterLazy.
    index = 17;
    module = this;
    this.appComponent = appComponent;
    delegate = new OptionPresenterProvider(intents, appComponent.advertsOptionsStorageProvider, appComponent.callerProvider, 1);
  }

  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, DictionarySelector selector, AdvertsOptionRangeMarker marker) {
    // Index 18 pairs with an OptionPresenterProvider built over the DictionarySelector.
    index = 18;
    module = this;
    this.appComponent = appComponent;
    delegate = new OptionPresenterProvider(selector, appComponent.advertsOptionsStorageProvider, appComponent.callerProvider, 2);
  }

  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, CommentItemMapper writer, AdvertCreationEquipmentsMarker marker) {
    // Index 7 pairs with a MultiPresenterProvider wrapped as chooser.
    index = 7;
    module = this;
    this.appComponent = appComponent;
    delegate = new MultiPresenterProvider(
        writer,
        appComponent.equipmentsProvider,
        appComponent.callerProvider,
        appComponent.equipmentInteractorProvider,
        appComponent.chosenEquipmentStorageProvider,
        0);
  }

  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, CommentItemMapper writer, AdvertsOptionsEquipmentMarker marker) {
    // Index 19 pairs with a MultiPresenterProvider wrapped as presenterLazy.
    index = 19;
    module = this;
    this.appComponent = appComponent;
    delegate = new MultiPresenterProvider(writer, appComponent.equipmentFilterProvider,
        appComponent.callerProvider, appComponent.equipmentInteractorProvider,
        appComponent.advertsOptionsStorageProvider, 3);
  }

  @SuppressWarnings("unchecked")
  public SwitchingProvider(AppComponent appComponent, CommentItemMapper writer, EquipmentChoiceMarker marker) {
    // Index 28 pairs with an OptionPresenterProvider wrapped as presenterLazy.
    index = 28;
    module = this;
    this.appComponent = appComponent;
    delegate = new OptionPresenterProvider(writer, appComponent.equipmentInteractorProvider, appComponent.advertsOptionsStorageProvider, 4);
  }

  /**
   * Selects the case in inject. Since it is public and mutable, reassigning it after construction
   * changes the case while delegate stays the object built for the old index.
   */
  public int index;

  /**
   * CallerProvider.createDefault in inject takes appComponent.module, a separate field from this
   * one.
   */
  public final Object module;

  /**
   * Supplies every provider that inject reads and every provider reference handed to the delegate
   * factories.
   */
  public final AppComponent appComponent;

  /**
   * delegate holds either this, for indexes that never cast it, or the provider that the index's
   * case casts to Provider.
   */
  public final Object delegate;

}
