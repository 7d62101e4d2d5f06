/*
 * Builds a CommentItem from a Comment, deriving stickers, reply indentation, a formatted
 * timestamp, mark counts and the liked or disliked state. Optional arguments are resolved through
 * the mask first. A missing author name, marks or mentions fall back to empty or zero values.
 */
package by.dorrinix.ab.activity.notifications;

import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.car_review.status.ReviewMark;
import by.dorrinix.ab.repository.model.comments.Comment;
import by.dorrinix.ab.repository.model.comments.CommentAuthor;
import by.dorrinix.ab.repository.model.comments.CommentMarks;
import by.dorrinix.abtest.util.DateUtils;
import app.util.DeviceIdHelper;
import comment.CommentItem;
import comment.Sticker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class CommentItemMapper {
    // Bits 16 and 32 of the mask replace isReadOnly and markOverride with their defaults.
    public static CommentItem toCommentItem(Comment comment, boolean isInteractive, boolean isBestComment, Long reviewAuthorId, boolean isReadOnly, Boolean markOverride, int mask) {
        if ((mask & 16) != 0) {
            isReadOnly = false;
        }
        Boolean mark;
        // Mask 48 sets both bits, giving isReadOnly false and no override, so the like state then
        // comes from getMyMark.
        if ((mask & 32) != 0) {
            mark = null;
        } else {
            mark = markOverride;
        }
        Intrinsics.checkNotNullParameter(comment, "comment");
        List arrayList = new ArrayList();
        CommentAuthor commentAuthor = comment.getAuthor();
        long authorId = commentAuthor.getId();
        // The review-author sticker is added only when reviewAuthorId is given and equals the
        // comment author's id; a null id adds nothing.
        if (reviewAuthorId != null && reviewAuthorId.longValue() == authorId) {
            arrayList.add(new Sticker(R.string.comment_label_review_author, R.color.blue, R.drawable.bg_blue_light_3));
        }
        if (isBestComment) {
            arrayList.add(new Sticker(R.string.comment_label_best_comment, R.color.green, R.drawable.bg_green_light_3));
        }
        // Comments with a parent id are indented by 20 dp converted to pixels; top-level comments
        // get 0.
        int indent = comment.getParentId() != null ? DeviceIdHelper.dpToPixels(20.0f) : 0;
        String commentId = comment.getId();
        long commentAuthorId = commentAuthor.getId();
        String name = commentAuthor.getName();
        String authorName = name != null ? name : "";
        String avatar = commentAuthor.getAvatar();
        String parentId = comment.getParentId();
        SimpleDateFormat dateFormat = DateUtils.dateFormat;
        Date createdAt = comment.getCreatedAt();
        // A null creation date leaves the text null instead of being formatted.
        String createdAtText = createdAt != null ? DateUtils.dateTimeRuFormat.format(createdAt) : null;
        CommentMarks commentMarks = comment.getMarks();
        // Missing marks count as zero likes and zero dislikes.
        int likes = commentMarks != null ? commentMarks.getLike() : 0;
        int dislikes = commentMarks != null ? commentMarks.getDislike() : 0;
        ReviewMark reviewMark = comment.getMyMark();
        // A non-null override wins: true gives liked, false gives disliked. With null, the flags
        // come from getMyMark, and any mark other than LIKE or DISLIKE sets neither.
        boolean liked = mark != null ? mark.booleanValue() : reviewMark == ReviewMark.LIKE;
        boolean disliked = mark != null ? !mark.booleanValue() : reviewMark == ReviewMark.DISLIKE;
        String text = comment.getText();
        // Read-only comments are never interactive, whatever isInteractive says.
        boolean interactive = isReadOnly ? false : isInteractive;
        List list = comment.getMentions();
        List mentions;
        // Null mentions become Kotlin's empty list, so CommentItem never receives null here.
        if (list == null) {
            mentions = EmptyList.INSTANCE;
        } else {
            mentions = list;
        }
        return new CommentItem(commentId, commentAuthorId, authorName, avatar, parentId, createdAtText, likes, dislikes, liked, disliked, text, arrayList, indent, interactive, isReadOnly, mentions);
    }
}
