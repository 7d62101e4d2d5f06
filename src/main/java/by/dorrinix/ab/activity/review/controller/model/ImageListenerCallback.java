/*
 * Bundles an ImageActionListener with the image list it belongs to into one ImageListener, which
 * the section model hands to ReviewImagesController.initImages. Both fields are final and set only
 * in the constructor.
 */
package by.dorrinix.ab.activity.review.controller.model;

import by.dorrinix.ab.repository.model.car_review.ReviewImage;
import callback.ImageListener;

import java.util.List;

public final class ImageListenerCallback implements ImageListener {
    public final List<ReviewImage> images;
    public final ImageActionListener listener;

    public ImageListenerCallback(ImageActionListener listener, List<ReviewImage> images) {
        this.listener = listener;
        this.images = images;
    }
}
