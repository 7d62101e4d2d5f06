@file:JvmName("TabLayoutFonts")

package extensions

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Sets the font family (a name such as "sans-serif-medium") on the title of every tab the layout
 * holds now; tabs added later keep the default.
 */
fun TabLayout.setFontBold(fontFamily: String) {
    val typeface = Typeface.create(fontFamily, Typeface.NORMAL)
    for (i in 0 until tabCount) {
        val tabView = getTabAt(i)?.view ?: continue
        for (j in 0 until tabView.childCount) {
            (tabView.getChildAt(j) as? TextView)?.typeface = typeface
        }
    }
}
