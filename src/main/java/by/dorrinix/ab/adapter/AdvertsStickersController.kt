/*
 * Holds a list of sticker names plus one premium type shared by all of them, and builds one
 * sticker model per name. clear() and updateStickers() both change that state and then request a
 * rebuild, which runs buildModels() on it.
 */
package by.dorrinix.ab.adapter

import by.dorrinix.ab.epoxy_holders.advert.AdvertStickerModel_
import by.dorrinix.ab.repository.model.advert.premium.AdvertPremiumType

import com.airbnb.epoxy.EpoxyController

class AdvertsStickersController : EpoxyController() {

    private val stickers = ArrayList<String>()

    private var premiumType: AdvertPremiumType? = null

    override fun buildModels() {
        val stickers = stickers
        for (sticker in stickers) {
            AdvertStickerModel_().id(sticker)
                    .premiumType(premiumType)
                    .stickerName(sticker)
                    .addTo(this)
        }
    }

    fun clear() {
        stickers.clear()
        premiumType = null
        requestModelBuild()
    }

    /**
     * Replaces rather than appends: the old names are dropped before the new list is copied in.
     */
    fun updateStickers(list: List<String>, premiumType: AdvertPremiumType) {
        stickers.clear()
        this.stickers.addAll(list)
        this.premiumType = premiumType
        requestModelBuild()
    }

}
