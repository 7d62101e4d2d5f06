/*
 * Screen operations the presenter drives: error messages and closing with a result.
 */
package by.dorrinix.ab.activity.type_review;

import moxy.MvpView;

public interface ReviewView extends MvpView {
    public void showSnackError(int message);
    public void closeWithResult(String result);

}
