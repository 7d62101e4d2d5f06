package by.dorrinix.advert.activity

import by.dorrinix.ab.presenter.RegistrationRouterActivityPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * The router screen's presenter field (Moxy's generated binder); kind 0 is its only field, the
 * presenter the injector sets on the screen.
 */
class RegistrationPresenterField(private val kind: Int) : PresenterField<RegistrationRouterActivity>(
    "presenter",
    null,
    RegistrationRouterActivityPresenter::class.java,
) {
    override fun bind(container: RegistrationRouterActivity, presenter: MvpPresenter<*>) {
        container.presenter = presenter as RegistrationRouterActivityPresenter
    }

    override fun providePresenter(delegated: RegistrationRouterActivity): MvpPresenter<*> = delegated.presenter
}
