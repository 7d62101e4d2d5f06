package app.range;

/**
 * One prefix range of a card type; a single prefix has start equal to end.
 */
public final class CardPattern extends PrefixRange {

    public CardPattern(int start, int end) {
        super(start, end);
    }

    public CardPattern(int prefix) {
        super(prefix, prefix);
    }
}
