/*
 * Application subclass whose only addition is the zero constant NO_FLAGS.
 */
package by.dorrinix.advert

open class OnlinerApplication : BaseApplication() {

    companion object {
        const val NO_FLAGS = 0
    }

}
