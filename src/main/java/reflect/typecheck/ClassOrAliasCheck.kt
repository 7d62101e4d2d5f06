/*
 * Predicate that is true only when J0().c() of the given value is non-null and is an h_2 or an
 * e1_2.
 */
package reflect.typecheck

import kotlin.jvm.internal.m_2
import kotlin.reflect.jvm.internal.impl.descriptors.e1_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.h_2
import kotlin.reflect.jvm.internal.impl.types.v1_2
import yk.k_2

object ClassOrAliasCheck : m_2<Boolean>(1), k_2<v1_2, Boolean> {
    override fun invoke(it: v1_2) =
        it.J0().c().let {
            it != null && (it is h_2 || it is e1_2)
        }
}
