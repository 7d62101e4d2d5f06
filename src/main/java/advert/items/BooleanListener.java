/*
 * Receives a boolean option's key, its title, the new checked state and the model's extra flag.
 */
package advert.items;

public interface BooleanListener {
    void onBooleanChanged(String schemeOptionKey, String title, boolean checked, boolean extra);
}
