/*
 * Moxy view contract for the profile screen; ProfileViewState records and replays these calls.
 */
package by.dorrinix.ab.activity.profile;

import moxy.MvpView;

public interface ProfileView extends MvpView {

    void close();

    void setUpNavigationButton(boolean enabled);

    void setUpProfile(ProfileEntity profileEntity);

    void updateProfile(ProfileEntity profileEntity);

    void login();
}
