package by.dorrinix.ab.activity.advert

import wo.d_2

/**
 * Both branches make the same call, so primary and secondary behave identically.
 */
class ThrowableLogger(val variant: Int) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        when (variant) {
            0 -> {
                d_2.a.d(throwable)
            }
            else -> {
                d_2.a.d(throwable)
            }
        }
    }

    companion object {
        val primary = ThrowableLogger(0)
        val secondary = ThrowableLogger(1)
    }
}
