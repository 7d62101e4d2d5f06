package app.content.model;

import com.google.common.base.e_2;

import java.util.List;

public final class ItemsBlock extends Block {
    public final List extras;
    public final List items;

    /**
     * items must be non-null; extras is stored unchecked and may be null.
     */
    public ItemsBlock(String str, List list, List list2) {
        super(str);
        e_2.l(str, "type");
        e_2.l(list, "items");
        this.items = list;
        this.extras = list2;
    }
}
