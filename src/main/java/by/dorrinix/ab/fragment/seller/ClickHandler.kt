/*
 * Handles item selection in the seller-type list. It shows only the name row for the "individual"
 * type and shows the title, contact and legal-number rows for any other type.
 */
package by.dorrinix.ab.fragment.seller

import android.view.View
import android.widget.AdapterView
import kotlin.jvm.internal.Lambda

class ClickHandler(
  private val fragment: AdvertCreationSellerFragment
) : Lambda<Unit>(4), Function4<AdapterView<*>, View, Int, Long, Unit> {
  override fun invoke(parent: AdapterView<*>, view: View, position: Int, id: Long) {
    // A negative position hides all four rows and returns before the seller field's error is
    // cleared.
    if (position < 0) {
      fragment.sellerNameContainer.visibility = View.GONE
      fragment.sellerTitleContainer.visibility = View.GONE
      fragment.sellerContactContainer.visibility = View.GONE
      fragment.sellerLegalNumberContainer.visibility = View.GONE
      return
    }

    fragment.seller.clearError()

    // The position indexes the presenter's seller_type dictionary list; if params is null or lacks
    // that key, sellerType is null and the non-individual rows are shown.
    val sellerTypes = fragment.presenter.params?.get("seller_type")
    val sellerType = sellerTypes?.get(position)
    val visible = "individual" == sellerType?.id

    fragment.run {
      if (visible) {
        sellerNameContainer.visibility = View.VISIBLE
        sellerTitleContainer.visibility = View.GONE
        sellerContactContainer.visibility = View.GONE
        sellerLegalNumberContainer.visibility = View.GONE
      } else {
        sellerNameContainer.visibility = View.GONE
        sellerTitleContainer.visibility = View.VISIBLE
        sellerContactContainer.visibility = View.VISIBLE
        sellerLegalNumberContainer.visibility = View.VISIBLE
      }
    }
  }
}
