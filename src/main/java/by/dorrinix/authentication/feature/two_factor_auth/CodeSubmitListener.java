/*
 * Handles a click on the two-factor screen by hiding the keyboard and starting a code submission
 * on the activity's view model. The action fixed at construction picks the branch. One branch
 * submits with a null code. The other reads the trimmed SMS code from the binding, shows an error
 * on the code layout when it is blank, and otherwise submits it. Submission runs in a coroutine on
 * the view model's scope, so onClick returns before the submission finishes.
 */
package by.dorrinix.authentication.feature.two_factor_auth;

import android.view.View;

import databinding.TwoFactorAuthBinding;

import by.dorrinix.advert.R;
import by.dorrinix.core.common.widget.TextInputEditTextAutofill;
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout;

import ext.Extensions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

import app.util.KeyboardUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import by.dorrinix.ui.base.ViewHelpers;

public final class CodeSubmitListener implements View.OnClickListener {

    /**
     * Fixed at construction: 0 selects the code-less branch, and every other value selects the
     * SMS-code branch.
     */
    public final int action;

    public final TwoFactorAuthActivity activity;

    public CodeSubmitListener(TwoFactorAuthActivity twoFactorAuthActivity, int action) {
        this.action = action;
        this.activity = twoFactorAuthActivity;
    }

    // Action 0 submits without a code; any other action submits the entered SMS code.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int currentAction = this.action;
        TwoFactorAuthActivity twoFactorAuthActivity = this.activity;
        switch (currentAction) {
            case 0:
                int defaultTries = TwoFactorAuthActivity.DEFAULT_TRIES;
                Intrinsics.checkNotNullParameter(twoFactorAuthActivity, "this$0");
                KeyboardUtils.INSTANCE.hideKeyboard(twoFactorAuthActivity);
                TwoFactorAuthViewModel twoFactorAuthViewModel = twoFactorAuthActivity.getViewModel();
                twoFactorAuthViewModel.getClass();
                // Passes null as the code. The coroutine belongs to viewModelScope, so it is
                // cancelled if the view model is cleared before it finishes.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(twoFactorAuthViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SubmitCodeKt.SubmitCode(twoFactorAuthViewModel, null, continuation));
                return;
            default:
                int defaultTriesValue = TwoFactorAuthActivity.DEFAULT_TRIES;
                Intrinsics.checkNotNullParameter(twoFactorAuthActivity, "this$0");
                // The keyboard is hidden before validation, so it also closes when the code is
                // rejected as blank.
                KeyboardUtils.INSTANCE.hideKeyboard(twoFactorAuthActivity);
                TwoFactorAuthBinding binding = twoFactorAuthActivity.binding;
                // A click that arrives before the activity has assigned its binding throws
                // UninitializedPropertyAccessException instead of submitting.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputEditTextAutofill textInputEditTextAutofill = binding.smsCode;
                Intrinsics.checkNotNullExpressionValue(textInputEditTextAutofill, "smsCode");
                // Whitespace-only input counts as empty: "   " trims to length 0, so the error is
                // shown and no coroutine is launched.
                if (StringsKt.trim(ViewHelpers.textOf(textInputEditTextAutofill)).toString().length() == 0) {
                    ((OnlinerInputLayout) binding.codeLayout).setError(twoFactorAuthActivity.getString(R.string.empty_secret_code));
                    return;
                }
                TextInputEditTextAutofill textInputEditTextAutofill2 = binding.smsCode;
                Intrinsics.checkNotNullExpressionValue(textInputEditTextAutofill2, "smsCode");
                // The text is read and trimmed a second time, so an entry of " 1234 " is submitted
                // as "1234".
                String code = StringsKt.trim(ViewHelpers.textOf(textInputEditTextAutofill2)).toString();
                TwoFactorAuthViewModel twoFactorAuthViewModel2 = twoFactorAuthActivity.getViewModel();
                twoFactorAuthViewModel2.getClass();
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(twoFactorAuthViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SubmitCodeKt.SubmitCode(twoFactorAuthViewModel2, code, continuation));
                return;
        }
    }
}
