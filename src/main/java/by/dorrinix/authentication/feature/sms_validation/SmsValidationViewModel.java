package by.dorrinix.authentication.feature.sms_validation;

import androidx.lifecycle.ViewModel;

import by.dorrinix.authentication.core.interactor.PhoneVerificationInteractor;

import kotlinx.coroutines.c0_2;
import kotlinx.coroutines.flow.MutableStateFlow;

import util.ListUtils;

public final class SmsValidationViewModel extends ViewModel {
    public final PhoneVerificationInteractor interactor;
    public final kotlinx.coroutines.flow.MutableSharedFlow validationEvents;
    public final kotlinx.coroutines.flow.MutableSharedFlow timerEvents;
    public final MutableStateFlow resendAvailable;
    public final MutableStateFlow loading;
    public String phoneNumber;

    /**
     * The resend flow starts at TRUE, the loading flow at FALSE, and the phone number at an empty
     * string rather than null.
     */
    public SmsValidationViewModel(PhoneVerificationInteractor interactor) {
        this.interactor = interactor;
        validationEvents = kotlinx.coroutines.flow.k_2.a(0, 0, null, 7);
        timerEvents = kotlinx.coroutines.flow.k_2.a(0, 0, null, 7);
        resendAvailable = kotlinx.coroutines.flow.k_2.b(Boolean.TRUE);
        loading = kotlinx.coroutines.flow.k_2.b(Boolean.FALSE);
        phoneNumber = "";
    }

    public final void setLoading(boolean loading) {
        // Both setters hand the new value to a coroutine object on the view model's scope instead
        // of writing the flows directly.
        c0_2.u(ListUtils.viewModelScope(this), null, 0, new SetEnabledCoroutine(this, loading), 3);
    }

    public final void setResendAvailable(boolean resendAvailable) {
        c0_2.u(ListUtils.viewModelScope(this), null, 0, new SetEnabledAction(this, resendAvailable), 3);
    }

    public final void requestCode(String phone) {
        c0_2.u(ListUtils.viewModelScope(this), null, 0, new SendSmsCodeAction(this, phone), 3);
    }

    public final void confirmCode(String smsCode) {
        c0_2.u(ListUtils.viewModelScope(this), null, 0, new ValidateSmsCodeAction(this, smsCode), 3);
    }
}
