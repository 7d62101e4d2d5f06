/*
 * Registers the authentication feature's object graph in one Koin module. Backend, storage, token
 * sender and interactors are singletons; screen view models are factories, so each request builds
 * a new one. Every definition delegates construction to AuthModuleFactory. Each get() is resolved
 * from the parameter type that factory method expects, when the instance is first requested, so
 * the order of declarations here does not matter.
 */
package app.auth.di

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
import org.koin.core.module.Module
import app.auth.di.AuthModuleFactory

@Suppress("DEPRECATION", "GTV")
val AuthenticationModule: Module = org.koin.dsl.module {
    // Because this is a single, every consumer asking for ApiErrorMapper shares one instance,
    // created on first lookup from two injected values.
    single<ApiErrorMapper> { AuthModuleFactory.authHttpClientFactory(get(), get()) }
    single<ReviewPreferences> { AuthModuleFactory.reviewServiceFactory(get()) }
    // AuthBackend needs four dependencies. Each must have a definition in this or another loaded
    // module, or Koin throws when AuthBackend is first resolved, not when the module loads.
    single<AuthBackend> { AuthModuleFactory.authApiFactory(get(), get(), get(), get()) }
    single<OnlinerAccountManager> { AuthModuleFactory.authStorageFactory(get(), get(), get()) }
    single<FcmTokenSender> { AuthModuleFactory.fcmManagerFactory(get(), get()) }
    // Interactors are built from the singletons above and are singletons too, so screens that
    // inject the same interactor type share one instance.
    single<UserAuthInteractor> {
        AuthModuleFactory.sessionInteractorFactory(get(), get(), get(), get())
    }
    single<PasswordChangeInteractor> {
        AuthModuleFactory.userInteractorFactory(get(), get(), get())
    }
    single<LoginFlowInteractor> {
        AuthModuleFactory.verificationInteractorFactory(get(), get(), get(), get())
    }
    single<ExternalLoginInteractor> {
        AuthModuleFactory.recoveryInteractorFactory(get(), get())
    }
    single<RegistrationInteractor> {
        AuthModuleFactory.tokenInteractorFactory(get(), get())
    }
    single<PhoneVerificationInteractor> {
        // Koin fills each argument by the type at that position in the factory method. Two
        // parameters of the same singleton type receive the same object.
        AuthModuleFactory.loginInteractorFactory(get(), get(), get(), get(), get())
    }
    single<TokenValidationInteractor> {
        AuthModuleFactory.signUpInteractorFactory(get(), get(), get(), get(), get())
    }
    single<SignUpInteractor> {
        AuthModuleFactory.passwordInteractorFactory(get(), get(), get(), get(), get())
    }
    single<AuthRepositoryHolder> {
        AuthModuleFactory.phoneInteractorFactory(get(), get(), get(), get(), get(), get())
    }
    single<LoginInteractor> {
        // With seven injected arguments, this is the widest dependency set in the module, so a
        // missing definition for any of them stops LoginInteractor from resolving.
        AuthModuleFactory.emailInteractorFactory(get(), get(), get(), get(), get(), get(), get())
    }
    single<SocialSignInInteractor> {
        AuthModuleFactory.socialInteractorFactory(get(), get(), get())
    }

    // Named arguments make the role of each injected value visible at the call. Because this is a
    // factory, each screen gets its own AuthViewModel and shares only the singleton interactors
    // behind it.
    factory<AuthViewModel> {
        AuthModuleFactory.authenticationViewModelFactory(
            emailInteractor = get(),
            phoneInteractor = get(),
            socialInteractor = get(),
            externalSignInInteractor = get(),
            loginFlowInteractor = get(),
            userAuthInteractor = get(),
            passwordChangeInteractor = get(),
            resultChannelHolder = get()
        )
    }
    // FilePath() is constructed here rather than resolved from Koin, so each RegistrationViewModel
    // receives a new FilePath of its own.
    factory<RegistrationViewModel> {
        AuthModuleFactory.registrationViewModelFactory(get(), get(), FilePath())
    }
    factory<TwoFactorAuthViewModel> {
        AuthModuleFactory.twoFactorViewModelFactory(get(), get(), get(), get(), get())
    }
    factory<PasswordNewViewModel> {
        AuthModuleFactory.newPasswordViewModelFactory(get(), get(), get(), get())
    }
    factory<ConfirmEmailViewModel> {
        AuthModuleFactory.confirmEmailViewModelFactory(get(), get())
    }
    factory<SmsValidationViewModel> {
        AuthModuleFactory.smsValidationViewModelFactory(get(), get(), get(), get())
    }
    factory<PasswordRecoveryViewModel> {
        AuthModuleFactory.passwordRecoveryViewModelFactory(get(), get(), get(), get(), get())
    }
    // Koin builds a new CaptchaViewModel from two injected values each time one is requested.
    factory<CaptchaViewModel> { AuthModuleFactory.captchaViewModelFactory(get(), get()) }
    // These three view models take no dependencies, so their factory methods are called with no
    // arguments.
    factory<SocialLinkViewModel> { AuthModuleFactory.socialLinkViewModelFactory() }
    factory<SocialLinkEmailViewModel> { AuthModuleFactory.socialLinkEmailViewModelFactory() }
    factory<SocialRegisterViewModel> { AuthModuleFactory.socialRegisterViewModelFactory() }
    // SocialViewModel is the only view model here with exactly one injected dependency.
    factory<SocialViewModel> { AuthModuleFactory.socialViewModelFactory(get()) }
}
