/*
 * Supplies the errorView inside the binding's viewError, read on each call.
 */
package by.dorrinix.ab.activity.subscriptions

class NestedOptionsProvider(private val activity: SubscriptionsActivity): (() -> Any) {
    override fun invoke() = activity.binding.viewError.errorView
}
