/*
 * A single no-argument, no-result callback that FragmentNavigator calls on back stack changes.
 */
package by.dorrinix.advert.activity;

public interface VoidCallback {

  void onDone();
}
