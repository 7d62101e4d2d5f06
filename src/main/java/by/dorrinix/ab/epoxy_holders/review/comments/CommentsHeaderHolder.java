/*
 * Holder for the comments header row, adding nothing to BaseViewHolder.
 */
package by.dorrinix.ab.epoxy_holders.review.comments;

import by.dorrinix.ui.base.BaseViewHolder;

public final class CommentsHeaderHolder
        extends BaseViewHolder {
}
