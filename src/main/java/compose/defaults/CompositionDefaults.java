/*
 * Creates one shared static value at class load from DefaultStateProvider.INSTANCE, through
 * AnimatorFinder.createLocal.
 */
package compose.defaults;

import androidx.compose.runtime.i1_2;
import locals.AnimatorFinder;

public abstract class CompositionDefaults {
    public static final i1_2 defaultState = AnimatorFinder.createLocal(DefaultStateProvider.INSTANCE);
}
