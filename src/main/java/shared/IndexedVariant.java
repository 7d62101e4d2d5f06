package shared;

import app.filter.FilterState;
import app.filter.SettingsHolder;

/**
 * The component's filter holders, by mode: 3 the settings holder, 4 the filter state. A new
 * holder on each get.
 */
public final class IndexedVariant implements dagger.internal.Factory {
    public final int mode;

    public IndexedVariant(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 3:
                return new SettingsHolder();
            case 4:
                return new FilterState();
            default:
                throw new IllegalStateException("mode " + mode);
        }
    }
}
