package by.dorrinix.ab.activity.advert

/**
 * What the advert screen does once the seller's phone has been validated by SMS: it loads the
 * advert again, so the action that asked for the validation can be repeated.
 */
class AdvertActivityAction(val activity: AdvertActivity) : () -> Unit {

    override fun invoke() {
        activity.presenter.loadAdvert()
    }
}
