/*
 * Click handler shared by the subscription row's views; an int chosen at construction selects one
 * of four actions on the advert it was built with. Each branch casts the listener to
 * UserAdvertsFragment and acts through that fragment or its presenter. The actions are opening the
 * advert, confirming deletion in a dialog, sending a recurrent-payment toggle through an Rx chain
 * whose subscription the presenter keeps, or asking the presenter's view state to show the payment
 * screen.
 */
package by.dorrinix.ab.epoxy_holders.advert;

import android.content.Context;
import android.view.View;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.profile.user_adverts.AdvertResultConsumer;
import by.dorrinix.ab.activity.profile.user_adverts.NetworkResultSupplier;
import by.dorrinix.ab.activity.profile.user_adverts.ResultMapper;
import by.dorrinix.ab.activity.profile.user_adverts.UserAdvertsClickListener;
import by.dorrinix.ab.activity.profile.user_adverts.UserAdvertsFragment;
import by.dorrinix.ab.activity.profile.user_adverts.UserAdvertsPresenter;
import by.dorrinix.ab.repository.model.subscription.SubscriptionRecurrentRequest;
import by.dorrinix.abtest.util.AnalyticsTracker;

import advertsubscription.AdvertSubscriptionEntity;
import by.dorrinix.ui.custom_dialog.CustomDialogBuilder;
import disposables.DisposableUtils;
import app.advert.entity.AdvertAnalyticEntity;
import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertShortEntity;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import schedulers.IoSchedulers;
import util.RxUtils;
import app.reviews.ChatActionFunction;
import app.reviews.UserAdvertsSubscriptionModel;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import app.reviews.RequestStepFunction;

public final class AdvertSubscriptionClickListener implements View.OnClickListener {
    /**
     * Action selector: AdvertSubscriptionModel passes 0 for the row, 1 for delete, 2 for the
     * recurrent switch and 3 for pay.
     */
    public final int type;

    /**
     * Declared as AdvertListener, but every branch casts it to UserAdvertsFragment, so any other
     * implementation makes onClick throw ClassCastException.
     */
    public final AdvertListener listener;

    public final AdvertEntity advert;

    public AdvertSubscriptionClickListener(AdvertListener listener, AdvertEntity advert, int i) {
        this.type = i;
        this.listener = listener;
        this.advert = advert;
    }

    @Override
    public final void onClick(View v) {
        AdvertAnalyticEntity advertAnalyticEntity = null;
        AdvertEntity advert = this.advert;
        AdvertListener listener = this.listener;
        // 0 opens the advert, 1 asks to delete the subscription, 2 toggles recurrent payment, any other opens payment
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(advert, "$advert");
                ((UserAdvertsFragment)listener).onAdvertIdClick(advert.id);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(advert, "$advert");
                UserAdvertsFragment fragment = (UserAdvertsFragment)listener;
                Context context = fragment.requireContext();
                if (context != null) {
                    // The positive button passes the fragment and advert to
                    // UserAdvertsClickListener with 0; the negative button is given only a label.
                    CustomDialogBuilder builder = new CustomDialogBuilder(context);
                    builder.setMessage(R.string.advert_delete_subscription_dialog_message);
                    builder.setPositiveButton(R.string.button_delete, new UserAdvertsClickListener(fragment, advert, 0));
                    builder.setNegativeButton(R.string.advert_delete_subscription_dialog_cancel);
                    builder.create().show();
                }
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(advert, "$advert");
                UserAdvertsFragment fragment = (UserAdvertsFragment)listener;
                // A toggle made while the list is refreshing is ignored.
                if (!fragment.getSwipeRefreshLayout().isRefreshing()) {
                    UserAdvertsPresenter presenter = fragment.getPresenter();
                    // Any earlier action still held by the presenter is disposed first, so only
                    // one action subscription is kept at a time.
                    io.reactivex.rxjava3.disposables.Disposable disposable = presenter.actionDisposable;
                    if (disposable != null) {
                        DisposableUtils.dispose(disposable);
                    }
                    AdvertSubscriptionEntity advertSubscriptionEntity = advert.premiumSubscription;
                    Long subscriptionId = advertSubscriptionEntity != null ? advertSubscriptionEntity.subscriptionId : null;
                    // The request asks for the opposite of the current setting: isRecurrented true
                    // sends false, false sends true, and a missing subscription sends true.
                    SubscriptionRecurrentRequest subscription = new SubscriptionRecurrentRequest((advertSubscriptionEntity == null || !advertSubscriptionEntity.isRecurrented));
                    UserAdvertsSubscriptionModel advertUpdater = presenter.advertUpdater;
                    advertUpdater.getClass();
                    // The account's user flow is flat-mapped through ChatActionFunction with the
                    // subscription id and request, then mapped through RequestStepFunction with
                    // this advert.
                    Observable filterObservable = advertUpdater.accountModel.createUserFlow().flatMap(new ChatActionFunction(advertUpdater, subscriptionId, subscription, 4)).map(new RequestStepFunction(advertUpdater, advert, 14));
                    Observable filterObservable2 = RxUtils.applySchedulers(presenter.schedulerProvider, filterObservable).observeOn(IoSchedulers.scheduler()).map(ResultMapper.INSTANCE_2);
                    ResultMapper INSTANCE_3 = ResultMapper.INSTANCE_3;
                    // INSTANCE_3 turns errors into a value instead of ending the stream, and the
                    // value from NetworkResultSupplier.INSTANCE_1 is emitted before any network
                    // result.
                    Observable rxObservable = (new ObservableOnErrorReturn(filterObservable2, INSTANCE_3)).startWith(new io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable(NetworkResultSupplier.INSTANCE_1));
                    // Each emitted value goes to an AdvertResultConsumer built for this presenter
                    // and advert.
                    io.reactivex.rxjava3.internal.observers.LambdaObserver observer = new io.reactivex.rxjava3.internal.observers.LambdaObserver(new AdvertResultConsumer(presenter, advert, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    rxObservable.subscribe(observer);
                    // The observer is stored so the next toggle can dispose it.
                    presenter.actionDisposable = observer;
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(advert, "$advert");
                // Expects premiumSubscription to be set; the pay button that triggers this branch
                // is only wired when the advert has a subscription.
                AdvertSubscriptionEntity advertSubscriptionEntity = advert.premiumSubscription;
                Long subscriptionId = advertSubscriptionEntity.subscriptionId;
                String price = advertSubscriptionEntity.subscriptionPrice;
                int period = advertSubscriptionEntity.subscriptionPeriod;
                AdvertShortEntity advertShortEntity = advert.shortEntity;
                String carTitle = advertShortEntity != null ? advertShortEntity.carTitle : null;
                String advertId = advert.id;
                Intrinsics.checkNotNullParameter(advertId, "advertId");
                UserAdvertsPresenter presenter = ((UserAdvertsFragment)listener).getPresenter();
                AdvertEntity iter = null;
                // Linear search of the presenter's adverts for the first one with the same id;
                // iter ends as null when none matches.
                Iterator iterator = presenter.adverts.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        iter = null;
                        break;
                    }
                    Object next = iterator.next();
                    if (Intrinsics.areEqual((iter = (AdvertEntity)next).id, advertId)) {
                        break;
                    }
                }

                // Analytics must be initialised before payment opens; otherwise this throws before
                // the screen is shown.
                if ((AnalyticsTracker.instance == null)) {
                    throw new RuntimeException("Firebase Analytics wa not set up");
                }
                if ((iter != null)) {
                    advertAnalyticEntity = iter.advertAnalyticEntity;
                }
                // A null subscriptionId is sent as 0. The ad parameters come from the found
                // advert's analytic entity, or from null when the advert was not in the list.
                presenter.getViewState().showPaymentScreen((subscriptionId != null ? subscriptionId : 0L), price, period, carTitle, advertId, AnalyticsTracker.buildAdParams(advertAnalyticEntity, advertSubscriptionEntity.subscriptionName));
                break;
            }
        }
    }
}
