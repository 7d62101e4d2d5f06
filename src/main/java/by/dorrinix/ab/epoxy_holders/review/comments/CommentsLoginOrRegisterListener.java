/*
 * Empty marker type that its model hands to CommentsListClickHandler.
 */
package by.dorrinix.ab.epoxy_holders.review.comments;

public interface CommentsLoginOrRegisterListener {
}
