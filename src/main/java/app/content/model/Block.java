package app.content.model;

import com.google.common.base.e_2;

public abstract class Block {
    public final String type;

    /**
     * This overload skips the type null check and ignores subtype.
     */
    public Block(String type, String subtype) {
        this.type = type;
    }

    public Block(String type) {
        e_2.l(type, "type");
        this.type = type;
    }
}
