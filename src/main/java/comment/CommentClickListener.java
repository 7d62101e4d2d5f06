/*
 * Handles one click in two unrelated ways chosen by kind, with the listener and the item stored as
 * plain objects and cast when the click arrives. Kind 0 asks a CommentActionListener to start a
 * reply to a CommentItem. Any other kind asks a GalleryPagerAdapter to load the image at the
 * position into a GalleryViewHolder.
 */
package comment;

import android.view.View;

import by.dorrinix.chat.feature.gallery.adapter.GalleryPagerAdapter;
import by.dorrinix.chat.feature.gallery.adapter.GalleryViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CommentClickListener implements View.OnClickListener {
  public final int kind;

  /**
   * Must be a CommentActionListener for kind 0 and a GalleryPagerAdapter otherwise; a mismatch
   * fails with ClassCastException at click time.
   */
  public final Object listener;

  public final Object comment;

  /**
   * Passed on unchanged, as the reply position or as the image index.
   */
  public final int position;

  public CommentClickListener(Object listener, Object comment, int position, int kind) {
    this.kind = kind;
    this.listener = listener;
    this.comment = comment;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    int selectedKind = this.kind;
    int clickedPosition = this.position;
    Object target = this.comment;
    Object source = this.listener;
    switch (selectedKind) {
      case 0:
        CommentActionListener commentActionListener = (CommentActionListener) source;
        CommentItem comment = (CommentItem) target;
        Intrinsics.checkNotNullParameter(commentActionListener, "$listener");
        Intrinsics.checkNotNullParameter(comment, "$comment");
        // A reply goes under the comment's own parent, or under the comment when it has none.
        commentActionListener.onReplySelected(
            comment.getName(), clickedPosition, comment.getReplyTo() == null ? comment.getId() : comment.getReplyTo());
        break;
      default:
        GalleryPagerAdapter galleryPagerAdapter = (GalleryPagerAdapter) source;
        GalleryViewHolder galleryViewHolder = (GalleryViewHolder) target;
        Intrinsics.checkNotNullParameter(galleryPagerAdapter, "this$0");
        Intrinsics.checkNotNullParameter(galleryViewHolder, "$viewHolder");
        galleryPagerAdapter.loadImage(galleryViewHolder, clickedPosition);
        break;
    }
  }
}
