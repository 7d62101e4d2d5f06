/*
 * Empty interface; its instances are passed from the image section model into
 * ImageListenerCallback.
 */
package by.dorrinix.ab.activity.review.controller.model;

public interface ImageActionListener {}
