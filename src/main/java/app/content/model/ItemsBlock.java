/*
 * A block holding a required list of items and an optional extras list; both lists are stored as
 * passed, not copied.
 */
package app.content.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ItemsBlock extends Block {
    public final List extras;
    public final List items;

    public ItemsBlock(String str, List list, List list2) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "type");
        Intrinsics.checkNotNullParameter(list, "items");
        this.items = list;
        this.extras = list2;
    }
}
