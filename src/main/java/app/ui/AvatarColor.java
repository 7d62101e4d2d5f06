package app.ui;

/**
 * The background colours of the letter avatars; the letter is drawn white on each.
 */
public enum AvatarColor {
    GRAY(0xFF8E99A4),
    BLUE(0xFF2D7FD2),
    RED(0xFFD9433B),
    GREEN(0xFF3F9A4B),
    YELLOW(0xFFD19A12);

    private final int color;

    AvatarColor(int color) {
        this.color = color;
    }

    public final int getColor() {
        return color;
    }
}
