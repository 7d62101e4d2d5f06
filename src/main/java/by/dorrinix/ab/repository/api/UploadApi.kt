/*
 * Uploads a photo as a three-part multipart POST made of token, metadata and image. It also
 * fetches a PhotoUpload from any URL the caller passes.
 */
package by.dorrinix.ab.repository.api

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Url
import retrofit2.http.Part
import retrofit2.http.POST
import by.dorrinix.ab.repository.model.PhotoUpload
import io.reactivex.rxjava3.core.Observable as RxObservable
import okhttp3.MultipartBody

interface UploadApi {

    @POST("/upload")
    @Multipart
    fun uploadPhoto(
            @Part token: MultipartBody.Part,
            @Part photoMetadata: MultipartBody.Part,
            @Part photo: MultipartBody.Part
    ): RxObservable<PhotoUpload>

    @GET
    fun getPhoto(@Url url: String): RxObservable<PhotoUpload>
}
