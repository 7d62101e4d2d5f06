/*
 * A block that nests other blocks, keeping the given list as passed.
 */
package app.content.model;

import java.util.ArrayList;
import java.util.List;

public final class GroupBlock extends Block {
    public final List blocks;

    public GroupBlock(String type, ArrayList blocks) {
        super(type);
        this.blocks = blocks;
    }
}
