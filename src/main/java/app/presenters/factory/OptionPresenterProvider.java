/*
 * Builds one of nine presenters from two providers and an owner object, chosen by an integer
 * selector fixed at construction. Each get() casts the owner to a branch-specific type and calls
 * getClass() on it only as a null check. It then pulls one value from each provider, null-checks
 * both, and constructs the presenter with them. Selectors 0 to 7 have their own cases, and every
 * other value, negatives included, builds a ReviewsFilterOptionPresenter. Provider types are not
 * checked until get() runs.
 */
package app.presenters.factory;

import by.dorrinix.ab.activity.create_review.CreateReviewPresenter;
import by.dorrinix.ab.activity.generation.GenerationIntents;
import by.dorrinix.ab.activity.generation.GenerationSelection;
import by.dorrinix.ab.activity.premium_promotion.PremiumPromotionPresenter;
import by.dorrinix.ab.activity.reviews_filter.array.ReviewsFilterArrayPresenter;
import by.dorrinix.ab.activity.reviews_filter.object.ReviewsFilterObjectPresenter;
import by.dorrinix.ab.activity.reviews_filter.options_list.ReviewsFilterOptionPresenter;
import by.dorrinix.ab.fragment.equipment_choice.EquipmentChoicePresenter;
import by.dorrinix.adverts.fragment.option_car.AdvertsOptionCarPresenter;
import by.dorrinix.adverts.fragment.price_option.AdvertsOptionPricePresenter;
import by.dorrinix.adverts.fragment.range_option.AdvertsOptionRangePresenter;
import by.dorrinix.ab.storage.CarReviewStorage;
import by.dorrinix.ab.storage.OptionsStore;
import by.dorrinix.ab.storage.PhotoStorage;
import by.dorrinix.ab.storage.ReviewOptionsStore;

import kotlin.jvm.internal.Intrinsics;

import di.DependencyFactory;

import app.reviews.AdvertStatsRepository;
import app.reviews.DictionariesDependencies;

import javax.inject.Provider;

import app.scheduler.SchedulerProvider;

import app.tempstore.Registry;

public final class OptionPresenterProvider implements DependencyFactory {
    // Chooses which presenter get() builds.
    public final int selector;
    /**
     * Cast in each branch to GenerationIntents, DictionarySelector or CommentItemMapper depending
     * on the selector, and used only for a null check. Passing the wrong type for the selector
     * throws ClassCastException in get().
     */
    public final Object owner;
    public final Provider firstDependency;
    public final Provider secondDependency;

    /**
     * Arguments are stored unchecked; a null provider or owner fails only when get() reaches it.
     */
    public OptionPresenterProvider(Object owner, Provider firstDependency, Provider secondDependency, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    @Override
    public final Object get() {
        int selector = this.selector;
        Provider second = this.secondDependency;
        Provider first = this.firstDependency;
        Object owner = this.owner;
        switch (selector) {
            case 0:
                GenerationIntents generationIntents = (GenerationIntents) owner;
                // Both providers are queried before the owner null check, so their get() calls run
                // even when the owner is null. Here the first must yield an OptionsStore and the
                // second a GenerationSelection.
                OptionsStore advertsOptionsStorage = (OptionsStore) first.get();
                GenerationSelection generationStorage = (GenerationSelection) second.get();
                generationIntents.getClass();
                Intrinsics.checkNotNullParameter(advertsOptionsStorage, "advertsOptionsStorage");
                Intrinsics.checkNotNullParameter(generationStorage, "generationStorage");
                return new AdvertsOptionCarPresenter(advertsOptionsStorage, generationStorage);
            // Selectors 1 and 2 take identical provider types, options store then schedulers. They
            // differ only in the presenter built and in the owner type they expect.
            case 1:
                GenerationIntents generationIntents2 = (GenerationIntents) owner;
                OptionsStore advertsOptionsStorage2 = (OptionsStore) first.get();
                SchedulerProvider schedulers = (SchedulerProvider) second.get();
                generationIntents2.getClass();
                Intrinsics.checkNotNullParameter(advertsOptionsStorage2, "advertsOptionsStorage");
                Intrinsics.checkNotNullParameter(schedulers, "schedulers");
                return new AdvertsOptionPricePresenter(advertsOptionsStorage2, schedulers);
            case 2:
                by.dorrinix.ab.activity.notification_settings.DictionarySelector dictionarySelector = (by.dorrinix.ab.activity.notification_settings.DictionarySelector) owner;
                OptionsStore advertsOptionsStorage3 = (OptionsStore) first.get();
                SchedulerProvider schedulers2 = (SchedulerProvider) second.get();
                dictionarySelector.getClass();
                Intrinsics.checkNotNullParameter(advertsOptionsStorage3, "advertsOptionsStorage");
                Intrinsics.checkNotNullParameter(schedulers2, "schedulers");
                return new AdvertsOptionRangePresenter(advertsOptionsStorage3, schedulers2);
            case 3:
                GenerationIntents generationIntents3 = (GenerationIntents) owner;
                // This branch needs a CarReviewStorage and a PhotoStorage, and takes no scheduler.
                CarReviewStorage carReviewStorage = (CarReviewStorage) first.get();
                PhotoStorage photoStorage = (PhotoStorage) second.get();
                generationIntents3.getClass();
                Intrinsics.checkNotNullParameter(carReviewStorage, "carReviewStorage");
                Intrinsics.checkNotNullParameter(photoStorage, "photoStorage");
                return new CreateReviewPresenter(carReviewStorage, photoStorage);
            case 4:
                by.dorrinix.ab.activity.notifications.CommentItemMapper commentItemMapper = (by.dorrinix.ab.activity.notifications.CommentItemMapper) owner;
                // The provider order is Registry then OptionsStore, the reverse of the
                // options-first branches, and the presenter takes them in that same order.
                Registry multipleChoiceStorage = (Registry) first.get();
                OptionsStore advertsOptionsStorage4 = (OptionsStore) second.get();
                commentItemMapper.getClass();
                Intrinsics.checkNotNullParameter(multipleChoiceStorage, "multipleChoiceStorage");
                Intrinsics.checkNotNullParameter(advertsOptionsStorage4, "advertsOptionsStorage");
                return new EquipmentChoicePresenter(multipleChoiceStorage, advertsOptionsStorage4);
            case 5:
                GenerationIntents generationIntents4 = (GenerationIntents) owner;
                // The scheduler comes first here, the reverse of selectors 1 and 2, and its
                // null-check message labels it schedulers.
                SchedulerProvider schedulerProvider = (SchedulerProvider) first.get();
                AdvertStatsRepository advertStatsInteractor = (AdvertStatsRepository) second.get();
                generationIntents4.getClass();
                Intrinsics.checkNotNullParameter(schedulerProvider, "schedulers");
                Intrinsics.checkNotNullParameter(advertStatsInteractor, "advertStatsInteractor");
                return new PremiumPromotionPresenter(schedulerProvider, advertStatsInteractor);
            case 6:
                by.dorrinix.ab.activity.notifications.CommentItemMapper commentItemMapper2 = (by.dorrinix.ab.activity.notifications.CommentItemMapper) owner;
                // Selectors 6, 7 and the default all take the same two providers in the same order
                // and differ only in the presenter built. Selectors 6 and 7 expect a
                // CommentItemMapper owner, while the default expects GenerationIntents.
                DictionariesDependencies reviewsSchemasInteractor = (DictionariesDependencies) first.get();
                ReviewOptionsStore reviewsOptionsStorage = (ReviewOptionsStore) second.get();
                commentItemMapper2.getClass();
                Intrinsics.checkNotNullParameter(reviewsSchemasInteractor, "reviewsSchemasInteractor");
                Intrinsics.checkNotNullParameter(reviewsOptionsStorage, "reviewsOptionsStorage");
                return new ReviewsFilterArrayPresenter(reviewsSchemasInteractor, reviewsOptionsStorage);
            case 7:
                by.dorrinix.ab.activity.notifications.CommentItemMapper commentItemMapper3 = (by.dorrinix.ab.activity.notifications.CommentItemMapper) owner;
                DictionariesDependencies reviewsSchemasInteractor2 = (DictionariesDependencies) first.get();
                ReviewOptionsStore reviewsOptionsStorage2 = (ReviewOptionsStore) second.get();
                commentItemMapper3.getClass();
                Intrinsics.checkNotNullParameter(reviewsSchemasInteractor2, "reviewsSchemasInteractor");
                Intrinsics.checkNotNullParameter(reviewsOptionsStorage2, "reviewsOptionsStorage");
                return new ReviewsFilterObjectPresenter(reviewsSchemasInteractor2, reviewsOptionsStorage2);
            default:
                // Any selector outside 0 to 7 falls here. A mistaken selector value therefore
                // builds a ReviewsFilterOptionPresenter instead of failing, as long as the owner
                // and providers match this branch's types.
                GenerationIntents generationIntents5 = (GenerationIntents) owner;
                DictionariesDependencies reviewsSchemasInteractor3 = (DictionariesDependencies) first.get();
                ReviewOptionsStore reviewsOptionsStorage3 = (ReviewOptionsStore) second.get();
                generationIntents5.getClass();
                Intrinsics.checkNotNullParameter(reviewsSchemasInteractor3, "reviewsSchemasInteractor");
                Intrinsics.checkNotNullParameter(reviewsOptionsStorage3, "reviewsOptionsStorage");
                return new ReviewsFilterOptionPresenter(reviewsSchemasInteractor3, reviewsOptionsStorage3);
        }
    }
}
