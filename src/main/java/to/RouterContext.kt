package to

import android.content.Context
import by.dorrinix.ab.storage.ReviewOptionsStore

/**
 * What the link router needs to open a screen: the context that starts it, and the reviews filter
 * that a reviews link fills in before the reviews list opens.
 */
class RouterContext(val context: Context, val optionsStorage: ReviewOptionsStore)
