package creation;

import advert.mapping.AdvertCreationPresenter;

import by.dorrinix.ab.contract.ModelContract;
import by.dorrinix.ab.fcm.event.AnalyticsEvent;
import by.dorrinix.ab.storage.StorageEntry;
import by.dorrinix.advert.activity.AdvertCreationActivity;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Success;

import contracts.ContractActions;

import functional.Consumer;

import logging.Logs;

/**
 * Takes the result of the signed-in user's adverts request that opens the creation wizard: a loaded
 * page lets the wizard go on, an error is shown on the start screen. The loading result that
 * comes first changes nothing.
 */
public final class UserAdvertsConsumer implements Consumer {
    public final AdvertCreationPresenter presenter;
    public final int kind;

    public UserAdvertsConsumer(AdvertCreationPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        ModelContract view = presenter.view;
        if (view == null) {
            return;
        }
        if (value instanceof Success) {
            // A new advert starts from an empty draft unless one is left from an earlier creation.
            StorageEntry storage = presenter.storage;
            if (storage.value == null || storage.value.advert != null) {
                storage.value = AnalyticsEvent.newAdvertState();
                storage.key = null;
            }
            ContractActions.onLoaded(view);
        } else if (value instanceof Failure) {
            Throwable error = ((Failure) value).error;
            Logs.logger.e(error, "User adverts fetching failed.");
            ((AdvertCreationActivity) view).showError(error);
        }
    }
}
