/*
 * Footer row model whose bind turns an ErrorOrProgress state into view visibility. An error state
 * hides the progress bar and shows the error text and retry button, and any other state does the
 * reverse. setError and setFooterClickListener call p() before assigning and return this. equals
 * and hashCode compare the state by value and the listener only by presence, and every bind gives
 * the retry button a new AdvertClickDispatcher.
 */
package chat;

import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.epoxy_holders.advert.AdvertClickDispatcher;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import by.dorrinix.ui.base.ViewHelpers;

/**
 * Footer row that shows either a progress bar or an error text with a retry button.
 */
public class ErrorOrProgressModel extends com.airbnb.epoxy.w implements GeneratedModel {

    /**
     * Compared through ErrorOrProgress.equals, so two models with the same flag and reason are
     * equal even when they hold different instances.
     */
    public ErrorOrProgress error;

    public FooterClickListener onFooterClickListener;

    /**
     * Only narrows the return type so that id can start a setter chain.
     */
    public ErrorOrProgressModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Returns this so setters can be chained.
     */
    public final ErrorOrProgressModel setFooterClickListener(FooterClickListener footerClickListener) {
        p();
        this.onFooterClickListener = footerClickListener;
        return this;
    }

    @Override
    public final int i() {
        return R.layout.view_error_model;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        FooterViewHolder holder = (FooterViewHolder) obj;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        FooterViewHolder holder = (FooterViewHolder) obj;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController epoxyController) {
        super.c(epoxyController);
        d(epoxyController);
    }

    @Override
    public final void s(Object obj) {
        FooterViewHolder holder = (FooterViewHolder) obj;
    }

    @Override
    public final String toString() {
        // The state is printed through ErrorOrProgress.toString.
        return "ErrorOrProgressModel_{error=" + this.error + ", onFooterClickListener=" + this.onFooterClickListener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        bind((FooterViewHolder) baseViewHolder);
    }

    @Override
    public final BaseViewHolder v() {
        return new FooterViewHolder();
    }

    @Override
    public final void e(Object obj) {
        bind((FooterViewHolder) obj);
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    /**
     * Example: new ErrorOrProgress(null, true) gives an error footer with the general error text.
     * new ErrorOrProgress("Timeout", false) gives the progress bar, and the reason is not shown.
     */
    public final ErrorOrProgressModel setError(ErrorOrProgress error) {
        p();
        this.error = error;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ErrorOrProgressModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ErrorOrProgressModel errorOrProgressModel = (ErrorOrProgressModel) obj;
        errorOrProgressModel.getClass();
        ErrorOrProgress currentError = this.error;
        if (currentError == null ? errorOrProgressModel.error != null : !currentError.equals(errorOrProgressModel.error)) {
            return false;
        }
        // The listener counts only as present or absent, so a different non-null listener does not
        // change equality.
        if ((this.onFooterClickListener == null) != (errorOrProgressModel.onFooterClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31^5. The listener adds 0 or 1, matching its presence-only check in equals.
        int hashCode = (super.hashCode() * 28629151) + (this.error != null ? this.error.hashCode() : 0);
        return (hashCode * 31) + (this.onFooterClickListener != null ? 1 : 0);
    }

    public final void bind(FooterViewHolder holder) {
        // A null holder throws here, before any view is touched.
        Intrinsics.checkNotNullParameter(holder, "holder");
        ErrorOrProgress currentError = this.error;
        // Both views are fetched once and used in both branches and again for the click listener
        // below.
        MaterialProgressBar progress = holder.getFooterProgress();
        TextView retryButton = holder.getRetry();
        // A null error is treated the same as isError false, so a footer with no state shows
        // progress.
        if (currentError != null && currentError.isError) {
            // Each branch sets all three views, so a recycled holder never keeps the visibility of
            // an earlier state.
            ViewHelpers.makeInvisible(progress);
            ViewHelpers.show(retryButton);
            ViewHelpers.show(holder.getErrorReason());
            ErrorOrProgress shownError = this.error;
            // Only a null reason falls back to the general error text; an empty reason is shown as
            // an empty text.
            if ((shownError != null ? shownError.errorReason : null) != null) {
                TextView view = holder.getErrorReason();
                // The field is read again here. Nothing assigns it during bind, so it holds the
                // same state as currentError.
                ErrorOrProgress latestError = this.error;
                view.setText(latestError != null ? latestError.errorReason : null);
            } else {
                holder.getErrorReason().setText(R.string.error_message_general_error);
            }
        } else {
            ViewHelpers.show(progress);
            ViewHelpers.makeInvisible(retryButton);
            ViewHelpers.makeInvisible(holder.getErrorReason());
        }
        // Set in both branches, so the retry button holds a listener even while the error views
        // are hidden. Each bind replaces the previous listener.
        retryButton.setOnClickListener(new AdvertClickDispatcher(this, 25));
    }
}
