/*
 * A function used around token refresh, with its behaviour chosen by mode. Mode 0 turns refresh
 * credentials into the access token after recording their expiry on the owning manager. Any other
 * mode turns an error into a failed Single. Errors that the manager's ApiErrorMapper converts to
 * an IOException also start a sync and are re-emitted as that IOException; all other errors are
 * re-emitted unchanged.
 */
package by.dorrinix.authentication;

import by.dorrinix.authentication.core.backend.ApiErrorMapper;
import by.dorrinix.authentication.core.backend.ErrorMapper;
import by.dorrinix.authentication.core.entity.UserRefreshCredentials;
import io.reactivex.rxjava3.core.Single;
import functional.UnaryFunction;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshResultMapper implements UnaryFunction {

    public final int mode;
    public final AccountSessionManager owner;

    public RefreshResultMapper(OnlinerAccountManager onlinerAccountManager, int mode) {
        this.mode = mode;
        this.owner = onlinerAccountManager;
    }

    @Override
    public final Object apply(Object obj) {
        Single result;
        switch (mode) {
            case 0:
                UserRefreshCredentials credentials = (UserRefreshCredentials) obj;
                Intrinsics.checkNotNullParameter(credentials, "it");
                AccountSessionManager accountSessionManager1 = owner;
                // The expiry is stored before the token is returned, so the manager already holds
                // the new lifetime when the caller receives the token.
                accountSessionManager1.setTokenExpiry(credentials.getExpiresIn());
                return credentials.getAccessToken();
            default:
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable, "it");
                IOException ioException = ErrorMapper.toIoException(throwable, (ApiErrorMapper) owner.synchronizer.getValue());
                if (ioException != null) {
                    // The sync is launched before the failed Single is built, so it starts even if
                    // nobody subscribes to the error.
                    owner.launchSync(true, true);
                    result = Single.error(ioException);
                } else {
                    result = Single.error(throwable);
                }
                return result;
        }
    }
}
