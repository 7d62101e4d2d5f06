/*
 * Epoxy model that fills the view_review_title layout from a ReviewTitleData. The title is shown
 * as plain text, followed by optional additional information that gets its own colour and
 * typeface. equals and hashCode look only at the superclass state and titleModel, so two models
 * with equal data compare equal. Every hook that receives a holder casts it to TitleHolder and
 * calls bind.
 */
package by.dorrinix.ab.epoxy_holders.review;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.abtest.util.CustomTypefaceSpan;
import by.dorrinix.ui.base.BaseViewHolder;

import androidx.core.content.ContextCompat;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.review.ReviewTitleData;
import by.dorrinix.ui.base.ViewHelpers;

public final class ReviewFieldTitleModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Must be set before bind runs; bind fails on null. Setting it through titleModel() is what
     * runs p() first.
     */
    public ReviewTitleData titleModel;

    /**
     * Calls p() before the assignment and returns this, so calls can be chained.
     */
    public final ReviewFieldTitleModel titleModel(ReviewTitleData titleModel) {
        p();
        this.titleModel = titleModel;
        return this;
    }

    @Override
    public final void handlePostBind(Object holder, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    /**
     * Casts the holder to TitleHolder, so any other holder type throws ClassCastException.
     */
    @Override
    public final void e(Object holder) {
        bind((TitleHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewFieldTitleModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReviewFieldTitleModel other = (ReviewFieldTitleModel) o;
        ReviewTitleData titleModel = this.titleModel;
        ReviewTitleData otherTitleModel = other.titleModel;
        // Compares null-safely, so two models whose titleModel is null count as equal when their
        // superclass state matches.
        if (titleModel != null ? !titleModel.equals(otherTitleModel) : otherTitleModel != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals. With a null titleModel the result is just
        // super.hashCode() * 28629151.
        int result = super.hashCode() * 28629151;
        ReviewTitleData titleModel = this.titleModel;
        return result + (titleModel != null ? titleModel.hashCode() : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_review_title;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    /**
     * Does nothing here, because bind creates nothing that needs releasing.
     */
    @Override
    public final void s(Object holder) {
    }

    @Override
    public final String toString() {
        return "ReviewFieldTitleModel_{titleModel=" + titleModel + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((TitleHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new TitleHolder();
    }

    public final void bind(TitleHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ReviewTitleData titleModel = this.titleModel;
        // An unset titleModel makes bind throw Kotlin's uninitialized-property exception before
        // any view is touched.
        if (titleModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleModel");
            throw null;
        }
        // The font is loaded on every bind, but it is only used when additional information is
        // present.
        Typeface typeface = TypefaceUtils.load(ViewHelpers.contextOf(holder).getAssets(), "fonts/Roboto-Regular.ttf");
        TextView view = (TextView) holder.getTitle();
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(titleModel.title);
        // The error colour is used only for the additional-information span. If
        // additionalInformation is null, the title keeps the TextView's default colour even when
        // hasError is true.
        int color = titleModel.hasError ? R.color.watermelon : R.color.black_secondary;
        String addInfo = titleModel.additionalInformation;
        if (addInfo != null) {
            // A failed font load throws here, and only when there is additional text to style.
            Intrinsics.checkNotNull(typeface);
            CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(typeface);
            // startStyle and startColor both hold the length before the append, so both spans
            // cover exactly the appended text. Example: title "Engine" (6 chars) plus "
            // (optional)" (11 chars) gives spans from 6 to 17.
            int startStyle = sb.length();
            int styleColor = ContextCompat.getColor(ViewHelpers.contextOf(holder), color);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(styleColor);
            int startColor = sb.length();
            sb.append(addInfo);
            // With INCLUSIVE_EXCLUSIVE, text later inserted at the span's start is styled, but
            // text inserted at its end is not.
            sb.setSpan(foregroundColorSpan, startColor, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.setSpan(typefaceSpan, startStyle, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Copies the builder into a SpannedString, which cannot be changed afterwards.
        view.setText(new SpannedString(sb));
    }

    /**
     * Typed form of l(long) that returns this model, so it can be chained with titleModel().
     */
    public final ReviewFieldTitleModel id(long id) {
        super.l(id);
        return this;
    }
}
