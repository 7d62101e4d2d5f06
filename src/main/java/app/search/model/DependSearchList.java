package app.search.model;

import app.content.model.Block;

import java.util.List;

/**
 * A Block whose items list is stored as given, not copied.
 */
public final class DependSearchList extends Block {
    public final List items;

    public DependSearchList(String title, String type, List items) {
        super(title, type);
        this.items = items;
    }
}
