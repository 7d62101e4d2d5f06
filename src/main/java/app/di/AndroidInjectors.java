/*
 * Builds a lookup from screen classes to lazily evaluated providers of injector factories, all
 * sharing one AppComponent. The static of() is the only entry point: it fills a new HashMap with
 * one entry per screen, and each entry's lambda captures the component and, when asked, constructs
 * either a PresenterFactory or a ScreenPresenterFactory with a fixed integer selector. The two
 * factory types number their selectors independently, so the same integer appears in both halves
 * of the table. No factory is built until a provider's get() is called.
 */
package app.di;

import adverts.AdvertDescriptionFragment;
import adverts.AdvertsCounterFragment;
import adverts.LocationOptionFragment;
import adverts.OptionValuesFragment;
import adverts.OptionsListFragment;
import by.dorrinix.ab.activity.advert.AdvertActivity;
import by.dorrinix.ab.activity.adverts.AdvertsActivity;
import by.dorrinix.ab.activity.comment.moderation.CommentAtModerationActivity;
import by.dorrinix.ab.activity.comments_list.CommentsListActivity;
import by.dorrinix.ab.activity.create_review.CreateReviewActivity;
import by.dorrinix.ab.activity.create_review.first_step.FirstStepCreatingReviewFragment;
import by.dorrinix.ab.activity.create_review.third_step.ThirdStepCreatingReviewFragment;
import by.dorrinix.ab.activity.creation_car_model.AdvertCreationCarModelActivity;
import by.dorrinix.ab.activity.equipment_multiple.EquipmentMultipleChoiceActivity;
import by.dorrinix.ab.activity.favorites.FavoritesActivity;
import by.dorrinix.ab.activity.favorites.search.FavoriteSearchesFragment;
import by.dorrinix.ab.activity.generation.GenerationSelectActivity;
import by.dorrinix.ab.activity.location_site.CarLocationActivity;
import by.dorrinix.ab.activity.notification_settings.NotificationSettingsActivity;
import by.dorrinix.ab.activity.premium_promotion.PremiumPromotionActivity;
import by.dorrinix.ab.activity.profile.ProfileActivity;
import by.dorrinix.ab.activity.profile.user_adverts.UserAdvertsFragment;
import by.dorrinix.ab.activity.profile.user_reviews.UserReviewsFragment;
import by.dorrinix.ab.activity.rating_details.RatingDetailsActivity;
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
import by.dorrinix.ab.fragment.AdvertCreationCarColorFragment;
import by.dorrinix.ab.fragment.AdvertsOptionsNavigationFragment;
import by.dorrinix.ab.fragment.AdvertsOrderFragment;
import by.dorrinix.ab.fragment.BookmarkAdvertsOrderFragment;
import by.dorrinix.ab.fragment.car.AdvertCreationCarFragment;
import by.dorrinix.ab.fragment.car_location.AdvertOptionCarLocationFragment;
import by.dorrinix.ab.fragment.creation_manufacturer_car.AdvertCreationCarManufacturerFragment;
import by.dorrinix.ab.fragment.equipment_choice.EquipmentChoiceFragment;
import by.dorrinix.ab.fragment.equipment_filter.AdvertsOptionsEquipmentFragment;
import by.dorrinix.ab.fragment.generation_option.GenerationOptionSelectionFragment;
import by.dorrinix.ab.fragment.option_manufacturer_car.AdvertsOptionCarManufacturerFragment;
import by.dorrinix.ab.fragment.seller.AdvertCreationSellerFragment;
import by.dorrinix.ab.router.NavigationRouterActivity;
import by.dorrinix.advert.activity.AdvertCreationActivity;
import by.dorrinix.advert.activity.RegistrationRouterActivity;
import by.dorrinix.advert.activity.SendAppReviewActivity;
import by.dorrinix.adverts.fragment.creation_photo.CreationPhotosFragment;
import by.dorrinix.adverts.fragment.equipment.AdvertCreationEquipmentsFragment;
import by.dorrinix.adverts.fragment.option_car.AdvertsOptionCarFragment;
import by.dorrinix.adverts.fragment.option_car.AdvertsOptionCarModelsFragment;
import by.dorrinix.adverts.fragment.price_option.AdvertsOptionPriceFragment;
import by.dorrinix.adverts.fragment.range_option.AdvertsOptionRangeFragment;
import by.dorrinix.app.activity.favorites.adverts.FavoriteAdvertsFragment;

import dagger.android.AndroidInjector;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The injector factory of each screen, by the screen's class: the kinds that PresenterFactory and
 * ScreenPresenterFactory switch on.
 */
public final class AndroidInjectors {
    /**
     * Private and empty so the class is never instantiated; callers use only the static of().
     */
    private AndroidInjectors() {
    }

    /**
     * Each call returns a separate mutable map, so entries one caller adds or removes do not reach
     * another. The component is captured by every lambda and is not checked for null here.
     */
    public static Map<Class<?>, Provider<AndroidInjector.Factory<?>>> of(AppComponent component) {
        // Keys are Class objects, whose equality is identity, so a lookup must use the exact class
        // listed: a subclass of a listed screen finds no entry and get() returns null. A second
        // put with the same class would silently replace the first entry.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new HashMap<>();
        // Each lambda is the Provider itself, and every get() call constructs a fresh factory
        // rather than returning a cached one. For example, map.get(AdvertActivity.class).get()
        // yields new PresenterFactory(component, 0).
        injectors.put(AdvertActivity.class, () -> new PresenterFactory(component, 0));
        injectors.put(AdvertCreationActivity.class, () -> new PresenterFactory(component, 1));
        injectors.put(AdvertCreationCarColorFragment.class, () -> new PresenterFactory(component, 2));
        injectors.put(AdvertCreationCarFragment.class, () -> new PresenterFactory(component, 3));
        injectors.put(AdvertCreationCarManufacturerFragment.class, () -> new PresenterFactory(component, 4));
        injectors.put(AdvertCreationCarModelActivity.class, () -> new PresenterFactory(component, 5));
        // Selectors in this block run 0 through 29 with no gaps or repeats, one per screen. The
        // order of the put calls only aids reading, since HashMap keeps no insertion order.
        injectors.put(AdvertDescriptionFragment.class, () -> new PresenterFactory(component, 6));
        injectors.put(AdvertCreationEquipmentsFragment.class, () -> new PresenterFactory(component, 7));
        injectors.put(AdvertCreationSellerFragment.class, () -> new PresenterFactory(component, 8));
        injectors.put(AdvertOptionCarLocationFragment.class, () -> new PresenterFactory(component, 9));
        injectors.put(AdvertsActivity.class, () -> new PresenterFactory(component, 10));
        injectors.put(AdvertsCounterFragment.class, () -> new PresenterFactory(component, 11));
        injectors.put(AdvertsOptionCarFragment.class, () -> new PresenterFactory(component, 12));
        injectors.put(AdvertsOptionCarManufacturerFragment.class, () -> new PresenterFactory(component, 13));
        injectors.put(AdvertsOptionCarModelsFragment.class, () -> new PresenterFactory(component, 14));
        // These two screens come from the adverts package but take their selectors from the same
        // run as their neighbours; a key's package plays no part in which factory it gets.
        injectors.put(OptionValuesFragment.class, () -> new PresenterFactory(component, 15));
        injectors.put(LocationOptionFragment.class, () -> new PresenterFactory(component, 16));
        // Every factory in the table receives the same component, so the integer is the only thing
        // that tells these entries' factories apart; changing one changes which case this screen
        // is handed.
        injectors.put(AdvertsOptionPriceFragment.class, () -> new PresenterFactory(component, 17));
        injectors.put(AdvertsOptionRangeFragment.class, () -> new PresenterFactory(component, 18));
        injectors.put(AdvertsOptionsEquipmentFragment.class, () -> new PresenterFactory(component, 19));
        injectors.put(OptionsListFragment.class, () -> new PresenterFactory(component, 20));
        injectors.put(AdvertsOptionsNavigationFragment.class, () -> new PresenterFactory(component, 21));
        injectors.put(AdvertsOrderFragment.class, () -> new PresenterFactory(component, 22));
        injectors.put(BookmarkAdvertsOrderFragment.class, () -> new PresenterFactory(component, 23));
        injectors.put(CarLocationActivity.class, () -> new PresenterFactory(component, 24));
        injectors.put(CommentAtModerationActivity.class, () -> new PresenterFactory(component, 25));
        injectors.put(CommentsListActivity.class, () -> new PresenterFactory(component, 26));
        injectors.put(CreateReviewActivity.class, () -> new PresenterFactory(component, 27));
        injectors.put(CreationPhotosFragment.class, () -> new PresenterFactory(component, 28));
        // Last PresenterFactory entry; among the values used here, 30 is the next unused selector
        // for this factory.
        injectors.put(EquipmentChoiceFragment.class, () -> new PresenterFactory(component, 29));
        // Numbering restarts at 0 for ScreenPresenterFactory, so selector 0 here and selector 0 on
        // the AdvertActivity entry are different bindings. A screen is identified by the factory
        // type together with its integer.
        injectors.put(EquipmentMultipleChoiceActivity.class, () -> new ScreenPresenterFactory(component, 0));
        injectors.put(FavoriteAdvertsFragment.class, () -> new ScreenPresenterFactory(component, 1));
        injectors.put(FavoriteSearchesFragment.class, () -> new ScreenPresenterFactory(component, 2));
        injectors.put(FavoritesActivity.class, () -> new ScreenPresenterFactory(component, 3));
        injectors.put(FirstStepCreatingReviewFragment.class, () -> new ScreenPresenterFactory(component, 4));
        injectors.put(GenerationOptionSelectionFragment.class, () -> new ScreenPresenterFactory(component, 5));
        injectors.put(GenerationSelectActivity.class, () -> new ScreenPresenterFactory(component, 6));
        injectors.put(NavigationRouterActivity.class, () -> new ScreenPresenterFactory(component, 7));
        injectors.put(NotificationSettingsActivity.class, () -> new ScreenPresenterFactory(component, 8));
        injectors.put(PremiumPromotionActivity.class, () -> new ScreenPresenterFactory(component, 9));
        injectors.put(ProfileActivity.class, () -> new ScreenPresenterFactory(component, 10));
        injectors.put(RatingDetailsActivity.class, () -> new ScreenPresenterFactory(component, 11));
        injectors.put(RegistrationRouterActivity.class, () -> new ScreenPresenterFactory(component, 12));
        injectors.put(ReviewDetailsActivity.class, () -> new ScreenPresenterFactory(component, 13));
        injectors.put(ReviewListingActivity.class, () -> new ScreenPresenterFactory(component, 14));
        injectors.put(ReviewStatsActivity.class, () -> new ScreenPresenterFactory(component, 15));
        injectors.put(ReviewsFilterActivity.class, () -> new ScreenPresenterFactory(component, 16));
        injectors.put(ReviewsFilterArrayDependFragment.class, () -> new ScreenPresenterFactory(component, 17));
        injectors.put(ReviewsFilterArrayFragment.class, () -> new ScreenPresenterFactory(component, 18));
        injectors.put(ReviewsFilterArraySearchFragment.class, () -> new ScreenPresenterFactory(component, 19));
        injectors.put(ReviewsFilterObjectFragment.class, () -> new ScreenPresenterFactory(component, 20));
        injectors.put(ReviewsFilterOptionFragment.class, () -> new ScreenPresenterFactory(component, 21));
        injectors.put(ReviewsFilterOrderFragment.class, () -> new ScreenPresenterFactory(component, 22));
        injectors.put(SendAppReviewActivity.class, () -> new ScreenPresenterFactory(component, 23));
        injectors.put(SubscriptionsActivity.class, () -> new ScreenPresenterFactory(component, 24));
        injectors.put(ThirdStepCreatingReviewFragment.class, () -> new ScreenPresenterFactory(component, 25));
        injectors.put(TypeReviewActivity.class, () -> new ScreenPresenterFactory(component, 26));
        injectors.put(UserAdvertsFragment.class, () -> new ScreenPresenterFactory(component, 27));
        // Last ScreenPresenterFactory entry; 29 is the next selector not used in this block.
        injectors.put(UserReviewsFragment.class, () -> new ScreenPresenterFactory(component, 28));
        // The caller receives the map itself. A class that was never put here maps to null, so
        // callers have to handle a missing entry.
        return injectors;
    }
}
