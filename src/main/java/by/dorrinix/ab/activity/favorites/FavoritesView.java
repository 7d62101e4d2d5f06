/*
 * Favorites screen contract: close, prompt login, or show content.
 */
package by.dorrinix.ab.activity.favorites;

import moxy.MvpView;

public interface FavoritesView extends MvpView {

    void closeScreen();

    void showLogin();

    void showContent();
}
