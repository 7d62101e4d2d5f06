/*
 * Shows a commenter's name followed by their stickers as Epoxy models, all driven by initName().
 * Until initName() is called, no name model is built, and with an empty sticker list only the name
 * appears.
 */
package by.dorrinix.ab.comments.controller

import app.mvp.contract.CommentUserNameListener

import comment.CommentUserNamePartModel_
import comment.CommentUserStickerPartModel_
import comment.Sticker

import com.airbnb.epoxy.EpoxyController

class CommentUserNameController(private val listener: CommentUserNameListener) : EpoxyController() {
    private var name: String? = null
    private var stickers: List<Sticker> = emptyList()

    override fun buildModels() {
        val name = name
        if (name != null) {
            CommentUserNamePartModel_()
                    .id("name")
                    .listener(listener)
                    .name(name)
                    .addTo(this)
        }
        // Ids come from the index, so the second sticker is always "sticker1" whatever sticker it
        // holds.
        stickers.forEachIndexed { i, sticker ->
            CommentUserStickerPartModel_()
                    .id("sticker$i")
                    .sticker(sticker)
                    .addTo(this)
        }
    }

    fun initName(name: String, stickers: List<Sticker>) {
        this.name = name
        this.stickers = stickers
        requestModelBuild()
    }

}
