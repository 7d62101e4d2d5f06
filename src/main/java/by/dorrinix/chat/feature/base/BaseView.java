/*
 * Display contract; BaseActivity implements errors, messages and toasts, not hideLoading.
 */
package by.dorrinix.chat.feature.base;

import mvp.BaseMvpView;

public interface BaseView extends BaseMvpView {

    void hideLoading();

    void onError(Throwable throwable);

    void showMessage(String message);

    void showToast(int resource);
}
