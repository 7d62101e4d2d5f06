/*
 * Moxy view contract for showing a route, opening a URI and closing.
 */
package by.dorrinix.ab.router;

import android.net.Uri;

import moxy.MvpView;

public interface NavigationRouterView extends MvpView {
    void showState(Route routeId);
    void showUri(Uri uri);
    void closeScreen();
}
