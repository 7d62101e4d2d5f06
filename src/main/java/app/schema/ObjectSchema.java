/*
 * TitledItem that also carries a RangeSchemaBounds, a list of items and a label. Type and title go
 * to the parent, and the rest is stored as given.
 */
package app.schema;

import app.search.model.TitledItem;


import java.util.ArrayList;
import java.util.List;

public final class ObjectSchema extends TitledItem {
    public final RangeSchemaBounds schema;
    public final List items;
    public final String label;

    public ObjectSchema(String type, String title, RangeSchemaBounds schema, ArrayList items, String label) {
        super(type, title);
        this.schema = schema;
        this.items = items;
        this.label = label;
    }
}
