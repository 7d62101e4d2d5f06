/*
 * Abstract base for search schemas: it passes title and type up and requires a key, title and
 * type.
 */
package app.search.schema;

import app.search.model.TitledItem;

public abstract class SearchSchema extends TitledItem {

    protected SearchSchema(String title, String type) {
        super(title, type);
    }

    public abstract String getKey();

    public abstract String getTitle();

    public abstract String getType();
}
