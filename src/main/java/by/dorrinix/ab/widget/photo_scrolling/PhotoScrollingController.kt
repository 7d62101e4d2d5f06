/*
 * Builds a horizontal Epoxy list of advert photos with a fixed 16dp spacer at each end. initPhotos
 * copies the photos into a private list, stores the click listener and asks for a rebuild.
 * buildModels then emits the start spacer, one photo model per stored image and the end spacer.
 */
package by.dorrinix.ab.widget.photo_scrolling

import by.dorrinix.advert.R
import by.dorrinix.ab.epoxy_holders.advert.AdvertAction
import by.dorrinix.ab.epoxy_holders.advert.AdvertPhotoModel_
import by.dorrinix.ab.repository.model.AdvertImage
import com.airbnb.epoxy.EpoxyController
import app.ui.layout.SpaceModel_
import util.dpToPixels

class PhotoScrollingController : EpoxyController() {

    private val photos = ArrayList<AdvertImage>()
    private var listener: AdvertAction? = null

    override fun buildModels() {
        buildStartSpace()

        for (photo in photos) {
            AdvertPhotoModel_()
                .id(photo.original)
                .listener(listener)
                .photo(photo)
                .addTo(this)
        }

        buildEndSpace()
    }

    fun initPhotos(photos: List<AdvertImage>?, listener: AdvertAction) {
        // A null list leaves the earlier photos and listener in place and triggers no rebuild.
        if (photos != null) {
            this.photos.clear()
            this.photos.addAll(photos)
            this.listener = listener
            requestModelBuild()
        }
    }

    private fun buildStartSpace() {
        val start = 16f.dpToPixels()
        SpaceModel_()
            .id("margin_start")
            .width(start)
            .height(-1)
            .color(R.color.white_three)
            .addTo(this)
    }

    private fun buildEndSpace() {
        val start = 16f.dpToPixels()
        SpaceModel_()
            .id("margin_end")
            .width(start)
            .height(-1)
            .color(R.color.white_three)
            .addTo(this)
    }
}
