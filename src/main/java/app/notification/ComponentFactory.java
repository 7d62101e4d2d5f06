/*
 * Builds a new object on each get() call from a selector fixed at construction. Each branch takes
 * one dependency from the wrapped provider, casts it to the type its constructor needs and passes
 * it in. Selectors 0 and 1 give the two notification creators, 2 to 7 wrap repository, image or
 * dictionary dependencies, and the rest, including the default, take an Android Context. Nothing
 * is cached, so every call asks the provider again and returns a fresh instance.
 */
package app.notification;

import android.content.Context;

import by.dorrinix.ab.storage.CarReviewStorage;
import by.dorrinix.ab.storage.CommentCounterStore;
import by.dorrinix.ab.storage.PhotoStorage;
import by.dorrinix.abtest.util.ImageDownloader;

import app.reviews.AdvertsRepositoryHolder;
import app.reviews.AdvertsSource;
import app.reviews.AdvertsUseCase;
import app.reviews.ManufacturerModelsLoader;
import app.reviews.PhotosDownloaderHolder;
import app.reviews.ReviewsRepositoryHolder;

import app.adverts.data.AdvertsComponents;
import app.adverts.data.AdvertsCountCache;
import app.adverts.data.AdvertsOptionsCountsRepository;
import app.adverts.data.DictionariesRepository;
import app.adverts.data.TutorialPreferences;

import advert.summary.AuthorProfileMapper;

import mellario.AppContext;

import reviewdata.ReviewRepository;

import reviewfilter.ReviewsFilterSettings;

import factories.ObjectFactory;

import javax.inject.Provider;

public final class ComponentFactory implements ObjectFactory {
    /**
     * Picks the branch get() takes. Values 0 to 14 each have their own case, and any other value,
     * negative ones included, goes to the default branch.
     */
    public final int selector;

    /**
     * Supplies the single constructor argument. Its value must match the cast in the branch the
     * selector picks, or get() throws ClassCastException.
     */
    public final Provider provider;

    public ComponentFactory(Provider provider, int selector) {
        this.selector = selector;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Example: selector 4 casts the provider's value to AdvertsOptionsCountsRepository and
        // wraps it in a new AdvertsSource, while selector 3 casts the same type but wraps it in
        // AdvertsRepositoryHolder.
        switch (selector) {
            case 0: {
                Context context = (Context) provider.get();
                return new PromoNewsNotificationCreator(context);
            }
            case 1: {
                Context context = (Context) provider.get();
                return new ReviewSubscriptionNotificationCreator(context);
            }
            case 2: {
                AdvertsComponents advertsComponents = (AdvertsComponents) provider.get();
                return new AdvertsUseCase(advertsComponents);
            }
            case 3: {
                AdvertsOptionsCountsRepository advertsOptionsCountsRepository = (AdvertsOptionsCountsRepository) provider.get();
                return new AdvertsRepositoryHolder(advertsOptionsCountsRepository);
            }
            case 4: {
                AdvertsOptionsCountsRepository advertsOptionsCountsRepository = (AdvertsOptionsCountsRepository) provider.get();
                return new AdvertsSource(advertsOptionsCountsRepository);
            }
            case 5: {
                ImageDownloader imageDownloader = (ImageDownloader) provider.get();
                return new PhotosDownloaderHolder(imageDownloader);
            }
            case 6: {
                DictionariesRepository dictionariesRepository = (DictionariesRepository) provider.get();
                return new ManufacturerModelsLoader(dictionariesRepository);
            }
            case 7: {
                ReviewRepository reviewRepository = (ReviewRepository) provider.get();
                return new ReviewsRepositoryHolder(reviewRepository);
            }
            case 8: {
                Context context = (Context) provider.get();
                return new AuthorProfileMapper(context);
            }
            case 9: {
                Context context = (Context) provider.get();
                return new AdvertsCountCache(context);
            }
            case 10: {
                Context context = (Context) provider.get();
                return new TutorialPreferences(context);
            }
            case 11: {
                Context context = (Context) provider.get();
                return new AppContext(context);
            }
            case 12: {
                Context context = (Context) provider.get();
                return new ReviewsFilterSettings(context);
            }
            case 13: {
                Context context = (Context) provider.get();
                return new CarReviewStorage(context);
            }
            case 14: {
                Context context = (Context) provider.get();
                return new CommentCounterStore(context);
            }
            // Any selector outside 0 to 14 still yields a PhotoStorage here instead of an error.
            default: {
                Context context = (Context) provider.get();
                return new PhotoStorage(context);
            }
        }
    }
}
