/*
 * A Block that also holds a LinkRange. The constructor hands its two strings to Block in reverse
 * order.
 */
package app.link;

import app.content.model.Block;

public final class ItemLink extends Block {
    public final LinkRange item;

    public ItemLink(String str, String str2, LinkRange item2) {
        super(str2, str);
        this.item = item2;
    }
}
