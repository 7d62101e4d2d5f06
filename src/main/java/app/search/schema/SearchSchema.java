package app.search.schema;

/**
 * Base for search schemas. Subclasses compare key, title and type through these getters in equals.
 */
public abstract class SearchSchema {

    public abstract String getKey();

    public abstract String getTitle();

    public abstract String getType();
}
