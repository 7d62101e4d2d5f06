package by.dorrinix.ab.storage;

/**
 * Four shared n3.c_2 instances built once, with arguments 8, 9, 10 and 11.
 */
public abstract class StorageAdapters {

    public static final n3.c_2 INT_ADAPTER_8 = new n3.c_2(8);
    public static final n3.c_2 INT_ADAPTER_9 = new n3.c_2(9);
    public static final n3.c_2 INT_ADAPTER_10 = new n3.c_2(10);
    public static final n3.c_2 INT_ADAPTER_11 = new n3.c_2(11);

}
