/*
 * Model for an Epoxy controller that shows a title and subtitle from string resources in layout
 * subscription_not_active_view, using a TitleSubtitleHolder it creates. Both bind entry points
 * cast the holder and call bind. bind sets each text only when its resource id is non-zero.
 * Equality and hashing cover both ids.
 */
package by.dorrinix.payment.feature.payment.controller.model;

import android.widget.TextView;

import androidx.annotation.StringRes;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;

public final class SubscriptionErrorModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    /**
     * A value of 0 means nothing is set, so the view keeps whatever text the layout or an earlier
     * bind left in it.
     */
    @StringRes public int title;

    @StringRes public int subtitle;

    // Fails if the model was changed after it was added to the controller.
    @Override
    public final void handlePostBind(Object holder, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    // Fails if the model was changed while it was being bound.
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object holder) {
        bind((TitleSubtitleHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SubscriptionErrorModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SubscriptionErrorModel that = (SubscriptionErrorModel) o;
        if (title != that.title) {
            return false;
        }
        return subtitle == that.subtitle;
    }

    @Override
    public final int hashCode() {
        // For example, a super hash of 1, title 2 and subtitle 3 give (28629151 + 2) * 31 + 3 =
        // 887503746.
        return (super.hashCode() * 28629151 + title) * 31 + subtitle;
    }

    @Override
    protected final int i() {
        return R.layout.subscription_not_active_view;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    // Nothing to unbind.
    @Override
    public final void s(Object holder) {
    }

    @Override
    public final String toString() {
        // The printed prefix is SubscriptionNotActiveModel_, not this class's name, so log output
        // shows that text.
        return "SubscriptionNotActiveModel_{title=" + title + ", subtitle=" + subtitle + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((TitleSubtitleHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new TitleSubtitleHolder();
    }

    public final void bind(TitleSubtitleHolder holder) {
        // The two checks are independent, so a model can set only the title, only the subtitle,
        // both or neither.
        if (title != 0)
            ((TextView) holder.getTitle())
                    .setText(title);
        if (subtitle != 0)
            ((TextView) holder.getSubtitle())
                    .setText(subtitle);
    }
}
