/*
 * Combines the review screen's listener, holder and builder contracts into one type, so a single
 * implementation can be handed to every component that expects any of them.
 */
package review.decor;

import by.dorrinix.ab.activity.review.controller.model.ImageActionListener;
import by.dorrinix.ab.activity.review.controller.model.ReviewActionsListener;
import by.dorrinix.ab.activity.review.controller.model.ReviewAdvertsListener;
import by.dorrinix.ab.activity.review.controller.model.ReviewDetailsHolder;
import by.dorrinix.ab.activity.review.controller.model.TechInformationModelBuilder;
import by.dorrinix.ab.epoxy_holders.review.ReviewImpressionListener;
import by.dorrinix.ab.epoxy_holders.review.author_review.AuthorReviewListener;
import by.dorrinix.ab.epoxy_holders.review.comments.ReviewNoCommentsListener;
import by.dorrinix.ab.epoxy_holders.review.comments.ReviewProceedToCommentsListener;
import by.dorrinix.ab.epoxy_holders.review.review_rating.details.ReviewDetailsListener;

import comment.CommentActionListener;

import app.ui.layout.SkeletonListener;

/**
 * Declares no methods of its own; everything an implementer must provide comes from the twelve
 * extended interfaces.
 */
public interface ReviewEpoxyModel extends ReviewAdvertsListener, ReviewDetailsHolder, ImageActionListener,
        AuthorReviewListener, ReviewActionsListener, ReviewImpressionListener, TechInformationModelBuilder, ReviewDetailsListener,
        SkeletonListener, CommentActionListener, ReviewNoCommentsListener, ReviewProceedToCommentsListener {
}
