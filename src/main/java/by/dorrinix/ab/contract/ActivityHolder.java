/*
 * Lets a caller get the FragmentNavigator from any object that implements this interface.
 */
package by.dorrinix.ab.contract;

import by.dorrinix.advert.activity.FragmentNavigator;

public interface ActivityHolder {
    FragmentNavigator getActivity();
}
