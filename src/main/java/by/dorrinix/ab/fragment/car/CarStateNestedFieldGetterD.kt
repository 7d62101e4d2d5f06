/*
 * Supplies the d member of the binding's A member, read through requireBinding each invoke.
 */
package by.dorrinix.ab.fragment.car

class CarStateNestedFieldGetterD(private val fragment: AdvertCreationCarFragment) : Function0<Any?> {

    override fun invoke(): Any? = fragment.requireBinding().A.d
}
