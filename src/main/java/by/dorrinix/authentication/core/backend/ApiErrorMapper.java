/*
 * Turns a failed call into an app-level exception. The choice rests on the HTTP status and, for
 * two 403 cases, on the message parsed from the error body. Network failures become
 * ReadFailureException. HTTP failures go through a fixed sequence of status checks, and the first
 * match wins. The parsed error body is cached in the errors field for the rest of one mapError
 * call, so later checks reuse it. An unmatched failure, or any exception raised while mapping,
 * gives back the original throwable. Static helpers find the HttpException in a plain or composite
 * throwable and read its error body from a copy of the buffer.
 */
package by.dorrinix.authentication.core.backend;

import okio.Buffer;
import okio.BufferedSource;

import by.dorrinix.core.backend.HttpErrors;
import by.dorrinix.core.network.ErrorMapper;
import by.dorrinix.core.network.NetworkErrors;

import com.squareup.moshi.Moshi;

import app.errors.AuthorizationException;
import app.errors.BadRequestException;
import app.errors.ConflictException;
import app.errors.ErrorMessageException;
import app.errors.HttpErrorException;
import app.errors.KeyedErrorException;
import app.errors.MessageException;
import app.errors.NotFoundException;
import app.errors.ReadFailureException;
import app.errors.ServerMessageException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Objects;

import lazy.LazyValue;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import io.reactivex.rxjava3.exceptions.CompositeException;

public class ApiErrorMapper implements ErrorMapper {

	/**
	 * The value is cast to Moshi wherever it is read, and all JSON decoding here goes through it.
	 */
	public final LazyValue moshi = new LazyValue(MoshiProvider.INSTANCE);

	/**
	 * Holds the parsed error body of the exception being mapped. getHttpErrors fills it and
	 * mapError clears it, so the field is shared state between the checks of one call.
	 */
	public HttpErrors errors;

	@Override
	public Throwable mapError(Throwable exception) {
		// Cleared first so that errors parsed for an earlier exception are not reused for this
		// one.
		errors = null;
		try {
			if (NetworkErrors.isNetworkError(exception)) {
				return new ReadFailureException();
			}
			// The two message-specific 403 checks must come before the generic 403 check, which
			// would otherwise catch them. For example, a 403 whose message resolves to
			// "sms_validation_required" fails this check, matches the next one and becomes
			// ErrorMessageException.
			if (isErrorWithCode(HttpURLConnection.HTTP_FORBIDDEN, "banned_user", exception)) {
				// The cast holds because isErrorWithCode returns true only for an HttpException.
				// The message is null when the body is missing or unparsable.
				HttpErrors httpErrors = getHttpErrors((HttpException) exception);
				return new ServerMessageException(httpErrors != null ? httpErrors.resolveMessage() : null);
			}
			if (isErrorWithCode(HttpURLConnection.HTTP_FORBIDDEN, "sms_validation_required", exception)) {
				HttpErrors httpErrors = getHttpErrors((HttpException) exception);
				return new ErrorMessageException(httpErrors != null ? httpErrors.resolveMessage() : null);
			}
			if (isErrorWithCode(HttpURLConnection.HTTP_FORBIDDEN, null, exception)) {
				HttpErrors httpErrors = getHttpErrors((HttpException) exception);
				return new MessageException(httpErrors != null ? httpErrors.resolveMessage() : null);
			}
			if (isErrorWithCode(HttpURLConnection.HTTP_BAD_REQUEST, null, exception)) {
				HttpErrors httpErrors = getHttpErrors((HttpException) exception);
				return new BadRequestException(httpErrors != null ? httpErrors.resolveMessage() : null);
			}
			if (isErrorWithCode(HttpURLConnection.HTTP_NOT_FOUND, null, exception)) {
				HttpErrors httpErrors = getHttpErrors((HttpException) exception);
				return new NotFoundException(httpErrors != null ? httpErrors.resolveMessage() : null);
			}
			if (isErrorWithCode(422, null, exception)) {
				// A 422 keeps both the parsed errors (possibly null) and the raw HttpException
				// instead of only a message.
				return new HttpErrorException(getHttpErrors((HttpException) exception), (HttpException) exception);
			}
			if (isErrorWithCode(HttpURLConnection.HTTP_CONFLICT, null, exception)) {
				HttpErrors httpErrors = getHttpErrors((HttpException) exception);
				// The repeated getHttpErrors calls return the cached parse once one has succeeded,
				// so they do not reread the body.
				String resolveMessage = httpErrors != null ? httpErrors.resolveMessage() : null;
				HttpErrors httpErrors2 = getHttpErrors((HttpException) exception);
				String str = httpErrors2 != null ? httpErrors2.getKey() : null;
				// getId is used as the key only when getKey gives null.
				if (str == null) {
					HttpErrors httpErrors3 = getHttpErrors((HttpException) exception);
					str = httpErrors3 != null ? httpErrors3.getId() : null;
				}
				return new KeyedErrorException(resolveMessage, str, getHttpErrors((HttpException) exception));
			}
			if (isErrorWithCode(423, null, exception)) {
				HttpErrors httpErrors = getHttpErrors((HttpException) exception);
				return new AuthorizationException(httpErrors != null ? httpErrors.resolveMessage() : null);
			}
			if (isErrorWithCode(429, null, exception)) {
				HttpErrors httpErrors = getHttpErrors((HttpException) exception);
				return new ConflictException(httpErrors != null ? httpErrors.resolveMessage() : null);
			}
		} catch (Exception e) {
			// the original exception is returned unchanged
		}
		return exception;
	}

	/**
	 * Parses only when nothing is cached yet. It gives null when the body is absent, cannot be
	 * parsed, or reading it throws. A null result is not cached, so the next call tries again.
	 */
	public final HttpErrors getHttpErrors(HttpException httpException) {
		try {
			if (errors == null) {
				errors = (HttpErrors) parseJson(HttpErrors.class, readErrorBody(httpException));
			}
			return errors;
		} catch (Exception ignored) {
			return null;
		}
	}

	/**
	 * Matches only an HttpException whose status equals code and, when resolveMessage is non-null,
	 * whose parsed message equals it. A null resolveMessage matches any message, so (404, null)
	 * accepts every 404. The body is parsed even for code-only checks, which fills the cache on
	 * the first check.
	 */
	public final boolean isErrorWithCode(int code, String resolveMessage, Throwable exception) {
		if (exception instanceof HttpException) {
			HttpException httpException = (HttpException) exception;
			HttpErrors httpErrors = getHttpErrors(httpException);
			boolean isCode = code == httpException.code();
			boolean isResolveMessage = (resolveMessage == null) || Objects.equals(httpErrors != null ? httpErrors.resolveMessage() : null, resolveMessage);
			return isCode && isResolveMessage;
		}
		return false;
	}

	/**
	 * Converts an already decoded JSON value, such as maps and lists, into type. A null value
	 * gives null.
	 */
	public final Object convertJsonValue(Class type, Object jsonValue) {
		try {
			// fromJsonValue declares no IOException; this keeps the handler below legal
			if (false) throw (IOException) null;
			if (jsonValue != null) return ((Moshi) moshi.getValue()).adapter(type).fromJsonValue(jsonValue);
		} catch (IOException ignored) {
		}
		return null;
	}

	/**
	 * A null string gives null, and so does malformed JSON that raises IOException. Other
	 * exceptions reach the caller, where getHttpErrors catches them.
	 */
	public final <T> T parseJson(Class<T> type, String jsonString) {
		try {
			if (jsonString != null) return ((Moshi) moshi.getValue()).adapter(type).fromJson(jsonString);
		} catch (IOException ignored) {
		}
		return null;
	}

	/**
	 * Gives null when there is no HttpException, response or error body. Any throwable raised,
	 * checked ones included, is rethrown unchanged through sneakyThrow.
	 */
	public static String readErrorBody(Throwable rawThrowable) {
		try {
			HttpException httpException = findHttpException(rawThrowable);
			if (httpException == null) return null;
			Response response = httpException.response();
			ResponseBody body = response != null ? response.errorBody() : null;
			BufferedSource source = body != null ? body.source() : null;
			if (source != null) {
				// request(Long.MAX_VALUE) buffers until the source is exhausted. It returns true
				// only if that many bytes were available, and that case is treated as too long.
				if (source.request(Long.MAX_VALUE)) throw new IOException("body too long!");
			}
			// reads a copy of the buffered body so the original stays readable
			Buffer buffer = source != null ? source.buffer() : null;
			if (buffer != null) buffer = buffer.clone();
			// The copy keeps the original content type, so string() decodes with the same charset.
			if (buffer != null)
				body = ResponseBody.Companion.create(buffer, body.contentType(), body.contentLength());
			else
				body = null;
			return body != null ? body.string() : null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Checks the throwable itself, then only the direct causes of a CompositeException. Returns the
	 * first HttpException found; deeper nesting is not searched.
	 */
	public static HttpException findHttpException(Throwable rawThrowable) {
		if (rawThrowable instanceof HttpException)
			return (HttpException) rawThrowable;
		else if (rawThrowable instanceof CompositeException) {
			for (Throwable throwable : (List<Throwable>) ((CompositeException) rawThrowable).getExceptions()) {
				if (throwable instanceof HttpException)
					return (HttpException) throwable;
			}
		}
		return null;
	}

	/**
	 * Reads the error body directly, without copying the buffer, and decodes it into type. It
	 * gives null when there is no HttpException, response or body, or on IOException.
	 */
	public final <T> T parseErrorBody(Throwable rawThrowable, Class<T> type) {
		HttpException httpException = findHttpException(rawThrowable);
		if (httpException == null) return null;
		Response response = httpException.response();
		ResponseBody body = response != null ? response.errorBody() : null;
		try {
			if (body != null) return ((Moshi) moshi.getValue()).adapter(type).fromJson(body.string());
		} catch (IOException ignored) {
		}
		return null;
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
