package by.dorrinix.ab.router

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy's field for NavigationRouterActivity's presenter: the one the component built into the
 * activity before onCreate.
 */
class NavigationPresenterField :
    PresenterField<NavigationRouterActivity>("presenter", null, NavigationRouterPresenter::class.java) {

    override fun bind(container: NavigationRouterActivity, presenter: MvpPresenter<*>) {
        container.presenter = presenter as NavigationRouterPresenter
    }

    override fun providePresenter(delegated: NavigationRouterActivity): MvpPresenter<*> = delegated.presenter
}
