package util

import app.util.DeviceIdHelper

/** Dp to pixels at the system density, rounded (DeviceIdHelper.dpToPixels), in the forms its callers use. */
fun dpToPixels(dp: Float): Int = DeviceIdHelper.dpToPixels(dp)

@JvmName("dpToPixelsOf")
fun Float.dpToPixels(): Int = DeviceIdHelper.dpToPixels(this)

val Float.dpToPixels: Int
    get() = DeviceIdHelper.dpToPixels(this)
