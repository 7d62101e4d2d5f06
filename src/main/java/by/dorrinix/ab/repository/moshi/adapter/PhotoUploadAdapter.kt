/*
 * Reads a photo upload response object into PhotoUpload, taking errors, images, status and url by
 * key and leaving any absent key null. Input that is not a map gives null.
 */
package by.dorrinix.ab.repository.moshi.adapter

import by.dorrinix.ab.repository.model.PhotoUpload
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson

class PhotoUploadAdapter(
    private val moshi: Moshi,
) {
    @FromJson
    fun fromJson(obj: Any): PhotoUpload? {
        var photoUpload: PhotoUpload? = null
        if (obj is Map<*, *>) (obj as? Map<String, Any>)?.let {
            var errors: List<String>? = null
            var images: Map<String, String>? = null
            var status: String? = null
            var url: String? = null
            obj.forEach {
                when (it.key) {
                    "errors" -> {
                        // Unlike images, these fields are cast without a type check, so a value of
                        // another type throws out of fromJson.
                        errors = it.value as List<String>
                    }

                    "images" -> {
                        if (it.value is Map<*, *>) {
                            images = it.value as Map<String, String>
                        }
                    }

                    "status" -> {
                        status = it.value as String
                    }

                    "url" -> {
                        url = it.value as String
                    }
                }
            }
            photoUpload = PhotoUpload(errors, images, status, url)
        }
        return photoUpload
    }

    @ToJson
    fun toJson(photoUpload: PhotoUpload): String = moshi.adapter(PhotoUpload::class.java).toJson(photoUpload)
}
