package messages

import by.dorrinix.ab.activity.advert.AdvertView

/**
 * Tells the advert screen to show a short message: the given text, else the string resource, else
 * the general error.
 */
fun showMessageOn(view: AdvertView, messageRes: Int? = null, message: String? = null) {
    view.showMessage(messageRes, message, -1)
}
