/*
 * Returns the activity binding's fab cast to OnlinerExtendedFabButton, so invocation throws if
 * that view is null or of another type.
 */
package by.dorrinix.ab.activity.profile

import by.dorrinix.core.common.widget.OnlinerExtendedFabButton
import kotlin.jvm.functions.Function0

class ProfileExtendedFabGetter(activity: ProfileActivity) :
    Function0<OnlinerExtendedFabButton?> {
    private val activity: ProfileActivity = activity
    override fun invoke(): OnlinerExtendedFabButton {
        return activity.binding.fab as OnlinerExtendedFabButton
    }
}
