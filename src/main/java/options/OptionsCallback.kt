package options

import by.dorrinix.ab.activity.subscriptions.controller.SubscriptionsController
import by.dorrinix.ab.activity.subscriptions.controller.model.SubscriptionOptionsListener

/**
 * The listener of the paid features' rows: an option picked on a row goes to the list's
 * controller, and the subscribe button reaches the screen through the controller's listener.
 */
class OptionsCallback(@JvmField val controller: SubscriptionsController) : SubscriptionOptionsListener {

    override fun updateFeature(featureId: Long, optionId: String) {
        controller.updateFeature(featureId, optionId)
    }
}
