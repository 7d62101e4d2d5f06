package by.dorrinix.chat.core.backend;

import by.dorrinix.chat.core.entity.image.Image;

import io.reactivex.rxjava3.core.Single;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * upload.api: a chat image is uploaded, then its url is polled until it is processed.
 */
public interface UploadApi {

    @Multipart
    @POST("upload")
    Single<Image> uploadImage(@Part MultipartBody.Part file);

    @GET
    Single<Image> getImage(@Url String url);
}
