/*
 * Epoxy model that shows a YouTube video in a WebView row inflated from view_review_youtube.
 * bindHolder reads the video id from the second element of youtubeLink and escapes it with
 * Uri.encode. It then loads an HTML page whose iframe points at the YouTube embed URL, with
 * JavaScript enabled and a ReviewYoutubeWebViewClient attached. Equality and hashing depend only
 * on youtubeLink and the superclass state.
 */
package by.dorrinix.ab.epoxy_holders.review;

import android.graphics.Color;
import android.net.Uri;
import android.webkit.WebView;

import by.dorrinix.advert.R;
import by.dorrinix.abtest.util.YoutubeUrlPatterns;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;
import common.ReviewsWithStats;

public class ReviewYoutubeModel extends w implements GeneratedModel {
    /**
     * Its second element must be a String video id. Any other type fails the cast in bindHolder.
     */
    public ReviewsWithStats youtubeLink;

    @Override
    public final void handlePostBind(Object holder, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object obj) {
        bindHolder((ReviewWebViewHolder) obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReviewYoutubeModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ReviewYoutubeModel reviewYoutubeModel = (ReviewYoutubeModel) obj;
        ReviewsWithStats reviewsWithStats = this.youtubeLink;
        // Two models with equal links compare equal, and two with null links compare equal too.
        if (reviewsWithStats == null ? reviewYoutubeModel.youtubeLink != null : !reviewsWithStats.equals(reviewYoutubeModel.youtubeLink)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        ReviewsWithStats reviewsWithStats = this.youtubeLink;
        // The link's hash is added straight onto the scaled superclass hash, with no further
        // multiply step.
        return hashCode + (reviewsWithStats != null ? reviewsWithStats.hashCode() : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_review_youtube;
    }

    @Override
    public final v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object holder) {
        // Nothing to do for this holder.
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReviewYoutubeModel_{youtubeLink=");
        sb.append(this.youtubeLink);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        bindHolder((ReviewWebViewHolder) baseViewHolder);
    }

    @Override
    public final BaseViewHolder v() {
        // A fresh holder is made per call, and all WebView setup waits until bindHolder.
        return new ReviewWebViewHolder();
    }

    public final void bindHolder(ReviewWebViewHolder reviewWebViewHolder) {
        Intrinsics.checkNotNullParameter(reviewWebViewHolder, "holder");
        ReviewsWithStats reviewsWithStats = this.youtubeLink;
        // When youtubeLink is null, bindHolder sets nothing on the views and leaves them as they
        // are.
        if (reviewsWithStats != null) {
            reviewWebViewHolder.getWebView().setBackgroundColor(Color.TRANSPARENT);
            // The client is given the holder itself, and it is attached before loadData so it is
            // in place when the page starts loading.
            reviewWebViewHolder.getWebView().setWebViewClient(new ReviewYoutubeWebViewClient(reviewWebViewHolder));
            reviewWebViewHolder.getWebView().getSettings().setJavaScriptEnabled(true);
            WebView webView2 = reviewWebViewHolder.getWebView();
            Regex youtubePattern = YoutubeUrlPatterns.YOUTUBE_URL_PATTERN;
            String str = (String) reviewsWithStats.getSecond();
            // A null id throws here before any page is loaded. Uri.encode escapes reserved
            // characters, so an id abc?d becomes abc%3Fd and the URL ends in embed/abc%3Fd?fs=0.
            Intrinsics.checkNotNullParameter(str, "id");
            // Embeds the video as a full-size iframe.
            webView2.loadData("<html><body style=\"margin: 0; padding: 0\"><iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/" + Uri.encode(str) + "?fs=0\" frameBorder=\"0\" allowfullscreen></iframe></body></html>", "text/html", "utf-8");
        }
    }

    /**
     * Assigns the fixed id 1 through super.l and returns this model for chaining.
     */
    public ReviewYoutubeModel withDefaultId() {
        super.l(1L);
        return this;
    }
}
