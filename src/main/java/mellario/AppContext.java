package mellario;

import android.content.Context;

/**
 * The review stats' mapper, kept with the application context it reads its texts from.
 */
public final class AppContext {
    public final Context context;

    public AppContext(Context context) {
        this.context = context;
    }
}
