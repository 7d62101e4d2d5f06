/*
 * Holds the edit and open button views of a user's advert item, each bound by view id through the
 * base holder's lazyItemView delegate.
 */
package by.dorrinix.ab.epoxy_holders.user_advert_action

import android.view.View
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class UserAdvertActionHolder : BaseViewHolder() {
    val editAdvertButton: View by lazyItemView(R.id.edit_advert)
    val openAdvertButton: View by lazyItemView(R.id.open_advert)
}
