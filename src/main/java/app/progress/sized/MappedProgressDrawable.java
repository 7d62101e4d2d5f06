package app.progress.sized;

import java.util.HashMap;
import java.util.Map;

/**
 * Variant keeping the passed HashMap itself; no copy is taken.
 */
public final class MappedProgressDrawable extends BaseReviewCount {

    public final Map map;

    public MappedProgressDrawable(HashMap map) {
        this.map = map;
    }
}
