/*
 * Callable reference named loadFunction that returns context.e(proto); j() gives the owner class
 * h0_2 and l() the JVM signature mapping a ProtoBuf Function to a SimpleFunctionDescriptor.
 */
package reflect.ref

import el.f_2
import kotlin.jvm.internal.h_2
import kotlin.jvm.internal.z_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.h0_2
import rl.y_2
import yk.n_2

object LoadFunctionReference : h_2(2), n_2<h0_2, y_2, Any?> {
    override val name: String
        get() = "loadFunction"

    override fun invoke(context: h0_2, proto: y_2) = context.e(proto)

    override fun j(): f_2 = z_2.a.b(h0_2::class.java)

    override fun l(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
}
