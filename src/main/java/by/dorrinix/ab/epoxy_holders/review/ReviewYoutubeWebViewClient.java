package by.dorrinix.ab.epoxy_holders.review;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.CustomTabsHelper;
import by.dorrinix.ui.base.ViewHelpers;

/**
 * Keeps the embedded player in the review's WebView: a link tapped inside it (the video's title,
 * the YouTube logo) opens in a custom tab instead of replacing the player.
 */
public final class ReviewYoutubeWebViewClient extends WebViewClient {
    public final ReviewWebViewHolder holder;

    public ReviewYoutubeWebViewClient(ReviewWebViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        CustomTabsHelper.openUrlInCustomTab(ViewHelpers.contextOf(holder), request.getUrl().toString());
        return true;
    }
}
