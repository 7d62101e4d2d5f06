/*
 * An error callback that drops any Throwable it receives without logging or rethrowing it.
 */
package by.dorrinix.ab.activity.comments_list

object IgnoreErrorAction : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}
