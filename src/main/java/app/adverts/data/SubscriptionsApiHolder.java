package app.adverts.data;

import by.dorrinix.ab.repository.api.SubscriptionsApi;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import com.google.common.base.e_2;

/**
 * Holds the subscriptions API with its error mapper. Both fields are final and assigned once.
 */
public final class SubscriptionsApiHolder {

    public final SubscriptionsApi subscriptionsApi;

    public final ApiErrorMapper errorTransformer;

    public SubscriptionsApiHolder(SubscriptionsApi subscriptionsApi, ApiErrorMapper apiErrorTransformer) {
        e_2.l(subscriptionsApi, "subscriptionsApi");
        e_2.l(apiErrorTransformer, "errorTransformer");
        this.subscriptionsApi = subscriptionsApi;
        this.errorTransformer = apiErrorTransformer;
    }
}
