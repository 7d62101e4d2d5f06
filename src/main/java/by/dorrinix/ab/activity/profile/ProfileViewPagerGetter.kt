/*
 * Returns the activity binding's root view cast to ViewPager, so invocation throws if the layout
 * root is anything else.
 */
package by.dorrinix.ab.activity.profile

import androidx.viewpager.widget.ViewPager
import kotlin.jvm.functions.Function0

class ProfileViewPagerGetter(activity: ProfileActivity) : Function0<ViewPager?> {
    private val activity: ProfileActivity = activity
    override fun invoke(): ViewPager {
        return activity.binding.root as ViewPager
    }
}
