/*
 * Declares an empty final class with no declared fields or methods.
 */
package by.dorrinix.ab.activity.create_review.third_step;

public final class EmptyStepHolder {}
