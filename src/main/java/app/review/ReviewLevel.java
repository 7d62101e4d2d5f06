package app.review;

/** What a rating block rates, from the widest to the narrowest: a make, a model, a generation or a group of them. */
public enum ReviewLevel {
    MANUFACTURER,
    MODEL,
    GENERATION,
    GROUP
}
