package by.dorrinix.authentication.feature.social_register;

import app.auth.AuthAnalytics;
import androidx.lifecycle.z0_2;

import by.dorrinix.authentication.core.interactor.LoginInteractor;

import java.util.List;

import kotlinx.coroutines.flow.k_2;

/**
 * Unlike the two link screens, this view model takes a LoginInteractor, not a SignUpInteractor.
 */
public final class SocialRegisterViewModel extends z0_2 {
    public final LoginInteractor interactor;
    public final kotlinx.coroutines.flow.MutableSharedFlow eventFlow = k_2.a(0, 0, null, 7);
    public final List<AuthAnalytics> baseAnalytics;

    public SocialRegisterViewModel(LoginInteractor loginInteractor, List baseAnalytics) {
        super();
        this.interactor = loginInteractor;
        this.baseAnalytics = baseAnalytics;
    }
}
