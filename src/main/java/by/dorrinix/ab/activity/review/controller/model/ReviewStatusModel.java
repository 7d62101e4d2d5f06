/*
 * Epoxy model for a review status card in the view_review_status layout. bind applies the entity's
 * background, status and date, then shows closeReason with its web links made clickable. Linkify
 * finds the URLs, and each URLSpan is swapped for a ConfigurableUrlSpan plus a UrlClickSpan, all
 * sharing one TextActionLambda. LinkMovementMethod lets the TextView pass taps to those spans.
 * equals and hashCode use only the base state and the entity.
 */
package by.dorrinix.ab.activity.review.controller.model;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.abtest.util.ConfigurableUrlSpan;
import by.dorrinix.abtest.util.UrlClickSpan;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import kotlin.text.StringsKt;
import kotlin.reflect.KProperty;
import app.review.ReviewStatusEntity;

public class ReviewStatusModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    public ReviewStatusEntity reviewStatusEntity;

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
    public final void e(Object holder) {
        bind((ReviewStatusHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewStatusModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReviewStatusModel that = (ReviewStatusModel) o;
        ReviewStatusEntity entity = reviewStatusEntity;
        if (entity != null ? !entity.equals(that.reviewStatusEntity) : that.reviewStatusEntity != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        ReviewStatusEntity entity = reviewStatusEntity;
        return result + (entity != null ? entity.hashCode() : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_review_status;
    }

    @Override
    public final EpoxyModel l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object holder) {
    }

    @Override
    public final String toString() {
        return "ReviewStatusModel_{reviewStatusEntity=" + reviewStatusEntity + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((ReviewStatusHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new ReviewStatusHolder();
    }

    public final void bind(ReviewStatusHolder holder) {
        ReviewStatusEntity reviewStatusEntity = this.reviewStatusEntity;
        View content = (View) holder.getReviewStatus();
        Integer reviewBackground;
        int backgroundRes;
        // A null entity or background gives 0, and setBackgroundResource(0) removes the
        // background, so a recycled view keeps no earlier status color; null status texts show as
        // empty.
        if (reviewStatusEntity != null && (reviewBackground = reviewStatusEntity.reviewBackground) != null) {
            backgroundRes = reviewBackground;
        } else {
            backgroundRes = 0;
        }
        content.setBackgroundResource(backgroundRes);
        ((TextView) holder.getReviewStatus())
                .setText(reviewStatusEntity != null ? reviewStatusEntity.reviewStatus : null);
        ((TextView) holder.getReviewStatusDate())
                .setText(reviewStatusEntity != null ? reviewStatusEntity.statusChangedAt : null);

        TextView textView = (TextView) holder.getReviewStatusText();
        String closeReason = reviewStatusEntity != null ? reviewStatusEntity.closeReason : null;
        // One TextActionLambda built from the holder is shared by every link span in this text.
        TextActionLambda clickAction = new TextActionLambda(holder);
        textView.setText(closeReason);
        // Linkify leaves URLSpans on the text, which is then copied into a SpannableString so
        // those spans can be swapped; a null closeReason gives empty text with no spans, and the
        // loop does not run.
        Linkify.addLinks(textView, Linkify.WEB_URLS);
        CharSequence text = textView.getText();
        SpannableString string = new SpannableString(text);
        URLSpan[] spans = string.getSpans(0, string.length(), URLSpan.class);
        for (URLSpan span : spans) {
            String url = span.getURL();
            int spanStart = string.getSpanStart(span);
            int spanEnd = string.getSpanEnd(span);
            int spanFlags = string.getSpanFlags(span);
            // Example: a span from 4 to 15 whose character at 14 is ')' shrinks to 4..14, and its
            // URL loses its last character.
            int lastIndex = spanEnd - 1;
            // keep a closing parenthesis after the link out of it
            if (string.charAt(lastIndex) == ')' && lastIndex >= spanStart) {
                spanEnd--;
                url = StringsKt.removeRange(url, url.length() - 1, url.length()).toString();
            }
            // The Linkify span is dropped and two spans are set over the same range with its
            // flags; the dropped span object is still passed to UrlClickSpan.
            string.removeSpan(span);
            string.setSpan(new ConfigurableUrlSpan(url, 1), spanStart, spanEnd, spanFlags);
            string.setSpan(new UrlClickSpan(clickAction, span), spanStart, spanEnd, spanFlags);
        }
        // Set again because the spans were changed on a copy; the movement method set next is what
        // routes taps to clickable spans, and without it the links would not respond.
        textView.setText(string);

        ((TextView) holder.getReviewStatusText())
                .setMovementMethod(LinkMovementMethod.getInstance());
    }
}
