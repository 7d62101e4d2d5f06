/*
 * Text view that also reads four compound drawables from its styled attributes and sets them with
 * their intrinsic bounds.
 */
package by.dorrinix.core.common.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import by.dorrinix.advert.R
import androidx.appcompat.widget.AppCompatTextView

open class OnlinerTextView
constructor(context: Context, attrs: AttributeSet?) :
	AppCompatTextView(context, attrs) {

	init {
		if (attrs != null) {
			val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.OnlinerTextView)
			val compoundDrawableLeft: Drawable? = array.getDrawable(1)
			val compoundDrawableRight: Drawable? = array.getDrawable(2)
			val compoundDrawableBottom: Drawable? = array.getDrawable(0)
			// Attribute indexes map 1 to left, 3 to top, 2 to right and 0 to bottom; a missing
			// attribute leaves that side empty.
			setCompoundDrawablesWithIntrinsicBounds(
				compoundDrawableLeft,
				array.getDrawable(3),
				compoundDrawableRight,
				compoundDrawableBottom
			)
			array.recycle()
		}
	}
}
