/*
 * Holds a required, non-null map from string keys to integer counts as a BaseReviewCount subtype.
 */
package app.progress.sized;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class CountedProgressDrawable extends BaseReviewCount {

    public final Map<String, Integer> count;

    public CountedProgressDrawable(Map<String, Integer> count) {
        Intrinsics.checkNotNullParameter(count, "count");
        this.count = count;
    }
}
