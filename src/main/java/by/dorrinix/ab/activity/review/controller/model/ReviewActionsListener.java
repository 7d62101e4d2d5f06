/*
 * Callbacks for editing, deleting or reporting a review, keyed by its id.
 */
package by.dorrinix.ab.activity.review.controller.model;

public interface ReviewActionsListener {

    void onEdit(Integer reviewId);

    void onDelete(Integer reviewId);

    void onReport(Integer reviewId);
}
