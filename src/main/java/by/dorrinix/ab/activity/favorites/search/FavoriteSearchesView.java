/*
 * Moxy view contract the favourite-searches presenter drives: screen states, delete progress,
 * snackbar errors, filter list updates and navigation.
 */
package by.dorrinix.ab.activity.favorites.search;

import by.dorrinix.ab.repository.model.user_filter.UserFilter;

import java.util.List;

import filters.FilterResult;

import moxy.MvpView;

public interface FavoriteSearchesView extends MvpView {
    void askNotificationSettings();

    void showEmptyState();

    void showError(Throwable error);

    void showFilter(FilterResult filterResult);

    void showProgressDelete(boolean visible);

    void showSnackbarError(Integer num, String str);

    void startAdvertsScreen();

    void updateUserFilters(List<UserFilter> list);
}
