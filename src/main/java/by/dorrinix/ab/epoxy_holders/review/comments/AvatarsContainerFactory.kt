/*
 * Builds a LayoutHolder from the comment holder's item view context and its images container. It
 * serves as a lazy initializer.
 */
package by.dorrinix.ab.epoxy_holders.review.comments

import by.dorrinix.abtest.util.LayoutHolder

class AvatarsContainerFactory(private val commentImagesHolder: CommentImagesHolder) : () -> LayoutHolder {
    override fun invoke(): LayoutHolder {
        return LayoutHolder(commentImagesHolder.itemView.context, commentImagesHolder.imagesContainer)
    }
}
