/*
 * Handles clicks for the two buttons of the SMS validation screen, told apart by the action code.
 * Both paths hide the keyboard first. Action 0 checks the phone field from the view binding. It
 * either marks the phone layout with an empty-phone error or asks the activity to request an SMS
 * code. Any other action asks the activity to submit the entered code.
 */
package by.dorrinix.authentication.feature.sms_validation;

import android.view.View;

import by.dorrinix.ab.databinding.ActivitySmsValidationBinding;
import app.util.KeyboardUtils;

import by.dorrinix.advert.R;
import by.dorrinix.core.common.widget.TextInputEditTextAutofill;
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

public final class SmsValidationClickListener implements View.OnClickListener {
    public final int action;
    public final SmsValidationActivity activity;

    public SmsValidationClickListener(SmsValidationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SmsValidationActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    KeyboardUtils.INSTANCE.hideKeyboard(activity);
                    // The binding must already be inflated; an unset binding throws instead of
                    // yielding null.
                    ActivitySmsValidationBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextInputEditTextAutofill phone = binding.phone;
                    Intrinsics.checkNotNullExpressionValue(phone, "phone");
                    if (ViewHelpers.isBlank(phone)) {
                        // The binding property is read again rather than reusing the local, so the
                        // same uninitialized check applies once more.
                        ActivitySmsValidationBinding errorBinding = activity.binding;
                        if (errorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        errorBinding.phoneLayout.setError(activity.getString(R.string.empty_phone));
                    } else {
                        // Only a non-blank phone reaches this call, so from this path
                        // requestSmsCode never sees an empty field.
                        activity.requestSmsCode();
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    KeyboardUtils.INSTANCE.hideKeyboard(activity);
                    activity.submitSmsCode();
                    return;
                }
        }
    }
}
