package by.dorrinix.ab.storage;

/**
 * Four shared StoreFactory instances built once, with arguments 8, 9, 10 and 11.
 */
public abstract class StorageAdapters {

    public static final StoreFactory INT_ADAPTER_8 = new StoreFactory(8);
    public static final StoreFactory INT_ADAPTER_9 = new StoreFactory(9);
    public static final StoreFactory INT_ADAPTER_10 = new StoreFactory(10);
    public static final StoreFactory INT_ADAPTER_11 = new StoreFactory(11);

}
