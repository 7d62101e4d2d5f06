/*
 * Concrete TitledItem that adds nothing beyond its base constructor.
 */
package app.search.model;

public final class SimpleTitledItem extends TitledItem {
    public SimpleTitledItem(String title, String type) {
        super(title, type);
    }
}
