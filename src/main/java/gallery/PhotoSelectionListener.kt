package gallery

import by.dorrinix.chat.feature.base.BaseController

/**
 * A photo tile's selection listener: the grid ([gallery]) that keeps the chosen photos, which a
 * tap on the tile adds the photo to or takes it out of.
 */
class PhotoSelectionListener(@JvmField val gallery: BaseController)
