/*
 * Shows advert entities as ReviewAdvertModel_ rows keyed by advertId, each with the stored
 * listener. setListener only stores the listener and does not rebuild, so it should run before
 * setAdverts if the first models are to carry it.
 */
package by.dorrinix.ab.activity.review.controller

import app.advert.entity.ReviewAdvertEntity
import by.dorrinix.ab.activity.review.controller.model.ReviewAdvertModel_
import com.airbnb.epoxy.EpoxyController
import by.dorrinix.ab.activity.review.controller.model.ReviewAdvertListener

class ReviewAdvertsController : EpoxyController() {
    private val adverts = ArrayList<ReviewAdvertEntity>()
    private var listener: ReviewAdvertListener? = null

    override fun buildModels() {
        for (item in adverts) {
            ReviewAdvertModel_()
                    .id(item.advertId)
                    .advertEntity(item)
                    .listener(listener)
                    .addTo(this)
        }
    }

    fun setAdverts(adverts: List<ReviewAdvertEntity>) {
        // Clearing first means each call replaces the list instead of appending to it.
        this.adverts.clear()
        this.adverts.addAll(adverts)
        requestModelBuild()
    }

    fun setListener(listener: ReviewAdvertListener?) {
        this.listener = listener
    }
}
