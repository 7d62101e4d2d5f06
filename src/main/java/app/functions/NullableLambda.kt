/*
 * A zero-argument function with two shared instances: kind 0 returns null, and any other kind
 * returns DefaultValue.INSTANCE.
 */
package app.functions

class NullableLambda(private val kind: Int) : Function0<Any?> {
    companion object {
        @JvmField
        val nullInstance: NullableLambda = NullableLambda(0)

        @JvmField
        val defaultInstance: NullableLambda = NullableLambda(1)
    }

    override fun invoke(): Any? = when (kind) {
        0 -> null
        else -> DefaultValue.INSTANCE
    }
}
