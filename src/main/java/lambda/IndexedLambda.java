package lambda;

import advert.summary.AdvertStatsMapping;

/**
 * The component's stateless bindings, by mode: 2 the adverts' stats mapping. A new instance on
 * each get.
 */
public final class IndexedLambda implements dagger.internal.Factory {
    public final int mode;

    public IndexedLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 2:
                return new AdvertStatsMapping();
            default:
                throw new IllegalStateException("mode " + mode);
        }
    }
}
