/*
 * Holds a single int size as a BaseReviewCount subtype.
 */
package app.progress.sized;

public final class SizedProgressDrawable extends BaseReviewCount {

    public final int size;

    public SizedProgressDrawable(int size) {
        this.size = size;
    }
}
