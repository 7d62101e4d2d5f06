/*
 * Epoxy list model for the user filters placeholder, whose only behavior is wiring the search
 * adverts button to a PlaceholderListener. The e and u callbacks cast their holder and call bind,
 * and v creates the SearchAdvertsViewHolder for the layout returned by i. Its only state is the
 * listener, and equality ignores which listener is held.
 */
package app.filter;

import android.widget.Button;

import by.dorrinix.advert.R;
import by.dorrinix.advert.activity.ClickDispatcher;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.w;

import by.dorrinix.ui.base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class UserFiltersPlaceholderModel extends w implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Read by bind and handed to the button's click dispatcher; equals and hashCode consider only
     * whether it is set.
     */
    public PlaceholderListener listener;

    @Override
    public final void handlePostBind(Object obj, int position) {
        SearchAdvertsViewHolder holder = (SearchAdvertsViewHolder) obj;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        SearchAdvertsViewHolder holder = (SearchAdvertsViewHolder) obj;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController epoxyController) {
        super.c(epoxyController);
        d(epoxyController);
    }

    @Override
    public final void e(Object obj) {
        SearchAdvertsViewHolder holder = (SearchAdvertsViewHolder) obj;
        bind(holder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UserFiltersPlaceholderModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        UserFiltersPlaceholderModel that = (UserFiltersPlaceholderModel) other;
        that.getClass();
        // Only the listener's nullness is compared, so any two placeholder models that both hold a
        // listener are equal if the superclass equality agrees.
        return (this.listener == null) == (that.listener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // With a super hash of 2 and a listener set, this gives 2 * 28629151 + 1 = 57258303.
        return (result * 28629151) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_user_filters_placeholder;
    }

    @Override
    public final EpoxyModel l(long id2) {
        super.l(id2);
        return this;
    }

    @Override
    public final void s(Object obj) {
        SearchAdvertsViewHolder holder = (SearchAdvertsViewHolder) obj;
    }

    @Override
    public final String toString() {
        return "UserFiltersPlaceholderModel_{listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        SearchAdvertsViewHolder holder = (SearchAdvertsViewHolder) baseViewHolder;
        bind(holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new SearchAdvertsViewHolder();
    }

    public final void bind(SearchAdvertsViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The button receives a new ClickDispatcher built from this listener on each bind,
        // replacing whatever click listener a recycled holder carried.
        PlaceholderListener listener = this.listener;
        // kotlin.reflect.KProperty property = SearchAdvertsViewHolder.viewProperties[0];
        holder.getSearchAdvertsButton().setOnClickListener(new ClickDispatcher(listener, 12));
    }
}
