/*
 * Chrome client that logs each WebView loading-progress report and writes it into a shared compose
 * state as a fraction, so the screen can draw a progress bar.
 */
package by.dorrinix.payment.feature.card_3ds;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import com.google.accompanist.web.AccompanistWebChromeClient;

import logging.Logger;
import logging.Logs;

public final class ProgressWebChromeClient extends AccompanistWebChromeClient {
    public final MutableState progressState;

    public ProgressWebChromeClient(MutableState progressState) {
        super();
        this.progressState = progressState;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Logger logger = Logs.logger;

        logger.log("Progress = " + newProgress);

        // Progress is stored as a fraction in the range 0..1
        Float f10 = (float) newProgress / 100;

        // The cast happens before the division, so 45 becomes 0.45f; integer division would
        // truncate it to 0.
        this.progressState.setValue(f10);
    }
}
