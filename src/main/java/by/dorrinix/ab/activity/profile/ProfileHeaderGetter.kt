/*
 * Returns the header model bound to the activity's profile header binding, or null when none is
 * set.
 */
package by.dorrinix.ab.activity.profile

import kotlin.jvm.functions.Function0

class ProfileHeaderGetter(activity: ProfileActivity) : Function0<ProfileAdvertsHeaderModel?> {
    private val activity: ProfileActivity = activity

    override fun invoke(): ProfileAdvertsHeaderModel? = activity.binding.profileHeader.header
}
