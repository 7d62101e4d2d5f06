package review.comment;

import by.dorrinix.ab.repository.model.car_review.status.ReviewMark;

import com.google.common.base.e_2;

/**
 * Holds a comment id and its mark. Both constructor arguments pass through e_2.l before being
 * stored.
 */
public final class ReviewCommentMark extends LoginRequest {
    public final String commentId;
    public final ReviewMark mark;

    public ReviewCommentMark(String commentId, ReviewMark mark) {
        super();
        e_2.l(commentId, "commentId");
        e_2.l(mark, "mark");
        this.commentId = commentId;
        this.mark = mark;
    }
}
