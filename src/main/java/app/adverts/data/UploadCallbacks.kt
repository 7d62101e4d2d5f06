/*
 * Groups small RxJava callbacks into one enum whose constants each act as a Function over a
 * different input type, chosen by a when on the constant. They cover response checks that emit
 * true or fail with HttpException, getters for advert counts and option counters, and a Single
 * builder for posted comments. They also cover a one-second delay for repeatWhen and a pass that
 * rewrites review schemas in place. Every constant also serves as the same Predicate, which
 * accepts a PhotoUpload whose status is error or processed. An argument of the wrong type fails
 * with ClassCastException.
 */
package app.adverts.data

import by.dorrinix.ab.repository.model.Adverts
import by.dorrinix.ab.repository.model.AdvertsOptionsCounts
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.PhotoUpload
import by.dorrinix.ab.repository.model.comments.Comment
import by.dorrinix.ab.repository.model.review.schemas.ReviewsSchemas
import app.search.model.SimpleTitledItem
import app.search.model.TitledItem
import by.dorrinix.ab.repository.model.review.schemas.array.ArraySchema as BadgedItem
import by.dorrinix.ab.repository.model.review.schemas.array.StringArraySchema as ListBlock
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import retrofit2.HttpException
import retrofit2.Response

enum class UploadCallbacks : io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Predicate<Any> {
    ADVERTS_ID, CHECK_RESPONSE_A, ADVERTS_ID_SINGLE, CHECK_RESPONSE_B, OPTIONS_COUNTS, CHECK_RESPONSE_SINGLE,
    CHECK_RESPONSE_C, CHECK_RESPONSE_D, COMMENT_SINGLE, REVIEW_SCHEMAS,
    CHECK_RESPONSE_E, OBSERVABLE_TIMEOUT, CHECK_RESPONSE_F,

    // Used as photo upload status predicates; they behave like ADVERTS_ID and CHECK_RESPONSE_A otherwise.
    PHOTO_PROCESSED_A, PHOTO_PROCESSED_B;

    /**
     * Reached from apply only for the response-check constants; of those, CHECK_RESPONSE_E is the
     * only one that lands in the throwing branch.
     */
    private fun checkResponse(response: Response<*>): io.reactivex.rxjava3.core.ObservableSource<*> =
        when (this) {
            // For these constants a failed response comes back as a value through io.reactivex.rxjava3.core.Observable.error instead
            // of being thrown. Every other constant throws.
            CHECK_RESPONSE_A, CHECK_RESPONSE_B, CHECK_RESPONSE_C, CHECK_RESPONSE_D, PHOTO_PROCESSED_B -> {
                if (response.isSuccessful) {
                    io.reactivex.rxjava3.core.Observable.just(true)
                } else {
                    // The error is delivered when the returned source is subscribed, not when
                    // apply runs.
                    io.reactivex.rxjava3.core.Observable.error<Boolean>(HttpException(response))
                }
            }
            else -> {
                if (response.isSuccessful) {
                    io.reactivex.rxjava3.core.Observable.just(true)
                } else {
                    // Thrown from apply itself; inside RxJava operators such as flatMap this still
                    // reaches onError.
                    throw HttpException(response)
                }
            }
        }

    /**
     * Only COMMENT_SINGLE reads the body. Status 201 gives false, 202 gives true and any other
     * success gives null to kotlin.Pair. A successful response with a null body still fails with
     * HttpException.
     */
    private fun toCommentSingle(response: Response<*>): io.reactivex.rxjava3.core.Single<*> = when (this) {
        COMMENT_SINGLE -> {
            if (response.isSuccessful) {
                val comment = response.body() as Comment?
                if (comment != null) {
                    when (response.code()) {
                        HttpURLConnection.HTTP_CREATED -> io.reactivex.rxjava3.core.Single.just(Pair(comment, false))
                        HttpURLConnection.HTTP_ACCEPTED -> io.reactivex.rxjava3.core.Single.just(Pair(comment, true))
                        else -> io.reactivex.rxjava3.core.Single.just(Pair(comment, null))
                    }
                } else io.reactivex.rxjava3.core.Single.error<Any>(HttpException(response))
            } else io.reactivex.rxjava3.core.Single.error<Any>(HttpException(response))
        }
        else -> {
            // Reached from apply only by CHECK_RESPONSE_SINGLE, which ignores the body and emits
            // true.
            if (response.isSuccessful) {
                io.reactivex.rxjava3.core.Single.just(true)
            } else throw HttpException(response)
        }
    }

    /**
     * Returns whatever the selected branch yields; REVIEW_SCHEMAS returns the same ReviewsSchemas
     * object after mutating it.
     */
    override fun apply(argument: Any): Any = when (this) {
        CHECK_RESPONSE_A, CHECK_RESPONSE_B, CHECK_RESPONSE_C, CHECK_RESPONSE_D, CHECK_RESPONSE_E, PHOTO_PROCESSED_B ->
            checkResponse(argument as Response<*>)

        // Returns a plain Boolean rather than a source, throwing on a failed status.
        CHECK_RESPONSE_F -> {
            val response = argument as Response<*>
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
            true
        }

        COMMENT_SINGLE, CHECK_RESPONSE_SINGLE -> toCommentSingle(argument as Response<*>)

        // Unlike ADVERTS_ID, the count is passed through io.reactivex.rxjava3.core.Observable.just rather than returned bare.
        ADVERTS_ID_SINGLE -> io.reactivex.rxjava3.core.Observable.just((argument as Adverts).advertsCount)

        ADVERTS_ID, PHOTO_PROCESSED_A -> (argument as Adverts).advertsCount

        OPTIONS_COUNTS -> (argument as AdvertsOptionsCounts).counters

        // Delays by 1 second on io.reactivex.rxjava3.schedulers.Schedulers.computation().
        OBSERVABLE_TIMEOUT -> (argument as io.reactivex.rxjava3.core.Observable<*>).delay(1L, TimeUnit.SECONDS, io.reactivex.rxjava3.schedulers.Schedulers.computation())

        // Boolean fields listed after a string array field are folded into that array's dictionary.
        REVIEW_SCHEMAS -> {
            (argument as ReviewsSchemas).also { schemas ->
                schemas.sections.forEach { s ->
                    if (s.fields.size > 1) {
                        // Only sections with at least two fields are rewritten; the first field
                        // names the list schema and the rest are candidates to fold into it.
                        val actionStepId = s.fields.first()
                        val schema = schemas.properties[actionStepId]
                        (schema as? BadgedItem)?.let { actionStep ->
                            val action = actionStep.action
                            if (action is ListBlock) {
                                val blockDictionary = ArrayList<Dictionary>()
                                for (i in 1 until s.fields.size) {
                                    val fieldName = s.fields[i]
                                    // Each later field whose property is a SimpleTitledItem
                                    // becomes a Dictionary of its name and title and is removed
                                    // from properties; other fields are left alone. This needs
                                    // properties to be a mutable map at runtime.
                                    if (schemas.properties.containsKey(fieldName) && schemas.properties[fieldName] is SimpleTitledItem) {
                                        schemas.properties[fieldName].let { d ->
                                            blockDictionary.add(Dictionary(fieldName, (d as SimpleTitledItem).title))
                                            (schemas.properties as MutableMap<String, TitledItem>).remove(fieldName)
                                        }
                                    }
                                }
                                // Example: fields colors, red, blue, where red is a
                                // SimpleTitledItem titled Red and blue is not: the dictionary
                                // holds red with Red, red is removed, blue stays, and colors is
                                // replaced by a copy holding that dictionary, with a badge of 1
                                // when none was set.
                                if (!blockDictionary.isEmpty()) {
                                    BadgedItem(
                                        actionStep.title,
                                        actionStep.type,
                                        actionStep.badge ?: 1,
                                        ListBlock(
                                            action.type,
                                            action.items,
                                            blockDictionary
                                        )
                                    ).also { (schemas.properties as MutableMap<String, TitledItem>)[actionStepId] = it }
                                }
                            }
                        }
                        schema.toString()
                    }
                }
            }
        }
    }

    /**
     * Shared by all constants; casts to PhotoUpload, so a different item type fails with
     * ClassCastException.
     */
    override fun test(t: Any): Boolean = (t as PhotoUpload).let {
        "error" == it.status || "processed" == it.status
    }
}
