/*
 * Epoxy model for a summary row of a comment's replies: it shows the number of replies beyond the
 * first three, shows avatars for up to three reply authors, and makes the whole row clickable. The
 * caller sets comment, listener and an id through chained setters. The framework gets a
 * CommentImagesHolder from v and binds it through e or u, and both routes end in bindHolder.
 * equals and hashCode compare comment by value but listener only by whether it is set.
 */
package by.dorrinix.ab.epoxy_holders.review.comments;

import android.widget.ImageView;
import android.widget.TextView;

import app.ui.LetterAvatarDrawable;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.advert.controller.model.ViewClickListener;
import by.dorrinix.ab.activity.comments_list.CommentsListDependencies;
import by.dorrinix.ab.repository.model.comments.Comment;
import by.dorrinix.ab.repository.model.comments.CommentAuthor;
import by.dorrinix.abtest.util.LayoutHolder;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.w;

import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import util.ListUtils;

import app.util.PluralFormatter;
import kotlin.collections.CollectionsKt;
import by.dorrinix.ui.base.ViewHelpers;

public final class HiddenCommentsModel extends w implements GeneratedModel {
    /**
     * Supplies the replies that drive the row. Null is allowed and binds like a comment with no
     * replies; equals compares it by value.
     */
    public Comment comment;
    /**
     * Receives the row click through ViewClickListener. equals and hashCode look only at whether
     * it is null, so replacing one non-null listener with another leaves the model equal.
     */
    public CommentsListDependencies listener;

    /**
     * Casts the holder, so a holder of another type fails with ClassCastException, then passes the
     * position and a message to t.
     */
    public final void handlePostBind(Object obj, int i) {
        CommentImagesHolder commentImagesHolder = (CommentImagesHolder) ((BaseViewHolder) obj);
        t(i, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * Same cast as handlePostBind, with the message for a change during the bind call.
     */
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        CommentImagesHolder commentImagesHolder = (CommentImagesHolder) ((BaseViewHolder) obj);
        t(i, "The model was changed during the bind call.");
    }

    /**
     * super.c runs before d, both with the same controller.
     */
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    /**
     * Binding entry for an untyped holder: casts it and delegates to bindHolder, as u does for a
     * BaseViewHolder.
     */
    public final void e(Object obj) {
        bindHolder((CommentImagesHolder) ((BaseViewHolder) obj));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HiddenCommentsModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        HiddenCommentsModel hiddenCommentsModel = (HiddenCommentsModel) obj;
        if (hiddenCommentsModel == null) {
            throw null;
        } else if (this.comment != null) {
            if (!this.comment.equals(hiddenCommentsModel.comment)) {
                return false;
            }
        } else if (hiddenCommentsModel.comment != null) {
            return false;
        }
        if ((this.listener == null) != (hiddenCommentsModel.listener == null)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = 0;
        // Mixes the superclass hash, the comment hash (0 when null) and 1 or 0 for a set listener,
        // matching what equals compares; int overflow simply wraps.
        int hashCode = (super.hashCode() * 28629151) + (this.comment != null ? this.comment.hashCode() : 0);
        if (this.listener != null) {
            i = 1;
        }
        return (hashCode * 31) + i;
    }

    public final int i() {
        return R.layout.view_hidden_comments;
    }

    public final com.airbnb.epoxy.v_2 l(long j) {
        super.l(j);
        return this;
    }

    /**
     * Only casts the holder; nothing else happens here.
     */
    public final void s(Object obj) {
        CommentImagesHolder commentImagesHolder = (CommentImagesHolder) ((BaseViewHolder) obj);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HiddenCommentsModel_{comment=");
        sb.append(this.comment);
        sb.append(", listener=");
        sb.append(this.listener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    public final void u(BaseViewHolder baseViewHolder) {
        bindHolder((CommentImagesHolder) baseViewHolder);
    }

    public final BaseViewHolder v() {
        // Each call returns a fresh holder.
        return new CommentImagesHolder();
    }

    public final void bindHolder(CommentImagesHolder commentImagesHolder) {
        Intrinsics.checkNotNullParameter(commentImagesHolder, "holder");
        Comment comment = this.comment;
        CommentsListDependencies commentsListDependencies = this.listener;
        // The click listener captures the comment and listener read into locals at bind time, so
        // later setter calls do not reach a row that is already bound.
        commentImagesHolder.getItemView().setOnClickListener(new ViewClickListener(comment, commentsListDependencies, 14));
        List authors = EmptyList.INSTANCE;
        List replies;
        // A null comment or a null reply list falls back to the empty list.
        if (comment == null || (replies = comment.getReplies()) == null) {
            replies = authors;
        }
        // The count is the number of replies minus three, so 5 replies give 2, formatted with the
        // one/two/five/zero plural strings through the holder's context.
        String quantityString = PluralFormatter.formatPluralDefault(ViewHelpers.contextOf(commentImagesHolder), replies.size() - 3,
                R.string.label_new_comments_one, R.string.label_new_comments_two, R.string.label_new_comments_five,
                R.string.label_new_comments_zero, null, 64);
        ((TextView) commentImagesHolder.getNewCommentsAmountText()).setText(quantityString);
        // Supplies spanCount, the avatar ImageViews and the context used for Glide.
        LayoutHolder layoutHolder = (LayoutHolder) commentImagesHolder.containerLazy.getValue();
        if (comment != null) {
            List commentReplies = comment.getReplies();
            if (commentReplies != null) {
                Iterable iterable = (Iterable) commentReplies;
                // The list is presized to the reply count, and each reply adds its author in
                // order. authors stays the empty list when comment or its replies are null.
                ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable));
                authors = list;
                for (Comment reply : (Iterable<Comment>) iterable) {
                    list.add(reply.getAuthor());
                }
            }
        }
        // Only the last spanCount authors are considered, and at most three avatars are shown
        int i = 0;
        // With 7 authors and spanCount 4 the drop count is 3, so positions 3 to 6 are visited and
        // positions 3 to 5 get avatars.
        for (Object o : CollectionsKt.drop(authors, authors.size() - layoutHolder.spanCount)) {
            int i2 = i + 1;
            // i turns negative only after the int counter wraps, which the helper reports.
            if (i < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            CommentAuthor commentAuthor = (CommentAuthor) o;
            if (i < 3) {
                ImageView imageView = (ImageView) ((List) layoutHolder.lazyValue.getValue()).get(i);
                ViewHelpers.show(imageView);
                long j = commentAuthor.getId();
                String str = commentAuthor.getName();
                // Uses the first character of the name, or a space when the name is null or empty.
                char charAt = (str == null || (str == null || str.length() == 0)) ? ' ' : str.charAt(0);
                LetterAvatarDrawable letterAvatarDrawable = new LetterAvatarDrawable(j, charAt);
                // Loads the author's avatar with Glide, center-cropped then circle-cropped and
                // without animation, with the letter avatar as placeholder while it loads.
                com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(layoutHolder.context).load(commentAuthor.getAvatar()).centerCrop()).dontAnimate()).circleCrop()).placeholder(letterAvatarDrawable);
                request.into(imageView);
            }
            i = i2;
        }
    }

    /**
     * Calls p before assigning and returns this for chaining; comment(...) follows the same
     * pattern.
     */
    public final HiddenCommentsModel listener(CommentsListDependencies listener) {
        p();
        this.listener = listener;
        return this;
    }

    public final HiddenCommentsModel comment(Comment comment) {
        p();
        this.comment = comment;
        return this;
    }

    /**
     * Returns this typed as HiddenCommentsModel so chained setters can follow id.
     */
    @Override
    public final HiddenCommentsModel id(CharSequence id) {
        super.id(id);
        return this;
    }
}
