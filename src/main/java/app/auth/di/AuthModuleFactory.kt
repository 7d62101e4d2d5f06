/*
 * Registers the authentication feature's objects in a Koin module: a shared instance each for the
 * error mapper, account manager, backend, review preferences, FCM token sender, the interactors
 * and a repository holder, plus a view-model factory for each imported screen view model.
 * Constructor arguments written as get() are resolved by Koin from the types those constructors
 * declare. Singles are built lazily on first request and then reused, while view models are
 * created for each owner that asks for them. Values read from AuthDependencies.config are taken
 * when a definition runs, so that config must be set before any of these objects is first
 * requested.
 */
package app.auth.di

import by.dorrinix.authentication.AuthDependencies
import by.dorrinix.authentication.AuthenticationManager
import by.dorrinix.authentication.OnlinerAccountManager
import by.dorrinix.authentication.core.backend.ApiErrorMapper
import by.dorrinix.authentication.core.backend.AuthBackend
import by.dorrinix.authentication.core.fcm.FcmTokenSender
import by.dorrinix.authentication.core.interactor.AuthRepositoryHolder
import by.dorrinix.authentication.core.interactor.ExternalLoginInteractor
import by.dorrinix.authentication.core.interactor.LoginFlowInteractor
import by.dorrinix.authentication.core.interactor.LoginInteractor
import by.dorrinix.authentication.core.interactor.PasswordChangeInteractor
import by.dorrinix.authentication.core.interactor.PhoneVerificationInteractor
import by.dorrinix.authentication.core.interactor.RegistrationInteractor
import by.dorrinix.authentication.core.interactor.SignUpInteractor
import by.dorrinix.authentication.core.interactor.SocialSignInInteractor
import by.dorrinix.authentication.core.interactor.TokenValidationInteractor
import by.dorrinix.authentication.core.interactor.UserAuthInteractor
import by.dorrinix.authentication.feature.authentication.AuthViewModel
import by.dorrinix.authentication.feature.captcha.CaptchaViewModel
import by.dorrinix.authentication.feature.confirm_email.ConfirmEmailViewModel
import by.dorrinix.authentication.feature.password_new.PasswordNewViewModel
import by.dorrinix.authentication.feature.password_recovery.PasswordRecoveryViewModel
import by.dorrinix.authentication.feature.registration.RegistrationViewModel
import by.dorrinix.authentication.feature.sms_validation.SmsValidationViewModel
import by.dorrinix.authentication.feature.social.SocialViewModel
import by.dorrinix.authentication.feature.social_link.SocialLinkViewModel
import by.dorrinix.authentication.feature.social_link_email.SocialLinkEmailViewModel
import by.dorrinix.authentication.feature.social_register.SocialRegisterViewModel
import by.dorrinix.authentication.feature.two_factor_auth.TwoFactorAuthViewModel
import by.dorrinix.core.review.ReviewPreferences
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val authModule: Module = module {

    single {
        ApiErrorMapper()
    }

    single {
        OnlinerAccountManager(get())
    }

    // Binds AuthenticationManager to the existing OnlinerAccountManager singleton instead of
    // building a second one, so code asking for either type receives the same object.
    single<AuthenticationManager> {
        get<OnlinerAccountManager>()
    }

    // The network client is read from AuthDependencies.config only when the backend is first
    // requested; the backend is handed Dispatchers.IO together with one further dependency
    // resolved by its declared type.
    single {
        val config = AuthDependencies.config
        AuthBackend(
            config.networkClient,
            Dispatchers.IO,
            get(),
        )
    }

    single {
        ReviewPreferences(com.vk.api.sdk.okhttp.b_2.b(this))
    }

    // The authRepository argument explicitly asks for OnlinerAccountManager, so the sender gets
    // the same instance that is also exposed as AuthenticationManager; context, backend and
    // preferences are resolved by their declared parameter types.
    single {
        FcmTokenSender(
            context = get(),
            backend = get(),
            authRepository = get<OnlinerAccountManager>(),
            preferences = get(),
        )
    }

    single {
        UserAuthInteractor(get())
    }

    single {
        PasswordChangeInteractor(get())
    }

    single {
        RegistrationInteractor(get())
    }

    single {
        LoginFlowInteractor(get())
    }

    single {
        SignUpInteractor(get())
    }

    single {
        LoginInteractor(get())
    }

    single {
        SocialSignInInteractor(get())
    }

    single {
        ExternalLoginInteractor(get())
    }

    single {
        TokenValidationInteractor(get())
    }

    single {
        PhoneVerificationInteractor(get(), get())
    }

    single {
        AuthRepositoryHolder(get())
    }

    // Analytics comes straight from AuthDependencies.config each time this view model is created
    // rather than through Koin; the social register, social link and social link email view models
    // below receive it the same way.
    viewModel {
        AuthViewModel(
            get(),
            AuthDependencies.config.analytics
        )
    }

    viewModel {
        RegistrationViewModel(get())
    }

    viewModel {
        PasswordNewViewModel(get())
    }

    viewModel {
        ConfirmEmailViewModel(get())
    }

    viewModel {
        SmsValidationViewModel(get())
    }

    viewModel {
        PasswordRecoveryViewModel(get())
    }

    viewModel {
        TwoFactorAuthViewModel(get())
    }

    viewModel {
        CaptchaViewModel(
            get()
        )
    }

    viewModel {
        SocialViewModel(get())
    }

    viewModel {
        SocialRegisterViewModel(
            get(),
            AuthDependencies.config.analytics,
        )
    }

    viewModel {
        SocialLinkViewModel(
            get(),
            AuthDependencies.config.analytics,
        )
    }

    viewModel {
        SocialLinkEmailViewModel(
            get(),
            AuthDependencies.config.analytics,
        )
    }
}
