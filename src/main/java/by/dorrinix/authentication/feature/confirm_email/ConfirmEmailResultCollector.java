/*
 * Collects network Result values emitted by a flow and turns them into actions on the
 * confirm-email or reset-password activity. The type code picks one of two handlers. Type 0
 * finishes a sign-in from a UserEntity, and any other type opens the new-password screen from a
 * ResetPasswordEntity. In both handlers, Empty calls onStateChanged(true) and Failure goes to the
 * activity's errorHandler. emit forwards each value to handleResult, so actions run in the order
 * the flow emits.
 */
package by.dorrinix.authentication.feature.confirm_email;

import android.accounts.AccountAuthenticatorResponse;
import android.content.Intent;

import by.dorrinix.authentication.AccountSessionManager;
import by.dorrinix.authentication.OnlinerAccountManager;
import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.authentication.core.entity.UserCredentials;
import by.dorrinix.authentication.feature.password_new.PasswordNewActivity;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import app.pairs.ResetPasswordEntity;
import app.pairs.UserEntity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import util.ListUtils;

public final class ConfirmEmailResultCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int type;
    public final ConfirmEmailOrResetPasswordActivity activity;

    public ConfirmEmailResultCollector(ConfirmEmailOrResetPasswordActivity confirmEmailOrResetPasswordActivity, int type) {
        this.type = type;
        this.activity = confirmEmailOrResetPasswordActivity;
    }

    /**
     * Returns Unit in every case. A result that is none of Empty, Failure or Success falls through
     * every check and is ignored.
     */
    public final Object handleResult(Result result) {
        Unit unit = Unit.INSTANCE;
        int type = this.type;
        ConfirmEmailOrResetPasswordActivity confirmEmailOrResetPasswordActivity = this.activity;
        switch (type) {
            case 0:
                if (result instanceof Empty) {
                    confirmEmailOrResetPasswordActivity.onStateChanged(true);
                } else if (result instanceof Failure) {
                    confirmEmailOrResetPasswordActivity.errorHandler.invoke((Failure) result);
                } else if (result instanceof Success) {
                    // The Success payload is cast to UserEntity, and a different payload type
                    // throws ClassCastException. A null user or null credentials fail the checks
                    // that follow, so sign-in never starts with either one missing.
                    UserEntity userEntity = (UserEntity) ((Success) result).value;
                    User user = userEntity.user;
                    confirmEmailOrResetPasswordActivity.getClass();
                    Intrinsics.checkNotNullParameter(user, "user");
                    UserCredentials userCredentials = userEntity.userCredentials;
                    Intrinsics.checkNotNullParameter(userCredentials, "userCredentials");
                    AccountSessionManager accountSessionManager = (OnlinerAccountManager) confirmEmailOrResetPasswordActivity.authentication.getValue();
                    // The authenticator response is read from the launching intent's extra named
                    // accountAuthenticatorResponse and handed to launchSignIn together with the
                    // user and credentials. This lets the sign-in answer whatever started this
                    // screen with that response.
                    Intent intent = confirmEmailOrResetPasswordActivity.getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                    accountSessionManager.launchSignIn(confirmEmailOrResetPasswordActivity, (AccountAuthenticatorResponse) ListUtils.getParcelableExtra(intent, "accountAuthenticatorResponse", AccountAuthenticatorResponse.class), user, userCredentials);
                }
                return unit;
            default:
                if (result instanceof Empty) {
                    confirmEmailOrResetPasswordActivity.onStateChanged(true);
                } else if (result instanceof Failure) {
                    confirmEmailOrResetPasswordActivity.errorHandler.invoke((Failure) result);
                } else if (result instanceof Success) {
                    // The loading state is cleared before the next screen opens. The sign-in
                    // branch above does not make this call.
                    confirmEmailOrResetPasswordActivity.onStateChanged(false);
                    ResetPasswordEntity resetPasswordEntity = (ResetPasswordEntity) ((Success) result).value;
                    String path = resetPasswordEntity.path;
                    int defaultAction = PasswordNewActivity.DEFAULT_RESULT;
                    Intrinsics.checkNotNullParameter(path, "path");
                    String key = resetPasswordEntity.key;
                    Intrinsics.checkNotNullParameter(key, "key");
                    // The path and key from the reset response go to PasswordNewActivity as extras
                    // of the same names. Launching through resultLauncher lets the activity
                    // receive that screen's result.
                    Intent intent = new Intent(confirmEmailOrResetPasswordActivity, PasswordNewActivity.class);
                    intent.putExtra("path", path);
                    intent.putExtra("key", key);
                    confirmEmailOrResetPasswordActivity.resultLauncher.launch(intent);
                }
                return unit;
        }
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0: {
                handleResult((Result) value);
                return unit;
            }
            default: {
                handleResult((Result) value);
                return unit;
            }
        }
    }
}
