/*
 * Supplies the fragment binding's h member, read through requireBinding on each invoke.
 */
package by.dorrinix.ab.fragment.car

class AdvertSellerFieldTwentyFourSupplier(private val fragment: AdvertCreationCarFragment) : Function0<Any?> {

    override fun invoke(): Any? = fragment.requireBinding().h
}
