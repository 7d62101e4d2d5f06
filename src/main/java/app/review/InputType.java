package app.review;

/** How a review form field takes its text: whole or decimal numbers, sentences, several lines. */
public enum InputType {
    NUMBER,
    DECIMAL,
    CAP_SENTENCES,
    MULTI_LINE
}
