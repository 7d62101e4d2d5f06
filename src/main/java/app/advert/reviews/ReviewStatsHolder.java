/*
 * Empty BaseViewHolder subclass that adds no views or behaviour.
 */
package app.advert.reviews;

import by.dorrinix.ui.base.BaseViewHolder;

public final class ReviewStatsHolder extends BaseViewHolder {
}
