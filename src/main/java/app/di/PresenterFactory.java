package app.di;

import by.dorrinix.advert.activity.AdvertCreationActivity;
import by.dorrinix.ab.activity.advert.AdvertActivity;
import by.dorrinix.ab.activity.adverts.AdvertsActivity;
import by.dorrinix.ab.activity.comment.moderation.CommentAtModerationActivity;
import by.dorrinix.ab.activity.comments_list.CommentsListActivity;
import by.dorrinix.ab.activity.create_review.CreateReviewActivity;
import by.dorrinix.ab.activity.creation_car_model.AdvertCreationCarModelActivity;
import by.dorrinix.ab.activity.generation.GenerationIntents;
import by.dorrinix.ab.activity.location_site.CarLocationActivity;
import by.dorrinix.ab.activity.notification_settings.DictionarySelector;
import by.dorrinix.ab.activity.notifications.CommentItemMapper;
import by.dorrinix.ab.fragment.AdvertCreationCarColorFragment;
import by.dorrinix.ab.fragment.AdvertsOptionsNavigationFragment;
import by.dorrinix.ab.fragment.AdvertsOrderFragment;
import by.dorrinix.ab.fragment.BookmarkAdvertsOrderFragment;
import by.dorrinix.ab.fragment.car.AdvertCreationCarFragment;
import by.dorrinix.ab.fragment.car_location.AdvertOptionCarLocationFragment;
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
import adverts.AdvertDescriptionFragment;
import adverts.AdvertsCounterFragment;
import adverts.OptionValuesFragment;
import adverts.LocationOptionFragment;
import adverts.OptionsListFragment;

/**
 * Chooses what a returns according to kind, which is set at construction. kind is public and not
 * final, so reassigning it changes the holder type that a expects.
 */
public final class PresenterFactory implements dagger.android.AndroidInjector.Factory {
    public int kind;
    public final AppComponent module;

    /**
     * Kind 0, so a expects an AdvertActivity.
     */
    public PresenterFactory(AppComponent appComponent) {
        this(appComponent, 0);
    }

    /**
     * Sets kind directly. The overloads below pick it from the static type of their second
     * argument, which is fixed at compile time, so a null argument must carry a cast to the
     * intended type. Any int above 28 reaches the default branch of a.
     */
    public PresenterFactory(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.module = appComponent;
    }

    // the second argument of the following constructors only selects the kind
    public PresenterFactory(AppComponent appComponent, Object obj) {
        // Selected by a cast (Object) null. Kind 1 means a expects an AdvertCreationActivity.
        this(appComponent, 1);
    }

    public PresenterFactory(AppComponent appComponent, b_2 marker) {
        this(appComponent, 2);
    }

    public PresenterFactory(AppComponent appComponent, AdvertSellerFieldFiveSupplier advertSellerFieldFiveSupplier) {
        this(appComponent, 13);
    }

    /**
     * Kinds are not assigned in declaration order. This overload gives 7, and the next one gives
     * 12.
     */
    public PresenterFactory(AppComponent appComponent, AdvertSellerFieldSevenSupplier advertSellerFieldSevenSupplier) {
        this(appComponent, 7);
    }

    public PresenterFactory(AppComponent appComponent, AdvertSellerFieldNineSupplier advertSellerFieldNineSupplier) {
        this(appComponent, 12);
    }

    public PresenterFactory(AppComponent appComponent, AdvertSellerFieldElevenSupplier advertSellerFieldElevenSupplier) {
        this(appComponent, 5);
    }

    public PresenterFactory(AppComponent appComponent, AdvertDefaultHolder advertDefaultHolder) {
        this(appComponent, 4);
    }

    public PresenterFactory(AppComponent appComponent, AdvertSellerFieldFifteenSupplier advertSellerFieldFifteenSupplier) {
        this(appComponent, 16);
    }

    public PresenterFactory(AppComponent appComponent, AdvertSellerFieldSeventeenSupplier advertSellerFieldSeventeenSupplier) {
        // Kind 27, so a expects a CreateReviewActivity.
        this(appComponent, 27);
    }

    public PresenterFactory(AppComponent appComponent, AdvertLastUpHolder advertLastUpHolder) {
        this(appComponent, 20);
    }

    public PresenterFactory(AppComponent appComponent, AdvertSellerFieldTwentyOneSupplier advertSellerFieldTwentyOneSupplier) {
        this(appComponent, 6);
    }

    public PresenterFactory(AppComponent appComponent, AdvertSellerFieldTwentyThreeSupplier advertSellerFieldTwentyThreeSupplier) {
        this(appComponent, 8);
    }

    public PresenterFactory(AppComponent appComponent, MapSchemaListener mapSchemaListener) {
        this(appComponent, 10);
    }

    public PresenterFactory(AppComponent appComponent, AdvertPhotoHolder advertPhotoHolder) {
        this(appComponent, 21);
    }

    public PresenterFactory(AppComponent appComponent, AdvertSellerFieldTwentyEightSupplier advertSellerFieldTwentyEightSupplier) {
        this(appComponent, 17);
    }

    public PresenterFactory(AppComponent appComponent, ClickHandler clickHandler) {
        this(appComponent, 11);
    }

    public PresenterFactory(AppComponent appComponent, ViewFadeRunnable viewFadeRunnable) {
        this(appComponent, 22);
    }

    public PresenterFactory(AppComponent appComponent, FilterStore filterStore) {
        this(appComponent, 14);
    }

    public PresenterFactory(AppComponent appComponent, DateFormats dateFormats) {
        this(appComponent, 3);
    }

    public PresenterFactory(AppComponent appComponent, NameTextChangeListener nameTextChangeListener) {
        this(appComponent, 28);
    }

    public PresenterFactory(AppComponent appComponent, PhoneTextChangeListener phoneTextChangeListener) {
        this(appComponent, 25);
    }

    public PresenterFactory(AppComponent appComponent, AdvertLeasingHolder advertLeasingHolder) {
        this(appComponent, 23);
    }

    public PresenterFactory(AppComponent appComponent, CommentsPresenterAction commentsPresenterAction) {
        this(appComponent, 9);
    }

    public PresenterFactory(AppComponent appComponent, ChatListener chatListener) {
        this(appComponent, 15);
    }

    public PresenterFactory(AppComponent appComponent, AdvertActionListener advertActionListener) {
        this(appComponent, 18);
    }

    public PresenterFactory(AppComponent appComponent, AdvertCallbackRouter advertCallbackRouter) {
        this(appComponent, 19);
    }

    public PresenterFactory(AppComponent appComponent, CarStateFieldGetterK carStateFieldGetterK) {
        this(appComponent, 24);
    }

    public PresenterFactory(AppComponent appComponent, AdvertSellerFieldThreeSupplier advertSellerFieldThreeSupplier) {
        // 29 is past the last numbered case, so a handles it in the default branch with an
        // EquipmentChoiceFragment.
        this(appComponent, 29);
    }

    public PresenterFactory(AppComponent appComponent, AdvertSellerFieldFourSupplier advertSellerFieldFourSupplier) {
        this(appComponent, 26);
    }

    /**
     * Returns the injector for the holder type tied to kind. The holder is cast to that type, so a
     * holder of another type throws ClassCastException. Each call builds fresh GenerationIntents,
     * CommentItemMapper or DictionarySelector instances, which are never shared between calls.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object holder) {
        int kind = this.kind;
        AppComponent appComponent = this.module;
        switch (kind) {
            // The cast alone lets null through. getClass is what rejects a null holder with
            // NullPointerException.
            case 0:
                ((AdvertActivity) holder).getClass();
                return new SwitchingProvider(appComponent, new GenerationIntents());
            case 1:
                ((AdvertCreationActivity) holder).getClass();
                return new SwitchingProvider(appComponent, new CommentItemMapper());
            case 2:
                ((AdvertCreationCarColorFragment) holder).getClass();
                // The trailing 0 or typed null only selects a SwitchingProvider constructor
                // overload. The same second-argument type recurs across kinds, told apart by this
                // third argument.
                return new SwitchingProvider(appComponent, new GenerationIntents(), 0);
            case 3:
                ((AdvertCreationCarFragment) holder).getClass();
                return new SwitchingProvider(appComponent, new GenerationIntents(), (Object) null);
            case 4:
                ((AdvertCreationCarManufacturerFragment) holder).getClass();
                return new SwitchingProvider(appComponent, new DictionarySelector());
            case 5:
                ((AdvertCreationCarModelActivity) holder).getClass();
                return new SwitchingProvider(appComponent, new CommentItemMapper(), 0);
            case 6:
                ((AdvertDescriptionFragment) holder).getClass();
                return new SwitchingProvider(appComponent, new DictionarySelector(), 0);
            case 7:
                ((AdvertCreationEquipmentsFragment) holder).getClass();
                return new SwitchingProvider(appComponent, new CommentItemMapper(), (Object) null);
            case 8:
                ((AdvertCreationSellerFragment) holder).getClass();
                return new SwitchingProvider(appComponent, new GenerationIntents(),
                        (b_2) null);
            case 9:
                AdvertOptionCarLocationFragment fragment = (AdvertOptionCarLocationFragment) holder;
                fragment.getClass();
                return new SwitchingProvider(appComponent, new DictionarySelector(), (Object) null);
            case 10:
                ((AdvertsActivity) holder).getClass();
                return new SwitchingProvider(appComponent, new CommentItemMapper(),
                        (b_2) null);
            case 11:
                ((AdvertsCounterFragment) holder).getClass();
                return new SwitchingProvider(appComponent, new GenerationIntents(), (AdvertsCounterKey) null);
            case 12:
                ((AdvertsOptionCarFragment) holder).getClass();
                return new SwitchingProvider(appComponent, new GenerationIntents(), (OptionCarKey) null);
            case 13:
                ((AdvertsOptionCarManufacturerFragment) holder).getClass();
                return new SwitchingProvider(appComponent, new DictionarySelector(),
                        (b_2) null);
            case 14:
                ((AdvertsOptionCarModelsFragment) holder).getClass();
                return new SwitchingProvider(appComponent, new CommentItemMapper(), (OptionCarModelsKey) null);
            case 15:
                ((OptionValuesFragment) holder).getClass();
                return new SwitchingProvider(appComponent, new DictionarySelector(), (OptionValuesKey) null);
            case 16:
                ((LocationOptionFragment) holder).getClass();
                return new SwitchingProvider(appComponent, new CommentItemMapper(), (LocationOptionKey) null);
            case 17:
                ((AdvertsOptionPriceFragment) holder).getClass();
                return new SwitchingProvider(appComponent, new GenerationIntents(), (OptionPriceKey) null);
            case 18:
                ((AdvertsOptionRangeFragment) holder).getClass();
                return new SwitchingProvider(appComponent, new DictionarySelector(), (OptionRangeKey) null);
            case 19:
                ((AdvertsOptionsEquipmentFragment) holder).getClass();
                return new SwitchingProvider(appComponent, new CommentItemMapper(), (OptionsEquipmentKey) null);
            case 20:
                ((OptionsListFragment) holder).getClass();
                return new SwitchingProvider(appComponent, new GenerationIntents(), (OptionsListKey) null);
            case 21:
                ((AdvertsOptionsNavigationFragment) holder).getClass();
                return new SwitchingProvider(appComponent, new DictionarySelector(), (OptionsNavigationKey) null);
            case 22:
                ((AdvertsOrderFragment) holder).getClass();
                return new SwitchingProvider(appComponent, new CommentItemMapper(), (AdvertsOrderKey) null);
            case 23:
                ((BookmarkAdvertsOrderFragment) holder).getClass();
                return new SwitchingProvider(appComponent, new GenerationIntents(), (BookmarkAdvertsOrderKey) null);
            case 24:
                ((CarLocationActivity) holder).getClass();
                return new SwitchingProvider(appComponent, new DictionarySelector(), (CarLocationKey) null);
            case 25:
                ((CommentAtModerationActivity) holder).getClass();
                // This is the only branch that does not return a SwitchingProvider. A
                // CommentAtModerationActivity gets an ActivityMembersInjector built from the
                // component alone.
                return new ActivityMembersInjector(appComponent);
            case 26:
                ((CommentsListActivity) holder).getClass();
                return new SwitchingProvider(appComponent, new CommentItemMapper(), (CommentsListKey) null);
            case 27:
                ((CreateReviewActivity) holder).getClass();
                return new SwitchingProvider(appComponent, new GenerationIntents(), (CreateReviewKey) null);
            case 28:
                ((CreationPhotosFragment) holder).getClass();
                return new SwitchingProvider(appComponent, new DictionarySelector(), (CreationPhotosKey) null);
            // Reached by kind 29 and by every other value outside 0 to 28, including negative
            // ones.
            default:
                ((EquipmentChoiceFragment) holder).getClass();
                return new SwitchingProvider(appComponent, new CommentItemMapper(), (EquipmentChoiceKey) null);
        }
    }
}
