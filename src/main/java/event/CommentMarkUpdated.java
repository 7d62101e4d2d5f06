/*
 * Immutable event pairing a comment whose mark changed with its optional parent comment; equality
 * and hash cover both.
 */
package event;

import by.dorrinix.ab.repository.model.comments.Comment;

import kotlin.jvm.internal.Intrinsics;

public final class CommentMarkUpdated {
    public final Comment comment;
    public final Comment parent;

    public CommentMarkUpdated(Comment comment, Comment comment2) {
        this.comment = comment;
        this.parent = comment2;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CommentMarkUpdated)) {
            return false;
        }
        CommentMarkUpdated commentMarkUpdated = (CommentMarkUpdated) object;
        return Intrinsics.areEqual(this.comment, commentMarkUpdated.comment) && Intrinsics.areEqual(this.parent, commentMarkUpdated.parent);
    }

    /**
     * comment must be non-null here, but parent may be null and then adds 0, so a comment with
     * hash h and no parent gives h times 31.
     */
    public final int hashCode() {
        int i = this.comment.hashCode() * 31;
        Comment comment = this.parent;
        return i + (comment == null ? 0 : comment.hashCode());
    }

    public final String toString() {
        return "CommentMarkUpdated(comment=" + this.comment + ", parent=" + this.parent + ")";
    }
}
