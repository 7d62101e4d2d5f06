/*
 * Holds the views of the advert actions block. Each field is bound to its view id through the
 * lazyItemView delegate from BaseViewHolder, so nothing here sets state or chooses which actions
 * show.
 */
package by.dorrinix.ab.activity.advert.controller.model

import android.widget.TextView
import android.view.View
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class AdvertActionsHolder : BaseViewHolder() {
    val closeReason: TextView by lazyItemView(R.id.text_close_reason)
    val upTimeoutTitle: TextView by lazyItemView(R.id.text_up)
    val upTimeout: TextView by lazyItemView(R.id.text_up_time)
    val actionClose: View by lazyItemView(R.id.container_action_close)
    /**
     * Editing has two separate containers, one for active and one for inactive adverts, so callers
     * must pick between them.
     */
    val actionEditActive: View by lazyItemView(R.id.container_action_edit_active)
    val actionEditInactive: View by lazyItemView(R.id.container_action_edit_inactive)
    val actionOpen: View by lazyItemView(R.id.container_action_open)
    val actionUp: View by lazyItemView(R.id.container_action_up)

}
