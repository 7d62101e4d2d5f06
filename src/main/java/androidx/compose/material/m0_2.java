package androidx.compose.material;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import by.dorrinix.advert.R;
import by.dorrinix.authentication.feature.two_factor_auth.TwoFactorAuthActivity;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Success;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import logging.Logs;

/**
 * Collects the events of a sign-in screen's view model, picked by mode: 11 the code check of the
 * two-factor screen (progress while it runs, the signed-in user handed back as the result, an
 * error shown on the screen).
 */
public final class m0_2 implements FlowCollector {
    public final Object activity;
    public final int mode;

    public m0_2(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 11: {
                TwoFactorAuthActivity screen = (TwoFactorAuthActivity) this.activity;
                if (value instanceof Empty) {
                    screen.onStateChanged(true);
                } else if (value instanceof Success) {
                    screen.onStateChanged(false);
                    Intent data = new Intent();
                    data.putExtra("user", (Parcelable) ((Success) value).value);
                    screen.setResult(Activity.RESULT_OK, data);
                    screen.finish();
                } else if (value instanceof Failure) {
                    Throwable error = ((Failure) value).error;
                    Logs.logger.e(error);
                    screen.onStateChanged(false);
                    String message = error.getMessage();
                    com.bumptech.glide.c_2.h0(screen, message != null && !message.isEmpty() ? message : screen.getString(R.string.message_error_general));
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("m0_2 has no collector of mode " + this.mode);
        }
    }
}
