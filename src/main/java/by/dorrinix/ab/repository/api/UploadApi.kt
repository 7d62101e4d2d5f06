package by.dorrinix.ab.repository.api

import net.AdvertSellerFieldNineSupplier
import net.AdvertSellerFieldTwentyOneSupplier
import net.ChatListener
import net.ClickHandler
import net.Post
import by.dorrinix.ab.repository.model.PhotoUpload
import io.reactivex.rxjava3.core.Observable as RxObservable
import okhttp3.MultipartBody

/**
 * Photo upload and fetch.
 */
interface UploadApi {

    /**
     * The token, metadata and photo are each sent as a MultipartBody.Part, in that order.
     */
    @Post("/upload")
    @AdvertSellerFieldTwentyOneSupplier
    fun uploadPhoto(
            @ClickHandler token: MultipartBody.Part,
            @ClickHandler photoMetadata: MultipartBody.Part,
            @ClickHandler photo: MultipartBody.Part
    ): RxObservable<PhotoUpload>

    /**
     * The annotation has no path; the full target comes from url, parsed as PhotoUpload.
     */
    @AdvertSellerFieldNineSupplier
    fun getPhoto(@ChatListener url: String): RxObservable<PhotoUpload>
}
