/*
 * Supplies the binding's optionsView, read from the activity on every call.
 */
package by.dorrinix.ab.activity.subscriptions

class OptionsProvider(private val activity: SubscriptionsActivity): (() -> Any) {
    override fun invoke() = activity.binding.optionsView
}
