/*
 * An error callback that accepts any Throwable and does nothing with it.
 */
package by.dorrinix.ab.activity.profile.user_adverts

object IgnoreErrorConsumer : (Throwable) -> Unit {
    override fun invoke(value: Throwable) = Unit
}
