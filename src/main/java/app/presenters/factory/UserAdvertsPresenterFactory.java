/*
 * Builds a UserAdvertsPresenter from eleven stored providers. The constructor only records them.
 * Each get() resolves every provider once, left to right, casts each value to the matching
 * presenter parameter type and returns a new presenter. Because the fields are raw Provider types,
 * the compiler cannot catch a provider that is wired to the wrong slot. The error appears as a
 * ClassCastException when get() runs.
 */
package app.presenters.factory;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.activity.notification_settings.DictionarySelector;
import by.dorrinix.ab.activity.profile.user_adverts.UserAdvertsPresenter;

import app.adverts.data.CallerProvider;
import app.adverts.data.DictionariesRepository;
import app.adverts.data.TutorialPreferences;
import dagger.internal.Factory;
import app.filter.SettingsHolder;
import javax.inject.Provider;
import app.reviews.AdvertStatsRepository;
import app.reviews.AdvertsContext;
import app.reviews.BookmarkActions;
import app.reviews.UserAdvertsSubscriptionModel;
import app.scheduler.SchedulerProvider;
import advert.summary.AdvertSubscriptionMapper;
import advert.summary.AdvertSummaryMapper;

public final class UserAdvertsPresenterFactory implements Factory {
    public final DictionarySelector module;

    /**
     * The constructor accepts only a CallerProvider here; get() casts the value it yields to
     * SchedulerProvider.
     */
    public final Provider schedulersProvider;

    public final Provider dictionariesRepositoryProvider;

    public final Provider advertsInteractorProvider;

    /**
     * This provider must yield an AdvertSubscriptionMapper, and the next one an
     * AdvertSummaryMapper. Only the casts in get() tell the two apart, so swapping them in the
     * wiring compiles but throws ClassCastException.
     */
    public final Provider userAdvertsMappingProvider;

    public final Provider advertsMappingProvider;

    public final Provider bookmarkInteractorProvider;

    public final Provider tutorialsRepositoryProvider;

    public final Provider accountModelProvider;

    public final Provider advertStatsInteractorProvider;

    public final Provider userSubscriptionsInteractorProvider;

    /**
     * get() casts this value to SettingsHolder and passes it as the last presenter argument.
     */
    public final Provider advertCacheProvider;

    /**
     * The parameter order matches the order in which get() passes values to the presenter, one for
     * one.
     */
    public UserAdvertsPresenterFactory(DictionarySelector module, CallerProvider schedulersProvider,
                                                Provider dictionariesRepositoryProvider, Provider advertsInteractorProvider,
                                                Provider userAdvertsMappingProvider, Provider advertsMappingProvider,
                                                Provider bookmarkInteractorProvider, Provider tutorialsRepositoryProvider,
                                                Provider accountModelProvider, Provider advertStatsInteractorProvider,
                                                Provider userSubscriptionsInteractorProvider, Provider advertCacheProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.dictionariesRepositoryProvider = dictionariesRepositoryProvider;
        this.advertsInteractorProvider = advertsInteractorProvider;
        this.userAdvertsMappingProvider = userAdvertsMappingProvider;
        this.advertsMappingProvider = advertsMappingProvider;
        this.bookmarkInteractorProvider = bookmarkInteractorProvider;
        this.tutorialsRepositoryProvider = tutorialsRepositoryProvider;
        this.accountModelProvider = accountModelProvider;
        this.advertStatsInteractorProvider = advertStatsInteractorProvider;
        this.userSubscriptionsInteractorProvider = userSubscriptionsInteractorProvider;
        this.advertCacheProvider = advertCacheProvider;
    }

    @Override
    public final Object get() {
        // Each provider is asked for a value exactly once per call, in argument order. The casts,
        // not the field names, decide what each must supply: userSubscriptionsInteractorProvider
        // must yield a UserAdvertsSubscriptionModel, and advertsInteractorProvider an
        // AdvertsContext.
        return new UserAdvertsPresenter((SchedulerProvider) schedulersProvider.get(), (DictionariesRepository) dictionariesRepositoryProvider.get(), (AdvertsContext) advertsInteractorProvider.get(),
                (AdvertSubscriptionMapper) userAdvertsMappingProvider.get(), (AdvertSummaryMapper) advertsMappingProvider.get(), (BookmarkActions) bookmarkInteractorProvider.get(),
                (TutorialPreferences) tutorialsRepositoryProvider.get(), (AccountModel) accountModelProvider.get(), (AdvertStatsRepository) advertStatsInteractorProvider.get(),
                (UserAdvertsSubscriptionModel) userSubscriptionsInteractorProvider.get(), (SettingsHolder) advertCacheProvider.get());
    }
}
