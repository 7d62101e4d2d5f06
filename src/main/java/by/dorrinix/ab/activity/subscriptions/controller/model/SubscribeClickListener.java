/*
 * Handles the subscribe button of a paid feature by checking how many adverts are selected and
 * then sending a subscription request through the presenter. When fewer adverts than the feature's
 * minimum are selected, it only shows a snackbar error on the activity. Otherwise it collects ids,
 * price and period from the feature and a title from the linked advert, and turns on progress. It
 * then builds a request and subscribes a stream that starts with an Empty result, maps the
 * returned id to a Long Result and turns errors into Failure results. The subscription is disposed
 * when the presenter's lifecycle reaches DESTROY.
 */
package by.dorrinix.ab.activity.subscriptions.controller.model;

import android.view.View;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.subscriptions.ResultSupplier;
import by.dorrinix.ab.activity.subscriptions.SubscriptionsActivity;
import by.dorrinix.ab.activity.subscriptions.SubscriptionsPresenter;
import by.dorrinix.ab.activity.subscriptions.TypedResultMapper;
import by.dorrinix.ab.repository.model.subscription.SubscriptionAdvert;
import by.dorrinix.ab.repository.model.subscription.SubscriptionEntity;
import by.dorrinix.ab.repository.model.subscription.SubscriptionRequest;

import app.advert.entity.AdvertShortEntity;
import app.advert.entity.AdvertEntity;
import datasource.ResponseMapper;
import app.reviews.SubscriptionFeaturesModel;
import app.feature.entity.FeatureEntity;
import app.advert.range.SubscriptionsResultHandler;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
// import messages.Snackbars;
import app.mvp.LifecycleEvent;
import options.OptionsCallback;
import callback.ActivityListener;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import util.RxUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;
import util.ListUtils;
import functions.ErrorConsumer;

import kotlin.jvm.internal.Intrinsics;
import app.reviews.RequestStepFunction;

public final class SubscribeClickListener implements View.OnClickListener {

    public final List adverts;
    public final FeatureEntity advert;
    public final SubscriptionOptionsListener listener;
    public final AdvertEntity subscriptionEntity;
    public final AdvertEntity subscriptionLink;

    public SubscribeClickListener(List adverts, FeatureEntity advert, SubscriptionOptionsListener listener, AdvertEntity subscriptionEntity, AdvertEntity subscriptionLink) {
        this.adverts = adverts;
        this.advert = advert;
        this.listener = listener;
        this.subscriptionEntity = subscriptionEntity;
        this.subscriptionLink = subscriptionLink;
    }

    @Override
    public final void onClick(View view) {
        List list = adverts;
        // A null list counts as zero selected adverts.
        int selectedCount = list != null ? list.size() : 0;
        FeatureEntity featureEntity = advert;
        // With no feature the minimum is 0, so the check never blocks and the request goes out
        // with null feature fields.
        int minCount = featureEntity != null ? featureEntity.featureMin : 0;
        SubscriptionOptionsListener subscriptionOptionsListener = listener;
        // Example: featureMin 3 with 2 selected gives 2 < 3 and shows the error; with 3 selected
        // the request proceeds.
        if (selectedCount < minCount) {
            if (subscriptionOptionsListener != null) {
                // The listener must be an OptionsCallback and the activity a
                // SubscriptionsActivity; anything else throws ClassCastException here.
                ActivityListener activityListener = ((OptionsCallback) subscriptionOptionsListener).controller.listener;
                if (activityListener != null) {
                    ((SubscriptionsActivity) activityListener).showSnackbarError(R.string.subscription_options_error, null);
                }
            }
        } else if (subscriptionOptionsListener != null) {
            AdvertEntity entity = subscriptionEntity;
            String id;
            if (entity != null) {
                id = entity.id;
            } else {
                id = null;
            }
            // Each boxed value is null when no feature is set, so these request fields are null
            // rather than 0.
            Long featureId = featureEntity != null ? Long.valueOf(featureEntity.featureId) : null;
            String nameId = featureEntity != null ? featureEntity.featureNameId : null;
            Long periodId = featureEntity != null ? Long.valueOf(featureEntity.featurePeriodId) : null;
            String price = featureEntity != null ? featureEntity.featurePrice : null;
            Integer period = featureEntity != null ? Integer.valueOf(featureEntity.featurePeriod) : null;
            AdvertEntity link = subscriptionLink;
            AdvertShortEntity details;
            String title;
            // The title stays null when either the linked advert or its short entity is missing.
            if (link != null && (details = link.shortEntity) != null) {
                title = details.carTitle;
            } else {
                title = null;
            }
            ActivityListener activityListener = ((OptionsCallback) subscriptionOptionsListener).controller.listener;
            if (activityListener != null) {
                SubscriptionsPresenter presenter = ((SubscriptionsActivity) activityListener).presenter;
                // Clicking before the activity's presenter is set throws instead of sending a
                // request.
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                // Progress is turned on before the request is built, so it is visible while the
                // network call runs.
                presenter.getViewState().showProgressCreate(true);
                SubscriptionFeaturesModel repository = presenter.subscriptionRepository;
                repository.getClass();
                // The selected advert list is sent as is, next to the feature id and the entity id
                // tagged "advert".
                SubscriptionAdvert subscriptionAdvert = new SubscriptionAdvert(featureId, new SubscriptionEntity(id, "advert"), list);
                SubscriptionRequest request = new SubscriptionRequest(ListUtils.listOf(subscriptionAdvert), periodId, false);
                // The user flow is created first, and each item it emits is flat-mapped into the
                // subscription request step before idMapper extracts the response.
                Observable response = repository.accountModel.createUserFlow().flatMap(new RequestStepFunction(repository, request, 4)).map(ResponseMapper.idMapper);
                // Results are delivered on the Android main thread and wrapped as Long Results, so
                // the handler can touch the view directly.
                Observable results = RxUtils.applySchedulers(presenter.profileProvider, response).observeOn(AndroidSchedulers.mainThread()).map(TypedResultMapper.longMapper);
                TypedResultMapper errorMapper = TypedResultMapper.longErrorMapper;
                // Upstream errors become Failure Results that end the stream normally, so the
                // handler receives them as items instead of through the missing-error consumer.
                Observable withErrors = new ObservableOnErrorReturn(results, errorMapper);
                ResultSupplier initialResult = ResultSupplier.typeA;
                // The Empty result is emitted before any network result, so the handler always
                // sees Empty first and then a Success or a Failure.
                Observable withInitialResult = withErrors.startWith(new ObservableFromCallable(initialResult));
                // The handler receives price, period, title, entity id and name id together with
                // every result.
                SubscriptionsResultHandler handler = new SubscriptionsResultHandler(presenter, price, period, title, id, nameId, 2);
                io.reactivex.rxjava3.functions.Consumer onError = Functions.ON_ERROR_MISSING;
                io.reactivex.rxjava3.internal.observers.LambdaObserver observer = new io.reactivex.rxjava3.internal.observers.LambdaObserver(handler, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                withInitialResult.subscribe(observer);
                // Disposing on DESTROY stops results from reaching a presenter whose screen is
                // gone.
                presenter.disposeOn(observer, LifecycleEvent.DESTROY);
            }
        }
    }

}
