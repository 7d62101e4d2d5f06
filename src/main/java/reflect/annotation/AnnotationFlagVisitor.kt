/*
 * Visits class ids and sets the shared foundFlag element to true when one equals c0_2.b; every
 * visit returns null, and a() does nothing.
 */
package reflect.annotation

import kotlin.jvm.internal.u_2
import kotlin.reflect.jvm.internal.impl.load.java.c0_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.b0_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.z_2
import wl.c_2

class AnnotationFlagVisitor(val foundFlag: u_2) : b0_2 {
    override fun a() = Unit

    override fun b(classId: c_2, source: ll.a_2): z_2? {
        if (classId == c0_2.b) {
            foundFlag.element = true
        }
        return null
    }
}
