/*
 * Exposes the text view that says a generation is not available, found by its layout id.
 */
package by.dorrinix.ab.epoxy_holders.review

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

internal class GenerationNotAvailableHolder : BaseViewHolder() {

    val wrongGenerationYearView: TextView by lazyItemView(R.id.generation_not_available_text)

}
