/*
 * Supplies the binding's contentProgress frame, read from the activity on each call.
 */
package by.dorrinix.ab.activity.subscriptions

class SelectedOptionsProvider(private val activity: SubscriptionsActivity): (() -> Any) {
    override fun invoke() = activity.binding.contentProgress
}
