package handlers;

import by.dorrinix.ab.activity.generation.GenerationSelection;

/**
 * The component's generation selection (mode 1). A new one on each get.
 */
public final class VariantHandler implements dagger.internal.Factory {
    public final int mode;

    public VariantHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object get() {
        if (mode != 1) {
            throw new IllegalStateException("mode " + mode);
        }
        return new GenerationSelection();
    }
}
