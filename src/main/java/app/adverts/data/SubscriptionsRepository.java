/*
 * Reads a user's subscriptions and toggles a subscription's recurring renewal through the
 * subscriptions API. Both calls send the token as a Bearer header, and both results pass through
 * the error mapper. Only the token and, for the toggle, the request body are null-checked. The
 * user and subscription ids are passed on as they are.
 */
package app.adverts.data;

import io.reactivex.rxjava3.core.Observable;
import by.dorrinix.ab.repository.api.SubscriptionsApi;
import by.dorrinix.ab.repository.model.subscription.SubscriptionRecurrentRequest;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import kotlin.jvm.internal.Intrinsics;

import rx.RxErrorTransformer;

import util.RxUtils;

public final class SubscriptionsRepository {

    public final SubscriptionsApi subscriptionsApi;

    public final ApiErrorMapper errorTransformer;

    public SubscriptionsRepository(
        SubscriptionsApi subscriptionsApi, ApiErrorMapper apiErrorTransformer) {
        Intrinsics.checkNotNullParameter(subscriptionsApi, "subscriptionsApi");
        Intrinsics.checkNotNullParameter(apiErrorTransformer, "errorTransformer");
        this.subscriptionsApi = subscriptionsApi;
        this.errorTransformer = apiErrorTransformer;
    }

    /**
     * userId is not checked, so it goes to the API call as given, null included.
     */
    public final Observable getSubscriptions(String token, String userId) {
        Intrinsics.checkNotNullParameter(token, "token");
        // The header is built even for an empty token, giving "Bearer " with nothing after it.
        String authorization = RxUtils.format(new Object[]{token}, 1, "Bearer %s", "format(...)");
        return RxErrorTransformer.transformObservable(
            subscriptionsApi.getUserSubscriptions(authorization, userId), errorTransformer);
    }

    /**
     * Turns a subscription's renewal on or off; the token is sent as "Bearer <token>".
     */
    public final Observable changeSubscriptionsRecurrent(String token, Long subscriptionId, SubscriptionRecurrentRequest request) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(request, "request");
        // The subscription id is a boxed Long and is not null-checked before it goes into the
        // call.
        String authorization = RxUtils.format(new Object[]{token}, 1, "Bearer %s", "format(...)");
        return RxErrorTransformer.transformObservable(
            subscriptionsApi.changeSubscriptionsRecurrent(authorization, subscriptionId, request), errorTransformer);
    }
}
