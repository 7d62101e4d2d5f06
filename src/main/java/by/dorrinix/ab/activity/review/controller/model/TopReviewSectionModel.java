/*
 * Epoxy model for the header of a review page: it inflates view_title_section, creates a
 * ReviewCarModelHolder and binds a ReviewTopSection to it. Bind sets the model name and a bold
 * title from buildTitle. It also builds a styled info line in one SpannableStringBuilder: update
 * time and total views in a muted colour, an optional views-today count in green, and an optional
 * clickable comments link. The ReviewDetailsHolder kept as listener is required and is given to
 * the comments link. Equality uses the section data and checks that listener only for presence.
 */
package by.dorrinix.ab.activity.review.controller.model;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.core.content.ContextCompat;
import app.review.model.ReviewTopSection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import by.dorrinix.ui.base.ViewHelpers;

public class TopReviewSectionModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {

    /**
     * May be null; bind then passes null as the model name and builds the title from an empty
     * string.
     */
    public ReviewTopSection data;
    /**
     * Required: bind throws if it is null; it is handed to the comments link span.
     */
    public ReviewDetailsHolder listener;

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
        bind((ReviewCarModelHolder) holder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TopReviewSectionModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        TopReviewSectionModel model = (TopReviewSectionModel) other;
        ReviewTopSection data = this.data;
        if (data != null ? !data.equals(model.data) : model.data != null) {
            return false;
        }
        return (listener == null) == (model.listener == null);
    }

    @Override
    public final int hashCode() {
        int hash = super.hashCode() * 28629151;
        ReviewTopSection data = this.data;
        return (hash + (data != null ? data.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_title_section;
    }

    @Override
    public final EpoxyModel l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object holder) {
        // Nothing to release when the holder is unbound.
    }

    @Override
    public final String toString() {
        return "TopReviewSectionModel_{data=" + data + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((ReviewCarModelHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new ReviewCarModelHolder();
    }

    public final void bind(ReviewCarModelHolder holder) {
        ReviewTopSection data = this.data;
        ReviewDetailsHolder listener = this.listener;
        if (listener == null) {
            // Kotlin's uninitialized-property exception is thrown here, before any view is filled.
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        holder.getModelName().setText(data != null ? data.modelConverted : null);
        holder.getTitleView().setText(buildTitle(data));

        TextView infoView = holder.getInfoView();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The muted colour covers the update time, the first separator and the total views.
        int disabledColor = ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.black_disabled);
        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(disabledColor);
        // start is 0 because the builder is new. For example, lastUpdate "2 days" and viewsTotal
        // "120" give "2 days • 120", with the muted span over 0..12.
        int start = builder.length();
        builder.append(data != null ? data.lastUpdate : null);
        builder.append(' ');
        builder.append('•');
        builder.append(' ');
        builder.append(data != null ? data.viewsTotal : null);
        builder.setSpan(textColorSpan, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (data != null) {
            String viewsToday = data.viewsToday;
            if (viewsToday != null) {
                // The space is appended before todayStart is taken, so it stays uncoloured;
                // continuing the example, "+5" gets the green span over 13..15.
                builder.append(' ');
                int greenColor = ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.green_a700);
                ForegroundColorSpan todaySpan = new ForegroundColorSpan(greenColor);
                int todayStart = builder.length();
                builder.append(viewsToday);
                builder.setSpan(todaySpan, todayStart, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        if (data != null) {
            String comments = data.comments;
            if (comments != null) {
                // The separator needs its own muted span because the first span ended before it;
                // in the example it covers 15..18.
                int separatorColor = ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.black_disabled);
                ForegroundColorSpan separatorSpan = new ForegroundColorSpan(separatorColor);
                int separatorStart = builder.length();
                builder.append(' ');
                builder.append('•');
                builder.append(' ');
                builder.setSpan(separatorSpan, separatorStart, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                int linkColor = ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.clear_blue);
                ForegroundColorSpan linkColorSpan = new ForegroundColorSpan(linkColor);
                // colorStart and linkStart hold the same offset, so the colour, click and
                // no-underline spans all cover exactly the comments text, for example 18..28 for
                // "3 comments".
                int colorStart = builder.length();
                int linkStart = builder.length();
                builder.append(comments);
                // The click span is tied to the details-holder listener; NoUnderlineSpan is set on
                // the same range with flags 0, unlike the other spans.
                builder.setSpan(new ReviewClickableSpan(listener, 0), linkStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new NoUnderlineSpan(0), linkStart, builder.length(), 0);
                builder.setSpan(linkColorSpan, colorStart, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        // The builder is copied into an immutable SpannedString before it is set on the view.
        infoView.setText(new SpannedString(builder));
        // The comments part is a clickable span, so the view needs link handling.
        holder.getInfoView().setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Both the text and the part to bold come from data.title, so a non-empty title is bolded in
     * full; for example, "Great car" gives start 0 and end 9.
     */
    private static SpannableString buildTitle(ReviewTopSection data) {
        String title;
        if (data == null || (title = data.title) == null) {
            title = "";
        }
        String highlight = "";
        String titleToHighlight;
        if (data != null && (titleToHighlight = data.title) != null) {
            highlight = titleToHighlight;
        }

        // Case-sensitive search from offset 0; end is computed before the check but only used when
        // start is not negative.
        int start = StringsKt.indexOf(title, highlight, 0, false);
        int end = highlight.length() + start;
        // Returns the plain, unstyled string when the highlight is not found.
        if (start < 0) {
            return new SpannableString(title);
        }

        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        SpannableString string = new SpannableString(title);
        int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        string.setSpan(styleSpan, start, end, flags);
        return string;
    }
}
