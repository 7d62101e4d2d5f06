package reviewfilter;

import android.content.Context;

/**
 * The reviews filter's settings that DictionariesDependencies carries, kept with the application
 * context they are read from.
 */
public final class ReviewsFilterSettings {
    public final Context context;

    public ReviewsFilterSettings(Context context) {
        this.context = context;
    }
}
