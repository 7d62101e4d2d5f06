/*
 * Works as an RxJava mapper with two roles picked by mode. With mode 0 it takes a PhotoUpload,
 * fetches the photo by its url on the io scheduler and delivers it on the Android main thread. It
 * resubscribes one second after each completion and stops at the first result whose status is
 * error or processed, emitting only that result. With any other mode it takes a Throwable and maps
 * it to an error or a fallback PhotoUpload. The repository supplies the API, the lazy uploader,
 * the Android context for strings and the error body parser.
 */
package app.adverts.data

import by.dorrinix.advert.R
import by.dorrinix.ab.repository.model.PhotoUpload
import by.dorrinix.core.backend.HttpErrors
import by.dorrinix.abtest.util.NoOpCallback
import app.errors.ClientRuntimeException
import app.errors.ReadFailureException
import by.dorrinix.core.exception.UnauthorizedException
import io.reactivex.rxjava3.internal.operators.observable.ObservableRepeatWhen
import java.io.FileNotFoundException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException

/**
 * mode is read on every apply call; only 0 selects polling, and every other value selects error
 * mapping, which casts the argument to Throwable.
 */
class PhotoUploadFunction(
    private val repository: UploadRepository,
    private val mode: Int
) : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(argument: Any): Any = when (mode) {
        0 -> {
            // A null url becomes an empty string rather than failing here.
            val photo = repository.uploadApi
                .getPhoto((argument as PhotoUpload).url.orEmpty())
            // Resolves the lazily created transformer; the same schedulers are applied directly below.
            repository.uploader.value as NoOpCallback
            val scheduled = photo
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            // OBSERVABLE_TIMEOUT repeats the scheduled source, PHOTO_PROCESSED_A ends the polling
            // and PHOTO_PROCESSED_B lets only the finished status through.
            ObservableRepeatWhen(scheduled, UploadCallbacks.OBSERVABLE_TIMEOUT as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.ObservableSource<Any>>)
                .takeUntil(UploadCallbacks.PHOTO_PROCESSED_A)
                .filter(UploadCallbacks.PHOTO_PROCESSED_B)
        }
        else -> when (argument as Throwable) {
            is UnknownHostException, is TimeoutException, is ConnectException, is SocketTimeoutException -> {
                // Network-level failures are checked first, so they map to ReadFailureException
                // before any HTTP status is looked at.
                io.reactivex.rxjava3.core.Observable.error<PhotoUpload>(ReadFailureException())
            }
            else -> {
                // Example: an HttpException whose response code is 403 or 401 yields
                // UnauthorizedException; a null response gives a null code, so neither flag is
                // set.
                val has403Status = argument is HttpException &&
                        argument.response()?.code() == HttpURLConnection.HTTP_FORBIDDEN
                val has401Status = argument is HttpException &&
                        argument.response()?.code() == HttpURLConnection.HTTP_UNAUTHORIZED
                if (has403Status || has401Status) {
                    io.reactivex.rxjava3.core.Observable.error<PhotoUpload>(UnauthorizedException())
                } else when (argument) {
                    is FileNotFoundException -> {
                        // A missing local file does not fail the stream: it emits one PhotoUpload
                        // carrying the localized message instead of an error.
                        io.reactivex.rxjava3.core.Observable.just(
                            PhotoUpload(
                                listOf(
                                    repository.context
                                        .getString(R.string.message_error_advert_creation_photo_file_not_found)
                                ),
                                null,
                                "error",
                                "localhost"
                            )
                        )
                    }
                    else -> {
                        (if (argument is HttpException) {
                            // An HTTP error body is first parsed as HttpErrors; when that yields a
                            // value, its resolved message becomes a ClientRuntimeException.
                            repository.errorTransformer.parseErrorBody(argument, HttpErrors::class.java) as HttpErrors?
                        } else null)?.let {
                            io.reactivex.rxjava3.core.Observable.error<PhotoUpload>(ClientRuntimeException(it.resolveMessage()))
                        } ?: (repository.errorTransformer.parseErrorBody(
                            argument,
                            PhotoUpload::class.java
                        ) as PhotoUpload?)?.let {
                            // Otherwise, for any throwable, the parser is tried with PhotoUpload
                            // and a result is emitted as a normal item; if neither parse gives a
                            // value, the original throwable is re-emitted as the error.
                            io.reactivex.rxjava3.core.Observable.just(it)
                        } ?: io.reactivex.rxjava3.core.Observable.error<PhotoUpload>(argument)
                    }
                }
            }
        }
    }
}
