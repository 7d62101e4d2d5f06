package by.dorrinix.ab.storage;

/**
 * The four shared StoreFactory instances, built once: the item list, the adverts and reviews search
 * options, and the advert being created or edited.
 */
public abstract class StorageAdapters {

    public static final StoreFactory ITEM_LIST_FACTORY = new StoreFactory(8);
    public static final StoreFactory OPTIONS_STORE_FACTORY = new StoreFactory(9);
    public static final StoreFactory REVIEW_OPTIONS_STORE_FACTORY = new StoreFactory(10);
    public static final StoreFactory STORAGE_ENTRY_FACTORY = new StoreFactory(11);

}
