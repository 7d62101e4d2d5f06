package app.userfilters;

import by.dorrinix.ab.activity.favorites.search.controller.UserFiltersController;

/**
 * The click target of a saved-search row: the controller that built the row, which holds the
 * selection and the screen's listener.
 */
public final class FilterClickHandler {
    public final UserFiltersController controller;

    public FilterClickHandler(UserFiltersController controller) {
        this.controller = controller;
    }
}
