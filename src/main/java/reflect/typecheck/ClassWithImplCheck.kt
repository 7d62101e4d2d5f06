/*
 * Predicate that is true only when J0().c() of the given value is an e1_2 whose r_3() result is an
 * h_2; a null descriptor gives false.
 */
package reflect.typecheck

import kotlin.jvm.internal.m_2
import kotlin.reflect.jvm.internal.impl.descriptors.e1_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.h_2
import kotlin.reflect.jvm.internal.impl.types.v1_2
import yk.k_2

object ClassWithImplCheck : m_2<Boolean>(1), k_2<v1_2, Boolean> {
    override fun invoke(it: v1_2): Boolean {
        val descriptor = it.J0().c()
        return descriptor != null &&
                descriptor is e1_2 &&
                descriptor.r_3() is h_2
    }
}
