/*
 * Returns the emptyText view of the activity's binding, typed as a TextView.
 */
package by.dorrinix.ab.activity.comments_list

import android.widget.TextView

class RulesTextProvider(
    private val activity: CommentsListActivity,
) : () -> TextView {
    override fun invoke(): TextView = activity.binding.emptyText

}
