/*
 * Returns the username view from the activity's app bar binding, read afresh on every invocation.
 */
package by.dorrinix.ab.activity.profile

import android.view.View
import kotlin.jvm.functions.Function0

class ProfileNameGetter(activity: ProfileActivity) : Function0<View?> {
    private val activity: ProfileActivity = activity
    override fun invoke(): View? {
        return activity.appBarBinding.usernameText
    }
}
