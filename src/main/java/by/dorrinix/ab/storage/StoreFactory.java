package by.dorrinix.ab.storage;

/**
 * The component's in-memory stores, by mode: 8 the item list, 9 the adverts search options, 10
 * the reviews search options, 11 the advert being created or edited. A new store on each get.
 */
public final class StoreFactory implements dagger.internal.Factory {
    public final int mode;

    public StoreFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 8:
                return new ItemList();
            case 9:
                return new OptionsStore();
            case 10:
                return new ReviewOptionsStore();
            case 11:
                return new StorageEntry();
            default:
                throw new IllegalStateException("mode " + mode);
        }
    }
}
