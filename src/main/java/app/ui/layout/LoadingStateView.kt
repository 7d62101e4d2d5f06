/*
 * Holds typed references to the views of a loading-state layout. These are a skeleton container
 * with its title and message, a view animator, a progress bar, an error container and an action
 * view, each delegated to lazyItemView with its resource id.
 */
package app.ui.layout

import android.view.View
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class LoadingStateView : BaseViewHolder() {
    val skeletonContainer by lazyItemView<ConstraintLayout>(R.id.skeleton_container)
    val animator by lazyItemView<ViewAnimator>(R.id.animator)
    val progress by lazyItemView<MaterialProgressBar>(R.id.progress)
    val errorContainer by lazyItemView<View>(R.id.error_container)
    val skeletonTitle by lazyItemView<TextView>(R.id.skeleton_title)
    val skeletonMessage by lazyItemView<TextView>(R.id.skeleton_message)
    val action by lazyItemView<View>(R.id.action)
}
