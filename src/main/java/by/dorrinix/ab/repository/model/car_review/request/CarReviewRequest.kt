/*
 * Describes the body of a car review submission, with each field bound to its snake_case JSON key.
 * Car specs, summary, text and the image list are required. Ids, tenure, videos, the rating map
 * and the pros/cons marks may be null.
 */
package by.dorrinix.ab.repository.model.car_review.request

import by.dorrinix.ab.repository.model.car_review.CarReviewVideo
import by.dorrinix.ab.repository.model.form.AdvertFormCar
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarReviewRequest(
    @Json(name = "manufacturer_id") val manufacturerId: Int?,
    @Json(name = "model_id") val modelId: Int?,
    @Json(name = "generation_id") val generationId: Int?,
    @Json(name = "specs") val carSpecs: AdvertFormCar,
    @Json(name = "summary") val reviewSummary: String,
    @Json(name = "text") val reviewText: String,
    @Json(name = "tenure") val tenure: String?,
    @Json(name = "videos") val reviewVideos: List<CarReviewVideo>?,
    @Json(name = "rating") val rating: Map<String, Int>?,
    @Json(name = "secondary_marks") val marks: SecondaryMarksRequest?,
    @Json(name = "images") val images: List<String>
)
