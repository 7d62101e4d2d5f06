package review.comment;

import by.dorrinix.ab.repository.model.car_review.status.ReviewMark;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a comment id and its mark. Both constructor arguments pass through Intrinsics.checkNotNullParameter before being
 * stored.
 */
public final class ReviewCommentMark extends LoginRequest {
    public final String commentId;
    public final ReviewMark mark;

    public ReviewCommentMark(String commentId, ReviewMark mark) {
        super();
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        Intrinsics.checkNotNullParameter(mark, "mark");
        this.commentId = commentId;
        this.mark = mark;
    }
}
