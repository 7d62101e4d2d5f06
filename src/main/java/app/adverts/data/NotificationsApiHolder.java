package app.adverts.data;

import by.dorrinix.ab.repository.api.NotificationsApi;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import com.google.common.base.e_2;

/**
 * Holds the notifications API with its error mapper. Both fields are final and assigned once.
 */
public final class NotificationsApiHolder {

    public final NotificationsApi notificationsApi;

    public final ApiErrorMapper errorTransformer;

    public NotificationsApiHolder(NotificationsApi notificationsApi, ApiErrorMapper apiErrorTransformer) {
        e_2.l(notificationsApi, "notificationsApi");
        e_2.l(apiErrorTransformer, "errorTransformer");
        this.notificationsApi = notificationsApi;
        this.errorTransformer = apiErrorTransformer;
    }
}
