package app.adverts.data;

import android.content.ContentResolver;
import android.content.Context;

import by.dorrinix.ab.repository.api.UploadApi;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import com.google.common.base.e_2;

import lazy.LazyValue;

/**
 * Keeps the context and content resolver next to the upload API. Nothing in this class performs an
 * upload.
 */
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
        e_2.l(context, "context");
        e_2.l(uploadApi, "uploadApi");
        e_2.l(apiErrorTransformer, "errorTransformer");
        e_2.l(contentResolver, "contentResolver");
        this.context = context;
        this.uploadApi = uploadApi;
        this.errorTransformer = apiErrorTransformer;
        this.contentResolver = contentResolver;
        // Each repository gets its own LazyValue, but all of them share the single
        // TransformerSupplier.INSTANCE.
        TransformerSupplier transformer = TransformerSupplier.INSTANCE;
        this.uploader = new LazyValue(transformer);
    }
}
