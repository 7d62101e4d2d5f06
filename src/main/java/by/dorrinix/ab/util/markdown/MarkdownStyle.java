package by.dorrinix.ab.util.markdown;

/** The styles a review's markdown text can carry. */
public enum MarkdownStyle {
    DEFAULT,
    BOLD,
    ITALIC,
    BOLD_ITALIC,
    HEADING,
    HEADING_ITALIC,
    QUOTE,
    LINK
}
