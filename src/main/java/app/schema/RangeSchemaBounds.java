package app.schema;

import app.content.model.Block;

/**
 * The app's own two-slot holder; the mode says what it holds.
 * Mode 10 (ReviewSchemasAdapter): the two ends of a range filter's schema, from and till.
 * Other modes fill b and c themselves (the disk cache's context and path, the sign-in settings).
 */
public final class RangeSchemaBounds {
    public final int a;
    public Object b;
    public Object c;

    public RangeSchemaBounds(int mode, int unused) {
        this.a = mode;
    }

    public RangeSchemaBounds(Object b, Object c, int mode) {
        this.a = mode;
        this.b = b;
        this.c = c;
    }

    /** The lower end of a range schema (mode 10): an ItemLink, LabeledLink or DependSearchList. */
    public final Block getFrom() {
        return (Block) b;
    }

    /** The upper end of a range schema (mode 10), of the same kind as the lower one. */
    public final Block getTill() {
        return (Block) c;
    }
}
