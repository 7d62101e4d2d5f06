/*
 * View model for SMS validation that holds the flows the screen observes. Each public call
 * launches one coroutine in viewModelScope, so that work is cancelled when the view model is
 * cleared. Each setter and action hands itself and its argument to a coroutine body, which does
 * the work.
 */
package by.dorrinix.authentication.feature.sms_validation;

import androidx.lifecycle.ViewModel;

import by.dorrinix.authentication.core.interactor.PhoneVerificationInteractor;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import util.ListUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SmsValidationViewModel extends ViewModel {
    public final PhoneVerificationInteractor interactor;
    public final kotlinx.coroutines.flow.MutableSharedFlow validationEvents;
    public final kotlinx.coroutines.flow.MutableSharedFlow timerEvents;
    public final MutableStateFlow resendAvailable;
    public final MutableStateFlow loading;
    public String phoneNumber;

    public SmsValidationViewModel(PhoneVerificationInteractor interactor) {
        this.interactor = interactor;
        // With no replay and no buffer, an emit waits until every current collector takes the
        // value. A value emitted while there are no collectors is dropped.
        validationEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        timerEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // Resend starts enabled and loading starts off, until a response changes them.
        resendAvailable = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // Starts empty; nothing in this class writes it after construction.
        phoneNumber = "";
    }

    public final void setLoading(boolean loading) {
        BuildersKt.launch(ListUtils.viewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetEnabledCoroutine(this, loading));
    }

    public final void setResendAvailable(boolean resendAvailable) {
        BuildersKt.launch(ListUtils.viewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetEnabledAction(this, resendAvailable));
    }

    public final void requestCode(String phone) {
        BuildersKt.launch(ListUtils.viewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendSmsCodeAction(this, phone));
    }

    public final void confirmCode(String smsCode) {
        BuildersKt.launch(ListUtils.viewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ValidateSmsCodeAction(this, smsCode));
    }
}
