/*
 * Declares the screen's three states: an error, loading, or Dictionary items with a query string.
 */
package by.dorrinix.ab.activity.location_site;

import by.dorrinix.ab.repository.model.Dictionary;

import java.util.List;

import moxy.MvpView;

public interface LocationSitesView extends MvpView {
    void showError(Throwable th);

    void showLoading();

    void showLocations(List<Dictionary> list, String str);
}
