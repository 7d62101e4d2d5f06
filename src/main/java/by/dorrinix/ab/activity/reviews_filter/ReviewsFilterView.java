/*
 * Moxy view contract for the reviews filter screen: the toolbar, which filter list to show, the
 * content, error and progress states, the total count, closing the screen, and the clear button's
 * visibility.
 */
package by.dorrinix.ab.activity.reviews_filter;

import app.events.ReviewsTab;
import moxy.MvpView;

public interface ReviewsFilterView extends MvpView {

  void updateToolbar(Integer title, java.lang.String subtitle, int nav);

  void showFilters(ReviewsTab selected, java.lang.String optionKey,
      java.lang.String insideKey,
      Integer insideIndex,
      Integer positionIndex);

  void showContent();

  void showError(Throwable error);

  void hideProgress();

  void showProgress();

  void showTotal(int total);

  void closeScreen();

  void updateClearButton(boolean visible);
}
