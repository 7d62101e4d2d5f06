/*
 * Finishes the activity on any error it receives; the thrown value itself is ignored.
 */
package by.dorrinix.ab.activity.profile


class ProfileErrorHandler(activity: ProfileActivity) : Function1<Throwable, Unit> {
    private val activity: ProfileActivity = activity
    override fun invoke(it: Throwable) {
        activity.finish()
    }
}
