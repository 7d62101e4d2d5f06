/*
 * Builds the per-screen injector that dagger-android requests for an activity or fragment, with
 * one class serving many screens through an integer kind. Each constructor only fixes targetKind,
 * and the parameter type of the overload used, not the argument's value, decides that kind. create
 * then switches on the kind, casts the incoming target to that screen's class, and returns a new
 * injector built from the shared AppComponent and a fresh helper object. Kinds 0 to 27 have their
 * own cases; every other value, including 28 from the UserReviewsFactoryTag constructor, falls to
 * the user reviews fragment.
 */
package app.di;

import by.dorrinix.advert.activity.RegistrationRouterActivity;
import by.dorrinix.advert.activity.SendAppReviewActivity;
import by.dorrinix.ab.activity.create_review.first_step.FirstStepCreatingReviewFragment;
import by.dorrinix.ab.activity.create_review.third_step.ThirdStepCreatingReviewFragment;
import by.dorrinix.ab.activity.equipment_multiple.EquipmentMultipleChoiceActivity;
import by.dorrinix.ab.activity.favorites.FavoritesActivity;
import by.dorrinix.app.activity.favorites.adverts.FavoriteAdvertsFragment;
import by.dorrinix.ab.activity.favorites.search.FavoriteSearchesFragment;
import by.dorrinix.ab.activity.generation.GenerationIntents;
import by.dorrinix.ab.activity.generation.GenerationSelectActivity;
import by.dorrinix.ab.activity.notification_settings.DictionarySelector;
import by.dorrinix.ab.activity.notification_settings.NotificationSettingsActivity;
import by.dorrinix.ab.activity.notifications.CommentItemMapper;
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
import by.dorrinix.ab.fragment.generation_option.GenerationOptionSelectionFragment;
import by.dorrinix.ab.router.NavigationRouterActivity;

import dagger.android.AndroidInjector;

/**
 * As an AndroidInjector.Factory, create receives the screen instance and must return an injector
 * for it; each instance handles the one screen its targetKind names when create runs.
 */
public final class ScreenPresenterFactory implements AndroidInjector.Factory {
    // selects which screen this factory builds for; fixed by the constructor used
    public int targetKind;
    /**
     * The shared graph passed unchanged into every injector create returns; it is assigned once,
     * in the delegating constructor.
     */
    public final AppComponent component;

    /**
     * Kind 0 selects the equipment multiple choice case, and no tagged constructor sets 0, so this
     * constructor is the only way to reach it.
     */
    public ScreenPresenterFactory(AppComponent component) {
        this(component, 0);
    }

    @Override
    public final AndroidInjector create(Object target) {
        // targetKind is read at call time and is public and not final, so assigning it after
        // construction changes which screen class create will accept.
        switch (targetKind) {
            case 0:
                {
                    ((EquipmentMultipleChoiceActivity) target).getClass();
                    // Unlike every other case this builds a SwitchingProvider; the typed null only
                    // selects which constructor overload runs.
                    return new SwitchingProvider(component, new GenerationIntents(), (EquipmentMultipleChoiceMarker) null);
                }
            case 1:
                {
                    ((FavoriteAdvertsFragment) target).getClass();
                    // Each call creates a new helper, rotating among GenerationIntents,
                    // DictionarySelector and CommentItemMapper across cases, so no helper instance
                    // is reused between create calls.
                    return new ScreenMembersInjector(component, new DictionarySelector());
                }
            case 2:
                {
                    ((FavoriteSearchesFragment) target).getClass();
                    return new ScreenMembersInjector(component, new CommentItemMapper());
                }
            case 3:
                {
                    ((FavoritesActivity) target).getClass();
                    return new ScreenMembersInjector(component, new GenerationIntents());
                }
            case 4:
                {
                    ((FirstStepCreatingReviewFragment) target).getClass();
                    // From here on the third argument's static type (int, Object, b_2 or a
                    // per-screen factory type) selects which ScreenMembersInjector constructor
                    // overload runs.
                    return new ScreenMembersInjector(component, new DictionarySelector(), 0);
                }
            case 5:
                {
                    ((GenerationOptionSelectionFragment) target).getClass();
                    return new ScreenMembersInjector(component, new CommentItemMapper(), 0);
                }
            case 6:
                {
                    ((GenerationSelectActivity) target).getClass();
                    return new ScreenMembersInjector(component, new GenerationIntents(), 0);
                }
            case 7:
                {
                    ((NavigationRouterActivity) target).getClass();
                    // Kinds 7 to 9 pass an Object-typed null, while kinds 10, 12 and 13 pass a
                    // b_2-typed null.
                    return new ScreenMembersInjector(component, new DictionarySelector(), (Object) null);
                }
            case 8:
                {
                    ((NotificationSettingsActivity) target).getClass();
                    return new ScreenMembersInjector(component, new CommentItemMapper(), (Object) null);
                }
            case 9:
                {
                    ((PremiumPromotionActivity) target).getClass();
                    return new ScreenMembersInjector(component, new GenerationIntents(), (Object) null);
                }
            case 10:
                {
                    ((ProfileActivity) target).getClass();
                    // Example: a factory built with a ProfileFactoryTag has targetKind 10, so
                    // create accepts a ProfileActivity and returns this injector; given a
                    // ReviewDetailsActivity it throws ClassCastException at the cast.
                    return new ScreenMembersInjector(component, new DictionarySelector(),
                            (b_2) null);
                }
            case 11:
                {
                    ((RatingDetailsActivity) target).getClass();
                    // The only case returning ActivityMembersInjector, built from the component
                    // and 0 with no helper object.
                    return new ActivityMembersInjector(component, 0);
                }
            case 12:
                {
                    ((RegistrationRouterActivity) target).getClass();
                    return new ScreenMembersInjector(component, new CommentItemMapper(),
                            (b_2) null);
                }
            case 13:
                {
                    ((ReviewDetailsActivity) target).getClass();
                    return new ScreenMembersInjector(component, new GenerationIntents(),
                            (b_2) null);
                }
            case 14:
                {
                    ((ReviewListingActivity) target).getClass();
                    return new ScreenMembersInjector(component, new DictionarySelector(), (ReviewListingInjectorFactory) null);
                }
            case 15:
                {
                    ((ReviewStatsActivity) target).getClass();
                    return new ScreenMembersInjector(component, new CommentItemMapper(), (ReviewStatsInjectorFactory) null);
                }
            case 16:
                {
                    ((ReviewsFilterActivity) target).getClass();
                    return new ScreenMembersInjector(component, new DictionarySelector(), (ReviewsFilterInjectorFactory) null);
                }
            case 17:
                {
                    ((ReviewsFilterArrayDependFragment) target).getClass();
                    return new ScreenMembersInjector(component, new DictionarySelector(), (ReviewsFilterArrayDependInjectorFactory) null);
                }
            case 18:
                {
                    ((ReviewsFilterArrayFragment) target).getClass();
                    return new ScreenMembersInjector(component, new CommentItemMapper(), (ReviewsFilterArrayInjectorFactory) null);
                }
            case 19:
                {
                    ((ReviewsFilterArraySearchFragment) target).getClass();
                    return new ScreenMembersInjector(component, new GenerationIntents(), (ReviewsFilterArraySearchInjectorFactory) null);
                }
            case 20:
                {
                    ((ReviewsFilterObjectFragment) target).getClass();
                    return new ScreenMembersInjector(component, new CommentItemMapper(), (ReviewsFilterObjectInjectorFactory) null);
                }
            case 21:
                {
                    ((ReviewsFilterOptionFragment) target).getClass();
                    return new ScreenMembersInjector(component, new GenerationIntents(), (ReviewsFilterOptionInjectorFactory) null);
                }
            case 22:
                {
                    ((ReviewsFilterOrderFragment) target).getClass();
                    return new ScreenMembersInjector(component, new DictionarySelector(), (ReviewsFilterOrderInjectorFactory) null);
                }
            case 23:
                {
                    ((SendAppReviewActivity) target).getClass();
                    return new ScreenMembersInjector(component, new GenerationIntents(), (SendAppReviewInjectorFactory) null);
                }
            case 24:
                {
                    ((SubscriptionsActivity) target).getClass();
                    return new ScreenMembersInjector(component, new DictionarySelector(), (SubscriptionsInjectorFactory) null);
                }
            case 25:
                {
                    ((ThirdStepCreatingReviewFragment) target).getClass();
                    return new ScreenMembersInjector(component, new CommentItemMapper(), (ThirdStepCreatingReviewInjectorFactory) null);
                }
            case 26:
                {
                    ((TypeReviewActivity) target).getClass();
                    return new ScreenMembersInjector(component, new GenerationIntents(), (TypeReviewInjectorFactory) null);
                }
            case 27:
                {
                    ((UserAdvertsFragment) target).getClass();
                    return new ScreenMembersInjector(component, new DictionarySelector(), (UserAdvertsInjectorFactory) null);
                }
            // Reached for 28 and for any value outside 0 to 27, including negatives, so an
            // unexpected kind surfaces only as a ClassCastException unless the target really is a
            // UserReviewsFragment.
            default:
                {
                    ((UserReviewsFragment) target).getClass();
                    return new ScreenMembersInjector(component, new CommentItemMapper(), (UserReviewsInjectorFactory) null);
                }
        }
    }

    /**
     * Every other constructor delegates here; the kind is stored without any range check.
     */
    public ScreenPresenterFactory(AppComponent component, int targetKind) {
        this.targetKind = targetKind;
        this.component = component;
    }

    /**
     * The tag parameters are never read, so callers pick a kind by the static type of what they
     * pass, for example a null cast to a tag type; with Object as its type, this overload gives
     * kind 1 to any reference argument matching no more specific overload.
     */
    public ScreenPresenterFactory(AppComponent component, Object tag) {
        this(component, 1);
    }

    /**
     * A b_2-typed argument gives kind 2, the FavoriteSearchesFragment case.
     */
    public ScreenPresenterFactory(AppComponent component, b_2 tag) {
        this(component, 2);
    }

    /**
     * 28 has no case label of its own, so the UserReviewsFragment screen is served by the default
     * branch.
     */
    public ScreenPresenterFactory(AppComponent component, UserReviewsFactoryTag tag) {
        this(component, 28);
    }

    public ScreenPresenterFactory(AppComponent component, FavoritesFactoryTag tag) {
        this(component, 3);
    }

    /**
     * The tag-to-kind numbers here must match the case labels in create; ReviewListingFactoryTag
     * gives 14, which casts to ReviewListingActivity and pairs it with a DictionarySelector.
     */
    public ScreenPresenterFactory(AppComponent component, ReviewListingFactoryTag tag) {
        this(component, 14);
    }

    public ScreenPresenterFactory(AppComponent component, ReviewsFilterOptionFactoryTag tag) {
        this(component, 21);
    }

    public ScreenPresenterFactory(AppComponent component, UserAdvertsFactoryTag tag) {
        this(component, 27);
    }

    public ScreenPresenterFactory(AppComponent component, FirstStepCreatingReviewFactoryTag tag) {
        this(component, 4);
    }

    public ScreenPresenterFactory(AppComponent component, ReviewsFilterOrderFactoryTag tag) {
        this(component, 22);
    }

    public ScreenPresenterFactory(AppComponent component, ThirdStepCreatingReviewFactoryTag tag) {
        this(component, 25);
    }

    public ScreenPresenterFactory(AppComponent component, GenerationSelectFactoryTag tag) {
        this(component, 6);
    }

    public ScreenPresenterFactory(AppComponent component, ProfileFactoryTag tag) {
        this(component, 10);
    }

    public ScreenPresenterFactory(AppComponent component, RatingDetailsFactoryTag tag) {
        this(component, 11);
    }

    public ScreenPresenterFactory(AppComponent component, ReviewDetailsFactoryTag tag) {
        this(component, 13);
    }

    public ScreenPresenterFactory(AppComponent component, ReviewsFilterArrayFactoryTag tag) {
        this(component, 18);
    }

    public ScreenPresenterFactory(AppComponent component, TypeReviewFactoryTag tag) {
        this(component, 26);
    }

    public ScreenPresenterFactory(AppComponent component, SendAppReviewFactoryTag tag) {
        this(component, 23);
    }

    public ScreenPresenterFactory(AppComponent component, ReviewsFilterArrayDependFactoryTag tag) {
        this(component, 17);
    }

    public ScreenPresenterFactory(AppComponent component, NotificationSettingsFactoryTag tag) {
        this(component, 8);
    }

    public ScreenPresenterFactory(AppComponent component, PremiumPromotionFactoryTag tag) {
        this(component, 9);
    }

    public ScreenPresenterFactory(AppComponent component, SubscriptionsFactoryTag tag) {
        this(component, 24);
    }

    public ScreenPresenterFactory(AppComponent component, RegistrationRouterFactoryTag tag) {
        this(component, 12);
    }

    public ScreenPresenterFactory(AppComponent component, ReviewStatsFactoryTag tag) {
        this(component, 15);
    }

    public ScreenPresenterFactory(AppComponent component, GenerationOptionSelectionFactoryTag tag) {
        this(component, 5);
    }

    public ScreenPresenterFactory(AppComponent component, ReviewsFilterObjectFactoryTag tag) {
        this(component, 20);
    }

    public ScreenPresenterFactory(AppComponent component, ReviewsFilterFactoryTag tag) {
        this(component, 16);
    }

    public ScreenPresenterFactory(AppComponent component, ReviewsFilterArraySearchFactoryTag tag) {
        this(component, 19);
    }

    /**
     * NavigationRouterFactoryTag gives 7, the case that casts to NavigationRouterActivity and
     * passes an Object-typed null.
     */
    public ScreenPresenterFactory(AppComponent component, NavigationRouterFactoryTag tag) {
        this(component, 7);
    }
}
