package app.net

import by.dorrinix.advert.R

/**
 * A password's strength as the password field shows it: the colour of the bar under the field, the
 * label beside the symbol count, and the share of the field's width the bar fills (1 / widthDivider).
 */
enum class LengthStyle(val color: Int, val labelRes: Int, val widthDivider: Int) {
    WEAK(0xFFE53935.toInt(), R.string.password_strength_weak, 4),
    MEDIUM(0xFFFB8C00.toInt(), R.string.password_strength_medium, 3),
    STRONG(0xFF7CB342.toInt(), R.string.password_strength_strong, 2),
    VERY_STRONG(0xFF2E7D32.toInt(), R.string.password_strength_very_strong, 1);

    companion object
}
