/*
 * Callback that OptionsStore runs on the main thread after its options change.
 */
package by.dorrinix.ab.storage;

public interface ChangeListener {

  void onChanged();

}
