/*
 * Holds one mutable, initially empty, untyped ArrayList of items.
 */
package by.dorrinix.ab.storage;

import java.util.ArrayList;

public final class ItemList {

    public final ArrayList items = new ArrayList<>();

}
