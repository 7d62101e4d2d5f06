/*
 * Immutable record of one replacement: the placeholder found at start in a string, the text to put
 * in its place, and the style to draw it with. The constructor throws on a null placeholder, text
 * or style.
 */
package by.dorrinix.ab.util.markdown;

import kotlin.jvm.internal.Intrinsics;

public final class MarkdownSegment {
    /** Плейсхолдер, который заменяется текстом */
    public final String placeholder;
    /** Текст, который подставляется вместо плейсхолдера */
    public final String text;
    /** Начальная позиция плейсхолдера */
    public final int start;
    /** Стиль текста */
    public final MarkdownStyle style;

    public MarkdownSegment(String placeholder, String text, int start, MarkdownStyle textStyle) {
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(textStyle, "textStyle");
        this.placeholder = placeholder;
        this.text = text;
        this.start = start;
        this.style = textStyle;
    }

    /** Конечная позиция плейсхолдера */
    public final int end() {
        // Exclusive end: placeholder "@1" at 4 gives 6.
        return this.placeholder.length() + this.start;
    }
}
