package app.advert.reviews

import by.dorrinix.ui.base.BaseViewHolder

/**
 * Holder of the stats list's divider: the item view itself, sized and coloured by the model.
 */
class ReviewStatsDividerHolder : BaseViewHolder()
