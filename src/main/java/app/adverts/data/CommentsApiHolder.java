/*
 * Holds the comments API together with the error mapper for its calls. It does nothing beyond
 * keeping both references, which are final once set.
 */
package app.adverts.data;

import by.dorrinix.ab.repository.api.CommentsApi;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import kotlin.jvm.internal.Intrinsics;

public final class CommentsApiHolder {

    public final CommentsApi commentsApi;

    public final ApiErrorMapper errorTransformer;

    public CommentsApiHolder(CommentsApi commentsApi, ApiErrorMapper apiErrorTransformer) {
        // A null API or mapper is rejected here, so both fields are guaranteed non-null after
        // construction.
        Intrinsics.checkNotNullParameter(commentsApi, "commentsApi");
        Intrinsics.checkNotNullParameter(apiErrorTransformer, "errorTransformer");
        this.commentsApi = commentsApi;
        this.errorTransformer = apiErrorTransformer;
    }
}
