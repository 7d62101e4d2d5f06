package app.link;

/**
 * The values an integer end of a range filter's schema offers (its x-range): from min to max in
 * steps of step.
 */
public final class LinkRange {
    public final int min;
    public final int max;
    public final int step;

    public LinkRange(int min, int max, int step) {
        this.min = min;
        this.max = max;
        this.step = step;
    }
}
