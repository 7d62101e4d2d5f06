/*
 * Holds a map from string keys to CountedProgressDrawable values as a BaseReviewCount subtype.
 */
package app.progress.sized;

import java.util.HashMap;
import java.util.Map;

public final class MappedProgressDrawable extends BaseReviewCount {

    public final Map<String, CountedProgressDrawable> map;

    public MappedProgressDrawable(HashMap<String, CountedProgressDrawable> map) {
        this.map = map;
    }
}
