/*
 * Moxy's binder for the app review screen. It lists one field, "presenter", of type
 * SendAppReviewPresenter with a null tag. bind writes a presenter into the screen, and
 * providePresenter returns the one already injected there.
 */
package by.dorrinix.advert.activity

import by.dorrinix.ab.presenter.SendAppReviewPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** The screen's one presenter field: the presenter its injector put there. */
class `SendAppReviewActivity$$PresentersBinder` : PresenterBinder<SendAppReviewActivity>() {
    override fun getPresenterFields(): List<PresenterField<in SendAppReviewActivity>> = listOf(
        object : PresenterField<SendAppReviewActivity>("presenter", null, SendAppReviewPresenter::class.java) {
            override fun bind(container: SendAppReviewActivity, presenter: MvpPresenter<*>) {
                // The cast throws if another presenter type is passed.
                container.presenter = presenter as SendAppReviewPresenter
            }

            override fun providePresenter(container: SendAppReviewActivity): MvpPresenter<*> = container.presenter
        }
    )
}
