/*
 * Supplies the subscriptions activity binding's toolbar, read anew on each call.
 */
package by.dorrinix.ab.activity.subscriptions

class FeatureDetailsProvider(private val activity: SubscriptionsActivity): (() -> Any) {
    override fun invoke() = activity.binding.toolbar
}
