package app.review2;

/** The number format a review form field's text watcher keeps: whole or decimal numbers. */
public enum KeyboardType {
    NUMBER,
    DECIMAL
}
