/*
 * A callback that asks the fragment's presenter to remove its selectedAdvertId. It does nothing
 * while no advert is selected.
 */
package by.dorrinix.ab.activity.profile.user_adverts

class RetryLoadAction(private val fragment: UserAdvertsFragment) : () -> Unit {
    override fun invoke() {
        val presenter = fragment.presenter
        val advertId = presenter.selectedAdvertId
        if (advertId != null) {
            presenter.removeAdvert(advertId)
        }
    }
}
