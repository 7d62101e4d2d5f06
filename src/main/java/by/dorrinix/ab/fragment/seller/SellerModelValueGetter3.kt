/*
 * Returns fragment.binding.L, looked up anew on each invoke rather than captured at construction.
 */
package by.dorrinix.ab.fragment.seller

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SellerModelValueGetter3(private val fragment: AdvertCreationSellerFragment) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return fragment.binding.L
    }
}
