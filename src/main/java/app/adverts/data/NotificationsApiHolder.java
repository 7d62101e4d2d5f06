/*
 * Keeps the notifications API paired with the error mapper used for its calls. It holds no other
 * state, and neither reference changes after construction.
 */
package app.adverts.data;

import by.dorrinix.ab.repository.api.NotificationsApi;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsApiHolder {

    public final NotificationsApi notificationsApi;

    public final ApiErrorMapper errorTransformer;

    public NotificationsApiHolder(NotificationsApi notificationsApi, ApiErrorMapper apiErrorTransformer) {
        // Both dependencies are null-checked before they are stored, so an instance never has a
        // null API or mapper.
        Intrinsics.checkNotNullParameter(notificationsApi, "notificationsApi");
        Intrinsics.checkNotNullParameter(apiErrorTransformer, "errorTransformer");
        this.notificationsApi = notificationsApi;
        this.errorTransformer = apiErrorTransformer;
    }
}
