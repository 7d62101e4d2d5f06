package app.range;

/**
 * The card numbers whose leading digits, read as a number, lie from start to end, both included.
 */
public class PrefixRange {
    public final int start;
    public final int end;

    public PrefixRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
