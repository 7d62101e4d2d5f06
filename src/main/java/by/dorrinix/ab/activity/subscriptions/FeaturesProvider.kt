/*
 * Supplies the binding's featureDetails view, read from the activity on each call.
 */
package by.dorrinix.ab.activity.subscriptions

class FeaturesProvider(private val activity: SubscriptionsActivity): (() -> Any) {
    override fun invoke() = activity.binding.featureDetails
}
