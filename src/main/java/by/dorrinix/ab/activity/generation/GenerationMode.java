package by.dorrinix.ab.activity.generation;

/**
 * How generations are picked: one (advert creation) or several (the search filter).
 */
public enum GenerationMode {
    SINGLE,
    MULTIPLE
}
