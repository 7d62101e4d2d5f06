package app.util

import android.content.Context

/** The plural text of a count (PluralFormatter.formatPlural), with its own text for zero. */
fun Context.pluralWithDefaults(quantity: Int, oneResId: Int, fewResId: Int, manyResId: Int, zeroResId: Int): String =
    PluralFormatter.formatPlural(this, quantity, oneResId, fewResId, manyResId, zeroResId, null)
