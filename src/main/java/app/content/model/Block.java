/*
 * Base for content blocks, keyed by a type string; only the single-argument constructor rejects a
 * null type, and neither stores the subtype.
 */
package app.content.model;

import kotlin.jvm.internal.Intrinsics;

public abstract class Block {
    public final String type;

    public Block(String type, String subtype) {
        this.type = type;
    }

    public Block(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }
}
