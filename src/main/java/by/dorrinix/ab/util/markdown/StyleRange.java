/*
 * Holds a span's start and end offsets with the markdown style read from it, built by
 * getStylesInRange.
 */
package by.dorrinix.ab.util.markdown;

/** Диапазон, к которому был применен стиль */
public final class StyleRange {
    public final int start;

    public final int end;

    public final MarkdownStyle style;

    public StyleRange(int start, int end, MarkdownStyle style) {
        this.start = start;
        this.end = end;
        this.style = style;
    }
}
