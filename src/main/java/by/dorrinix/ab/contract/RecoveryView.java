/*
 * Recovery screen callbacks: email text, send progress, send button state, success message, error
 * with Integer line, finish.
 */
package by.dorrinix.ab.contract;

import moxy.MvpView;

public interface RecoveryView extends MvpView {

    void showEmailField(String text);

    void finishSuccess();

    void showSendProgress(boolean show);

    void enableSendButton(boolean enabled);

    void showSuccessMessage();

    void showError(String message, Integer line);

}
