/*
 * Base for items with a title and type; both are checked non-null on construction, so neither
 * field is null.
 */
package app.search.model;

import kotlin.jvm.internal.Intrinsics;

public abstract class TitledItem {
    public final String title;
    public final String type;

    public TitledItem(String title, String type) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        this.title = title;
        this.type = type;
    }
}
