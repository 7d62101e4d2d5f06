package app.progress.sized;

import com.google.common.base.e_2;

import java.util.Map;

/**
 * Variant holding a count map; the caller's map instance is kept.
 */
public final class CountedProgressDrawable extends BaseReviewCount {

    public final Map<String, Integer> count;

    public CountedProgressDrawable(Map<String, Integer> count) {
        e_2.l(count, "count");
        this.count = count;
    }
}
