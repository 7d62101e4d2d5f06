/*
 * A Block carrying a list of string items, stored as passed, beside title and type.
 */
package app.search.model;

import app.content.model.Block;

import java.util.List;

public final class DependSearchList extends Block {
    public final List<String> items;

    public DependSearchList(String title, String type, List<String> items) {
        super(title, type);
        this.items = items;
    }
}
