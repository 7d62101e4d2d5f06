/*
 * Empty marker type; ReviewClickableSpan casts scroll targets through it.
 */
package by.dorrinix.ab.activity.review.controller.model;

public interface ReviewDetailsHolder
{
}
