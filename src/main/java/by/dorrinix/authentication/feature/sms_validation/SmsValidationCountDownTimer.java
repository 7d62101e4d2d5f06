/*
 * Countdown that drives the resend-code label on one of two screens, chosen by mode. Mode 0 is SMS
 * validation and any other value is two-factor authentication; the host is cast to the matching
 * activity. Each second the remaining time is shown as minutes and seconds. When time runs out,
 * the screen's view model loading or sending flag is set. The label is then replaced by the stored
 * count, or by null when that count is zero.
 */
package by.dorrinix.authentication.feature.sms_validation;

import android.os.CountDownTimer;

import app.ui.base.BaseActivity;

import by.dorrinix.authentication.feature.two_factor_auth.TwoFactorAuthActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class SmsValidationCountDownTimer extends CountDownTimer {
    public final int mode;
    public final BaseActivity host;

    public SmsValidationCountDownTimer(BaseActivity host, long millisInFuture, int mode) {
        // The interval is 1000 ms, so onTick fires about once per second until millisInFuture has
        // passed.
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onFinish() {
        int mode = this.mode;
        String text = null;
        BaseActivity host = this.host;
        switch (mode) {
            case 0:
                {
                    // The cast throws ClassCastException if mode 0 is paired with a host of
                    // another activity type.
                    SmsValidationActivity activity = (SmsValidationActivity) host;
                    activity.getViewModel().setLoading(true);
                    int resendSeconds = activity.resendSeconds;
                    // A resendSeconds of 0 gives a null label; any other value, including -1, is
                    // shown as its decimal text.
                    activity.setGetCodeText(resendSeconds != 0 ? String.valueOf(resendSeconds) : text);
                    return;
                }
            default:
                {
                    TwoFactorAuthActivity activity = (TwoFactorAuthActivity) host;
                    int defaultTries = TwoFactorAuthActivity.DEFAULT_TRIES;
                    activity.getViewModel().setSending(true);
                    int tries = activity.tries;
                    activity.setGetCodeLabel(tries != 0 ? String.valueOf(tries) : text);
                    return;
                }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int mode = this.mode;
        BaseActivity host = this.host;
        switch (mode) {
            case 0:
                {
                    SmsValidationActivity activity = (SmsValidationActivity) host;
                    Object[] values = new Object[2];
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    values[0] = unit.toMinutes(millisUntilFinished);
                    // This is the seconds within the current minute: total seconds minus the whole
                    // minutes in seconds. For 125000 ms, minutes is 2 and seconds is 125 - 120 =
                    // 5, which formats as 02:05.
                    values[1] = unit.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(millisUntilFinished));
                    String text = String.format("%02d:%02d", Arrays.copyOf(values, 2));
                    Intrinsics.checkNotNullExpressionValue(text, "format(...)");
                    activity.setGetCodeText(text);
                    return;
                }
            default:
                {
                    TwoFactorAuthActivity activity = (TwoFactorAuthActivity) host;
                    Object[] values = new Object[2];
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    values[0] = unit.toMinutes(millisUntilFinished);
                    values[1] = unit.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(millisUntilFinished));
                    String text = String.format("%02d:%02d", Arrays.copyOf(values, 2));
                    Intrinsics.checkNotNullExpressionValue(text, "format(...)");
                    activity.setGetCodeLabel(text);
                    return;
                }
        }
    }
}
