/*
 * Acts as a loadResource function reference bound to a receiver. Calling it with a string path
 * forwards the path to AdvertSellerFieldFiveSupplier.a.
 */
package resource

import el.f_2
import kotlin.jvm.internal.h_2
import kotlin.jvm.internal.z_2
import yk.k_2

internal class ResourceLoaderReference(arity: Int, receiver: Any?) : h_2(arity, receiver), k_2 {
    override fun invoke(value: Any?): Any? {
        val p = value as String
        // The bound receiver has to be the resource loader
        receiver as AdvertSellerFieldFiveSupplier
        return AdvertSellerFieldFiveSupplier.a(p)
    }

    override fun getName(): String = "loadResource"
    /**
     * JVM signature of the target: one String parameter, returning an InputStream.
     */
    override fun l(): String = "loadResource(Ljava/lang/String;)Ljava/io/InputStream;"
    override fun j(): f_2 = z_2.a.b(AdvertSellerFieldFiveSupplier::class.java)
}
