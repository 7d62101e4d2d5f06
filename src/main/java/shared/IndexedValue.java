package shared;

import app.filter.SettingsHolder;
import app.tempstore.MapHolder;
import app.tempstore.Registry;
import app.tempstore.ResettableHolder;

/**
 * The component's temporary stores, by mode: 13 the advert cache (the advert last shown), 14 the chosen equipment, 15 the multiple-choice
 * values, 16 the resettable holder. A new store on each get.
 */
public final class IndexedValue implements dagger.internal.Factory {
    public final int mode;

    public IndexedValue(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 12:
                // The car step's picked manufacturer and model, shared with the model picker.
                return new cache.ResourceProvider();
            case 13:
                return new SettingsHolder();
            case 14:
                return new MapHolder();
            case 15:
                return new Registry();
            case 16:
                return new ResettableHolder();
            default:
                throw new IllegalStateException("mode " + mode);
        }
    }
}
