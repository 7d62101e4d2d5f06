/*
 * Logs a throwable at error level through Timber. The variant, 0 for primary and 1 for secondary,
 * picks a branch, but both branches make the same call.
 */
package by.dorrinix.ab.activity.advert

import timber.log.Timber

class ThrowableLogger(val variant: Int) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        when (variant) {
            0 -> {
                Timber.e(throwable)
            }
            else -> {
                Timber.e(throwable)
            }
        }
    }

    companion object {
        val primary = ThrowableLogger(0)
        val secondary = ThrowableLogger(1)
    }
}
