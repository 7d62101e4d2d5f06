/*
 * Builds one of six presenters, chosen by an index fixed at construction, each from the single
 * value of one shared provider. Because the index never changes, a given instance returns the same
 * presenter type on every get().
 */
package app.presenters.factory;

import android.content.Context;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.activity.equipment_multiple.EquipmentMultipleChoicePresenter;
import by.dorrinix.ab.activity.favorites.FavoritesPresenter;
import by.dorrinix.ab.activity.generation.GenerationSelectPresenter;
import by.dorrinix.ab.activity.generation.GenerationSelection;
import by.dorrinix.ab.activity.notification_settings.NotificationSettingsPresenter;
import by.dorrinix.ab.activity.profile.ProfilePresenter;
import by.dorrinix.ab.activity.reviews_filter.order.ReviewsFilterOrderPresenter;
import by.dorrinix.ab.storage.ReviewOptionsStore;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.tempstore.Registry;

public final class MultiPresenterFactory implements Factory {
    /**
     * The values 0 to 4 each pick one presenter. Any other value, negative or above 4, falls to
     * the default branch.
     */
    public final int caseIndex;
    public final Object module;

    /**
     * Its value must match the chosen case: a Context for caseIndex 3 and an AccountModel for 1 or
     * 4. Otherwise the cast throws ClassCastException.
     */
    public final Provider presenterProvider;

    public MultiPresenterFactory(Object module, Provider presenterProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public final Object get() {
        // caseIndex selects which presenter this factory builds
        switch (caseIndex) {
            case 0:
                return new EquipmentMultipleChoicePresenter((Registry) (presenterProvider.get()));
            case 1:
                return new FavoritesPresenter((AccountModel) (presenterProvider.get()));
            case 2:
                return new GenerationSelectPresenter((GenerationSelection) (presenterProvider.get()));
            case 3:
                return new NotificationSettingsPresenter((Context) (presenterProvider.get()));
            case 4:
                return new ProfilePresenter((AccountModel) (presenterProvider.get()));
            // For example, caseIndex 5 and caseIndex -1 both land here, so the provider must
            // supply a ReviewOptionsStore.
            default:
                return new ReviewsFilterOrderPresenter((ReviewOptionsStore) (presenterProvider.get()));
        }
    }
}
