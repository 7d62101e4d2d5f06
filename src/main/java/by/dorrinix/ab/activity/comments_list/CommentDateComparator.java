/*
 * Orders Comment objects in ascending createdAt order; any other argument type fails the cast with
 * ClassCastException.
 */
package by.dorrinix.ab.activity.comments_list;

import by.dorrinix.ab.repository.model.comments.Comment;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/** Orders comments by their {@code createdAt} value. */
public final class CommentDateComparator implements Comparator {
  @Override
  public final int compare(Object o1, Object o2) {
    var comment1 = (Comment) o1;
    var comment2 = (Comment) o2;
    // Kotlin's compareValues treats a null createdAt as smaller than any non-null value.
    return ComparisonsKt.compareValues(comment1.getCreatedAt(), comment2.getCreatedAt());
  }
}
