/*
 * Lists review images as ReviewImagesModel_ items, each keyed by its original value, given its
 * list index and the stored listener. initImages stores the listener, replaces the images and
 * requests a rebuild.
 */
package by.dorrinix.ab.activity.review.controller

import by.dorrinix.ab.activity.review.controller.model.ReviewImagesModel_
import by.dorrinix.ab.repository.model.car_review.ReviewImage
import com.airbnb.epoxy.EpoxyController
import callback.ImageListener

class ReviewImagesController : EpoxyController() {

    private var listener: ImageListener? = null
    private val images = mutableListOf<ReviewImage>()

    override fun buildModels() {
        // The position is the index in the stored list; for example, the third image gets 2.
        for ((index, image) in images.withIndex()) {
            ReviewImagesModel_()
                    .id(image.original)
                    .image(image)
                    .position(index)
                    .listener(listener)
                    .addTo(this)
        }
    }

    fun initImages(images: List<ReviewImage>, listener: ImageListener) {
        this.listener = listener
        this.images.clear()
        this.images.addAll(images)
        requestModelBuild()
    }
}
