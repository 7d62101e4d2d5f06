/*
 * Lets a caller read a String title from any implementing object.
 */
package by.dorrinix.ab.contract;

public interface TitledItem {
    String getTitle();
}
