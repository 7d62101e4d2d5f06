package app.adverts.data;

import by.dorrinix.ab.repository.api.CommentsApi;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import com.google.common.base.e_2;

/**
 * Holds the comments API with its error mapper. Both fields are final and assigned once.
 */
public final class CommentsApiHolder {

    public final CommentsApi commentsApi;

    public final ApiErrorMapper errorTransformer;

    public CommentsApiHolder(CommentsApi commentsApi, ApiErrorMapper apiErrorTransformer) {
        e_2.l(commentsApi, "commentsApi");
        e_2.l(apiErrorTransformer, "errorTransformer");
        this.commentsApi = commentsApi;
        this.errorTransformer = apiErrorTransformer;
    }
}
