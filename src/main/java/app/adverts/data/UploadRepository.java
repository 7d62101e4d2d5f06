/*
 * Holds what uploads need: the context, the content resolver, the upload API and the error mapper,
 * plus a lazily created value. All four injected arguments are checked for null, and every field
 * is final.
 */
package app.adverts.data;

import android.content.ContentResolver;
import android.content.Context;

import by.dorrinix.ab.repository.api.UploadApi;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import kotlin.jvm.internal.Intrinsics;

import lazy.LazyValue;

public final class UploadRepository {

    public final Context context;

    public final ContentResolver contentResolver;

    public final UploadApi uploadApi;

    public final ApiErrorMapper errorTransformer;

    public final LazyValue uploader;

    public UploadRepository(
        Context context,
        UploadApi uploadApi,
        ApiErrorMapper apiErrorTransformer,
        ContentResolver contentResolver) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uploadApi, "uploadApi");
        Intrinsics.checkNotNullParameter(apiErrorTransformer, "errorTransformer");
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        this.context = context;
        this.uploadApi = uploadApi;
        this.errorTransformer = apiErrorTransformer;
        this.contentResolver = contentResolver;
        // The lazy value is built from the shared TransformerSupplier instance, so it is created
        // only when first requested and not in this constructor.
        TransformerSupplier transformer = TransformerSupplier.INSTANCE;
        this.uploader = new LazyValue(transformer);
    }
}
