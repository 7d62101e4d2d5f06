package app.views

import android.app.Activity
import android.view.View
import com.bumptech.glide.c_2

/** Visibility and keyboard helpers of the filter screens, on the app's view helpers (c_2). */
fun View.show() = c_2.m0(this)

fun View.makeVisible() = c_2.m0(this)

fun View.hide() = c_2.G(this)

fun View.gone() = c_2.G(this)

fun View.makeInvisible() = c_2.J(this)

fun Activity.hideKeyboard() = c_2.H(this)

fun View.visible() = c_2.m0(this)

fun View.beVisible() = c_2.m0(this)

fun View.invisible() = c_2.J(this)

fun View.beGone() = c_2.G(this)
