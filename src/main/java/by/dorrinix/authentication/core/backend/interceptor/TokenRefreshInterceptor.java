/*
 * OkHttp interceptor that keeps the current account's access token fresh. Some requests carry an
 * Authorization header or hit a token refresh path. For those, it refreshes early when the stored
 * expiry is less than three minutes away and swaps in the new bearer token. After any 401 response
 * it refreshes once and retries the request with the new token. refreshAccessToken calls the
 * backend synchronously with the stored account password, then saves the new token and expiry. A
 * per-thread flag turns the interceptor off while that call runs, so it does not recurse.
 */
package by.dorrinix.authentication.core.backend.interceptor;

import android.accounts.Account;

import by.dorrinix.authentication.AccountSessionManager;
import by.dorrinix.authentication.OnlinerAccountManager;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;
import by.dorrinix.authentication.core.backend.AuthBackend;
import by.dorrinix.authentication.core.backend.ErrorMapper;
import by.dorrinix.authentication.core.entity.UserRefreshCredentials;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;

import util.ListUtils;

import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;

import java.io.IOException;
import java.util.Date;
import java.util.NoSuchElementException;

import kotlin.text.StringsKt;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import logging.Logs;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.HttpException;

import io.reactivex.rxjava3.core.Observable;
import util.RxUtils;
import org.koin.core.context.GlobalContext;

public final class TokenRefreshInterceptor implements Interceptor, KoinComponent {

	/**
	 * Source of the current account, its stored token, password and expiry.
	 */
	public final OnlinerAccountManager authenticator;

	public final ErrorMapper refreshErrors;

	/**
	 * Turns HTTP failures of the refresh call into IOExceptions.
	 */
	public final ApiErrorMapper errorTransformer;

	/**
	 * While this is false on a thread, every request that thread sends passes through unchanged.
	 */
	public final ThreadLocal<Boolean> enabled = ThreadLocal.withInitial(() -> true);

	/**
	 * Backend client created once on first use, under a lock, by BackendClientProvider.
	 */
	public final Lazy api$delegate;

	public TokenRefreshInterceptor(OnlinerAccountManager authenticator, ApiErrorMapper errorTransformer) {
		super();
		this.authenticator = authenticator;
		this.refreshErrors = ErrorMapper.instance;
		this.errorTransformer = errorTransformer;
		this.api$delegate = ListUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new BackendClientProvider(this));
	}

	@Override
	public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
		Request request = chain.request();
		// refreshAccessToken switches the flag off on its own thread around the refresh call.
		if (!this.enabled.get()) {
			return chain.proceed(request);
		}
		String header = request.header("Authorization");
		// The path test is case-sensitive because ignoreCase is false.
		if ((header != null && header.length() > 0) || StringsKt.contains(request.url().encodedPath(), "/token/refresh", false)) {
			AccountSessionManager sessionManager = authenticator;
			Account account = sessionManager.getCurrentAccount();
			if (account != null) {
				String tokenExpire = sessionManager.accountManager.getUserData(account, "token_expire");
				if (tokenExpire != null && tokenExpire.length() != 0) {
					// refresh three minutes before the stored expiry
					Date expiresAt = new Date(Long.parseLong(tokenExpire) - 180000);
					Date date = new Date();
					if (date.after(expiresAt)) {
						String accessToken = refreshAccessToken();
						if (accessToken != null && accessToken.length() != 0) {
							Request.Builder proactiveBuilder = request.newBuilder();
							// The old Authorization header is dropped so that exactly one bearer
							// value is sent.
							proactiveBuilder.headers(request.headers());
							proactiveBuilder.removeHeader("Authorization");
							Object[] objArray2 = {accessToken};
							proactiveBuilder.header("Authorization", RxUtils.format(objArray2, 1, "Bearer %s", "format(...)"));
							request = proactiveBuilder.build();
						}
					}
				}
			}
		}
		Response response = chain.proceed(request);
		// Only a 401 leads to a refresh, and then to at most one retry. The retry's response is
		// returned whatever its status.
		if (response.code() != 401) {
			return response;
		}
		String accessToken = refreshAccessToken();
		if (accessToken != null && accessToken.length() != 0) {
			Request retryRequest = response.request();
			Request.Builder builder = retryRequest.newBuilder();
			// Headers come from the request this interceptor sent, which may already hold a
			// proactively refreshed token, not from the request recorded on the response.
			builder.headers(request.headers());
			builder.removeHeader("Authorization");
			Object[] objArray3 = {accessToken};
			builder.header("Authorization", RxUtils.format(objArray3, 1, "Bearer %s", "format(...)"));
			Request retryRequest2 = builder.build();
			// The 401 response is closed before the retry so its body and connection are released.
			response.close();
			return chain.proceed(retryRequest2);
		}
		// Without a new token, the original 401 reaches the caller.
		return response;
	}

	@Override
	public final Koin getKoin() {
		return GlobalContext.INSTANCE.get();
	}

	/**
	 * Gives the new token, or null when not logged in, when there is no account or password, when
	 * the stream ends empty or throws, or when an HTTP failure maps to no IOException. Other
	 * failures are rethrown unchanged.
	 */
	public final String refreshAccessToken() {
		AccountSessionManager sessionManager = authenticator;
		if (!sessionManager.isLoggedIn()) {
			return null;
		} else {
			String oldToken = sessionManager.peekAuthToken();
			if (oldToken != null && oldToken.length() != 0) {
				// The old token is invalidated first so the account manager no longer hands it
				// out.
				sessionManager.accountManager.invalidateAuthToken(sessionManager.getAccountType(), oldToken);
			}
			Account account = sessionManager.getCurrentAccount();
			String password;
			if (account == null) {
				password = null;
			} else {
				password = sessionManager.accountManager.getPassword(account);
			}
			if (password == null) {
				return null;
			} else {
				// Stays Empty if the blocking call throws, which leads to a null return.
				Result result = new Empty();
				try {
					// the refresh call itself passes through this interceptor untouched
					enabled.set(false);
					// Values become success results, errors become failure results through
					// onErrorReturn, and an empty stream becomes Empty through switchIfEmpty. So
					// the blocking read sees a Result rather than an error.
					Observable mapped = ((AuthBackend) api$delegate.getValue()).refreshToken2(password).toObservable().map(RefreshCredentialsMapper.valueMapper);

					Observable withFailures = new ObservableOnErrorReturn(mapped, RefreshCredentialsMapper.errorMapper);

					Observable withEmpty = withFailures.switchIfEmpty(new io.reactivex.rxjava3.internal.operators.single.SingleFromCallable(ClientSupplier.instance).toObservable());

					io.reactivex.rxjava3.internal.observers.BlockingBaseObserver observer = new io.reactivex.rxjava3.internal.observers.BlockingFirstObserver();
					withEmpty.subscribe(observer);
					// Blocks the calling OkHttp thread until the first item arrives.
					Object value = observer.blockingGet();
					if (value == null) throw new NoSuchElementException();
					result = (Result) value;
				} catch (Exception exception) {
					Logs.INSTANCE.logError(exception);
				} finally {
					// Restored in finally so later requests on this thread are intercepted again
					// even after a failure.
					enabled.set(true);
				}
				if (result instanceof Failure) {
					Throwable throwable = ((Failure) result).error;
					if (!(throwable instanceof HttpException)) {
						throw sneakyThrow(throwable);
					} else {
						// When the HTTP failure maps to an IOException, launchSync runs before
						// that exception is thrown to the caller.
						IOException ioException = ErrorMapper.toIoException(throwable, errorTransformer);
						if (ioException != null) {
							sessionManager.launchSync(true, true);
							throw sneakyThrow(ioException);
						} else {
							return null;
						}
					}
				} else if (!(result instanceof Success)) {
					return null;
				} else {
					UserRefreshCredentials credentials = (UserRefreshCredentials) ((Success) result).value;
					String newAccessToken = credentials.getAccessToken();
					Date newExpiresAt = credentials.getExpiresIn();
					Account currentAccount = sessionManager.getCurrentAccount();
					if (currentAccount != null) {
						// The token is stored under the account type plus ".user". The expiry is
						// saved even without an account, so the next early-refresh check uses it.
						String tokenType = RxUtils.format(new Object[]{sessionManager.getAccountType()}, 1, "%s.user", "format(...)");
						sessionManager.accountManager.setAuthToken(currentAccount, tokenType, newAccessToken);
					}
					sessionManager.setTokenExpiry(newExpiresAt);
					return newAccessToken;
				}
			}
		}
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
