package app.views

import android.app.Activity
import android.view.View
import by.dorrinix.ui.base.ViewHelpers

/** Visibility and keyboard helpers of the filter screens, on the app's view helpers (ViewHelpers). */
fun View.show() = ViewHelpers.show(this)

fun View.makeVisible() = ViewHelpers.show(this)

fun View.hide() = ViewHelpers.hide(this)

fun View.gone() = ViewHelpers.hide(this)

fun View.makeInvisible() = ViewHelpers.makeInvisible(this)

fun Activity.hideKeyboard() = ViewHelpers.hideKeyboard(this)

fun View.visible() = ViewHelpers.show(this)

fun View.beVisible() = ViewHelpers.show(this)

fun View.invisible() = ViewHelpers.makeInvisible(this)

fun View.beGone() = ViewHelpers.hide(this)
