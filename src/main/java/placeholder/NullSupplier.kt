/*
 * Function that returns null on every call, with one shared instance.
 */
package placeholder

class NullSupplier : Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }

    companion object {
        val instance: NullSupplier = NullSupplier()
    }
}
