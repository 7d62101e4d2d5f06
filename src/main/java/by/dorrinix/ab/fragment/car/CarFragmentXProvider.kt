/*
 * Returns the car fragment view model's price subject, looked up on every call.
 */
package by.dorrinix.ab.fragment.car

class CarFragmentXProvider(private val fragment: AdvertCreationCarFragment) : () -> Any? {
    override fun invoke(): Any? = fragment.viewModel().priceSubject
}
