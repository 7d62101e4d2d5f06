/*
 * Handles the result stream of a request made for the advert held in $advert, with index picking
 * one of four variants. Each variant shows toolbar progress on Empty and hides it on Failure or
 * Success. Variant 0 puts first a copy of $advert carrying the returned subscription entity and
 * only logs failures. Variant 1 logs and reports failures and puts a copy first only when the
 * returned Boolean is true. Variants 2 and above put the returned advert first on success and put
 * the unchanged $advert first on failure, so the advert is moved either way;
 * UserAdvertsEventHandler builds it with index 3.
 */
package by.dorrinix.ab.activity.profile.user_adverts;

import advertsubscription.AdvertSubscriptionEntity;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;
import kotlin.jvm.internal.Intrinsics;
import app.advert.entity.AdvertEntity;
import functional.Consumer;
import logging.Logs;

public final class AdvertResultConsumer implements Consumer {
    public final int index;
    public final UserAdvertsPresenter $presenter;
    /**
     * Advert as it was when the request started: the base for the copies in variants 0 and 1 and
     * the fallback that variants 2 and above put first on failure.
     */
    public final AdvertEntity $advert;

    public AdvertResultConsumer(UserAdvertsPresenter userAdvertsPresenter, AdvertEntity advertEntity, int i) {
        this.index = i;
        this.$presenter = userAdvertsPresenter;
        this.$advert = advertEntity;
    }

    @Override // functional.Consumer
    public final void accept(Object obj) {
        // Every branch makes the same call, and the index is applied in onPresenterResult.
        switch (this.index) {
            case 0:
                onPresenterResult((Result) obj);
                return;
            case 1:
                onPresenterResult((Result) obj);
                return;
            case 2:
                onPresenterResult((Result) obj);
                return;
            default:
                onPresenterResult((Result) obj);
                return;
        }
    }

    /**
     * Dispatches on index and then on the Result kind; a Result that is not Empty, Failure or
     * Success changes nothing.
     */
    public final void onPresenterResult(Result result) {
        int i = this.index;
        AdvertEntity advertEntity = this.$advert;
        UserAdvertsPresenter userAdvertsPresenter = this.$presenter;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "it");
                if (result instanceof Empty) {
                    userAdvertsPresenter.getViewState().setToolbarProgress(true);
                    return;
                } else if (result instanceof Failure) {
                    // Here the error is only logged and not passed to handleLoadError, so the view
                    // gets no error handling from this variant.
                    Logs.logger.logError(((Failure) result).error);
                    userAdvertsPresenter.getViewState().setToolbarProgress(false);
                    return;
                } else if (!(result instanceof Success)) {
                    return;
                } else {
                    // The Success value is cast to AdvertSubscriptionEntity, so any other type
                    // throws. Progress is hidden only after putAdvertFirst returns.
                    userAdvertsPresenter.putAdvertFirst(AdvertEntity.copy(advertEntity, null, null, null, null, null, (AdvertSubscriptionEntity) ((Success) result).value, false, 0, 4031));
                    userAdvertsPresenter.getViewState().setToolbarProgress(false);
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(result, "it");
                if (result instanceof Empty) {
                    userAdvertsPresenter.getViewState().setToolbarProgress(true);
                    return;
                } else if (result instanceof Failure) {
                    Logs.logger.logError(((Failure) result).error);
                    userAdvertsPresenter.getViewState().setToolbarProgress(false);
                    userAdvertsPresenter.handleLoadError(((Failure) result).error);
                    return;
                } else if (!(result instanceof Success)) {
                    return;
                } else {
                    userAdvertsPresenter.getViewState().setToolbarProgress(false);
                    Object flag = ((Success) result).value;
                    Intrinsics.checkNotNullExpressionValue(flag, "<get-data>(...)");
                    // The value was checked non-null above, so unboxing cannot fail here; false
                    // leaves the list unchanged.
                    if (!((Boolean) flag)) {
                        return;
                    }
                    // Same copy call as variant 0 but with null in the slot where variant 0 passes
                    // the subscription entity.
                    userAdvertsPresenter.putAdvertFirst(AdvertEntity.copy(advertEntity, null, null, null, null, null, null, false, 0, 4031));
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(result, "it");
                if (result instanceof Empty) {
                    userAdvertsPresenter.getViewState().setToolbarProgress(true);
                    return;
                } else if (result instanceof Failure) {
                    userAdvertsPresenter.getViewState().setToolbarProgress(false);
                    // A failed request still puts the captured advert first, so its position
                    // changes whatever the outcome.
                    userAdvertsPresenter.putAdvertFirst(advertEntity);
                    return;
                } else if (result instanceof Success) {
                    userAdvertsPresenter.getViewState().setToolbarProgress(false);
                    Object it = ((Success) result).value;
                    Intrinsics.checkNotNullExpressionValue(it, "<get-data>(...)");
                    // A Success value that is not an AdvertEntity throws a ClassCastException on
                    // this cast.
                    userAdvertsPresenter.putAdvertFirst((AdvertEntity) it);
                    return;
                } else {
                    return;
                }
            // Behaves exactly like case 2; index 3 from UserAdvertsEventHandler lands here.
            default:
                Intrinsics.checkNotNullParameter(result, "it");
                if (result instanceof Empty) {
                    userAdvertsPresenter.getViewState().setToolbarProgress(true);
                    return;
                } else if (result instanceof Failure) {
                    userAdvertsPresenter.getViewState().setToolbarProgress(false);
                    userAdvertsPresenter.putAdvertFirst(advertEntity);
                    return;
                } else if (result instanceof Success) {
                    userAdvertsPresenter.getViewState().setToolbarProgress(false);
                    Object it2 = ((Success) result).value;
                    Intrinsics.checkNotNullExpressionValue(it2, "<get-data>(...)");
                    userAdvertsPresenter.putAdvertFirst((AdvertEntity) it2);
                    return;
                } else {
                    return;
                }
        }
    }
}
