/*
 * Holds the subscriptions API together with the error mapper for its calls. It adds no behaviour,
 * and both references are final and set only in the constructor.
 */
package app.adverts.data;

import by.dorrinix.ab.repository.api.SubscriptionsApi;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionsApiHolder {

    public final SubscriptionsApi subscriptionsApi;

    public final ApiErrorMapper errorTransformer;

    public SubscriptionsApiHolder(SubscriptionsApi subscriptionsApi, ApiErrorMapper apiErrorTransformer) {
        // The null checks run before assignment, so the API and mapper references are never null
        // after construction.
        Intrinsics.checkNotNullParameter(subscriptionsApi, "subscriptionsApi");
        Intrinsics.checkNotNullParameter(apiErrorTransformer, "errorTransformer");
        this.subscriptionsApi = subscriptionsApi;
        this.errorTransformer = apiErrorTransformer;
    }
}
