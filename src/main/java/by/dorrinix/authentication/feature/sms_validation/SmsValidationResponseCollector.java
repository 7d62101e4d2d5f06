/*
 * Collects Result values from the SMS validation flows and applies them to the activity. Mode 0
 * handles the reply to a code request, and any other mode handles the reply to a code submission.
 * Empty puts the activity into its pending state, Failure goes to the activity's failure handler,
 * and Success updates the screen. For a request, success stores the attempt count, then either
 * enables resending or starts a countdown for the reply's interval. For a submission, success
 * marks the current account as validated, stores its phone, shows a toast and closes with
 * RESULT_OK.
 */
package by.dorrinix.authentication.feature.sms_validation;

import android.accounts.Account;
import android.app.Activity;
import android.telephony.PhoneNumberUtils;
import android.widget.Toast;


import by.dorrinix.advert.R;
import by.dorrinix.authentication.AccountSessionManager;
import by.dorrinix.authentication.OnlinerAccountManager;
import by.dorrinix.authentication.core.entity.ValidationCode;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class SmsValidationResponseCollector implements FlowCollector {
    public final int mode;
    public final SmsValidationActivity activity;

    public SmsValidationResponseCollector(SmsValidationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final Object handleResponse(Result response) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        // Stays -1 when the reply has no interval; with one or more attempts, the timer then gets
        // -1000 ms.
        int interval = -1;
        SmsValidationActivity activity = this.activity;
        switch (mode) {
            case 0:
                if (response instanceof Empty) {
                    activity.onStateChanged(true);
                } else if (response instanceof Failure) {
                    activity.getViewModel().setLoading(true);
                    // The second argument is false on the request path and true on the submission
                    // path.
                    activity.handleFailure((Failure) response, false);
                } else if (response instanceof Success) {
                    activity.onStateChanged(false);
                    ValidationCode code = (ValidationCode) ((Success) response).value;
                    Integer attempts = code.getAttempts();
                    int intValue;
                    if (attempts != null) {
                        intValue = attempts;
                    } else {
                        // A missing attempt count becomes -1. That skips all the handling below
                        // and leaves loading and resend state as they were.
                        intValue = -1;
                    }
                    activity.resendSeconds = intValue;
                    if (intValue >= 0) {
                        Integer intervalValue = code.getInterval();
                        if (intervalValue != null) {
                            interval = intervalValue;
                        }
                        // Zero attempts offers resend at once, with no timer. For 3 attempts and
                        // an interval of 60, resendSeconds becomes 3 and a 60000 ms countdown
                        // starts.
                        if (intValue < 1) {
                            activity.getViewModel().setLoading(false);
                            activity.getViewModel().setResendAvailable(true);
                        } else {
                            // The new timer is kept in the activity's resendTimer, so it can still
                            // be reached after this call returns.
                            activity.getViewModel().setLoading(false);
                            (activity.resendTimer = new SmsValidationCountDownTimer(activity, interval * 1000L, 0)).start();
                        }
                    }
                }
                return unit;
            default:
                if (response instanceof Empty) {
                    activity.onStateChanged(true);
                } else if (response instanceof Failure) {
                    activity.handleFailure((Failure) response, true);
                } else if (response instanceof Success) {
                    activity.onStateChanged(false);
                    AccountSessionManager session = (OnlinerAccountManager) activity.getAuthenticationManager();
                    Account account = session.getCurrentAccount();
                    // Without a current account the user data is skipped, but the success toast
                    // and the result still follow.
                    if (account != null) {
                        session.accountManager.setUserData(account, "sms_validate", "true");
                        // The validated phone becomes the account's, in the digits the server keeps.
                        session.accountManager.setUserData(account, "phone", PhoneNumberUtils.normalizeNumber(activity.getBinding().phone.getText().toString()));
                    }
                    Toast.makeText(activity, activity.getString(R.string.label_sms_validation_success), Toast.LENGTH_SHORT).show();
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                return unit;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                {
                    handleResponse((Result) value);
                    return unit;
                }
            default:
                {
                    handleResponse((Result) value);
                    return unit;
                }
        }
    }
}
