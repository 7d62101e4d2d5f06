/*
 * Epoxy model that binds one order option row: it shows a fixed headline and a lowercased label
 * chosen from the option's id, hides the remove button and sends item clicks to the listener. The
 * builder setters store the option and the listener. Equality and hashing use both so the
 * controller can diff models. The bind overrides all end in bindHolder.
 */
package advert.items;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.advert.activity.ClickDispatcher;
import by.dorrinix.ui.base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import order.OrderOption;

import java.util.Locale;
import by.dorrinix.ui.base.ViewHelpers;

public final class OrderOptionModel
    extends com.airbnb.epoxy.w
    implements com.airbnb.epoxy.GeneratedModel {

    public OrderOption order;

    public ClickListener listener;

    @Override
    public final void handlePostBind(Object obj, int i) {
        NamedRemovableItemView namedRemovableItemView = (NamedRemovableItemView) obj;
        t(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        NamedRemovableItemView namedRemovableItemView = (NamedRemovableItemView) obj;
        t(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    /**
     * Casts the raw view to the row holder; a view of any other type fails here with
     * ClassCastException.
     */
    @Override
    public final void e(Object obj) {
        bindHolder((NamedRemovableItemView) obj);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OrderOptionModel)) return false;
        if (!super.equals(other)) return false;

        OrderOptionModel that = (OrderOptionModel) other;
        that.getClass();
        if (this.order != null
                ? !this.order.equals(that.order)
                : that.order != null) {
            return false;
        }
        // The listener counts only by being null or not, so replacing one non-null listener with
        // another keeps the models equal.
        if ((this.listener == null) != (that.listener == null)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 28629151 * result;
        result = 31 * ((this.order != null ? this.order.hashCode() : 0) + result);
        // Matches equals, because the listener adds only 1 or 0. For example, a zero super hash, a
        // null order and a set listener give 31 * 0 + 1 = 1.
        result = (this.listener != null ? 1 : 0) + result;
        return result;
    }

    @Override
    public final int i() {
        return R.layout.view_option_order;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object obj) {}

    @Override
    public final String toString() {
        return "SchemaOrderModel_{order=" + this.order +
                ", listener=" + this.listener +
                "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        bindHolder((NamedRemovableItemView) baseViewHolder);
    }

    @Override
    public final BaseViewHolder v() {
        // Each call builds a fresh row holder.
        return new NamedRemovableItemView();
    }

    public final void bindHolder(NamedRemovableItemView holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        OrderOption order = this.order;
        ClickListener listener = this.listener;


        ((TextView)holder.getName())
                .setText(R.string.label_adverts_order_headline);

        TextView content = (TextView)holder.getContent();
        Context context = ViewHelpers.contextOf(holder);

        int labelRes;
        String string;
        // A null option is handled like a null id and falls back to the actuality label.
        if (order != null) {
            string = order.id;
        } else {
            string = null;
        }

        if (string == null) {
            labelRes = R.string.label_reviews_order_actually;
        } else if (Intrinsics.areEqual(string, "actuality:desc")) {
            labelRes = R.string.label_reviews_order_actually;
        } else if (Intrinsics.areEqual(string, "discussed")) {
            labelRes = R.string.label_reviews_order_discussed;
        } else {
            // Any id other than the three known values stops the bind with
            // IllegalArgumentException, so a new id needs its own branch above.
            if (!Intrinsics.areEqual(string, "useful")) {
                throw new IllegalArgumentException("Order is not supported.");
            }
            labelRes = R.string.label_reviews_order_useful;
        }

        String label = context.getString(labelRes);
        Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        // Lowercasing uses the device's default locale, so the shown text depends on it as well as
        // on the resource lookup.
        String s = label.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(s, "toLowerCase(...)");
        content.setText(s);

        View removeButton = (View)holder.getRemoveButton();
        // This row never offers removal, whatever the holder's layout provides.
        ViewHelpers.hide(removeButton);

        // A new dispatcher is set on every bind and replaces any earlier click listener on the
        // item view; it captures the listener as read at bind time, which may be null.
        holder.getItemView().setOnClickListener(new ClickDispatcher(listener, 23));
    }

    // The attribute setters and id, as Epoxy generates them for the controllers' builder calls.
    public final OrderOptionModel order(OrderOption order) {
        // Calls p() before every field change, as the listener setter does, then returns this for
        // chaining.
        p();
        this.order = order;
        return this;
    }

    public final OrderOptionModel listener(ClickListener listener) {
        p();
        this.listener = listener;
        return this;
    }

    @Override
    public final OrderOptionModel id(CharSequence id) {
        // Returns this typed as OrderOptionModel so builder chains keep access to the order and
        // listener setters.
        super.id(id);
        return this;
    }
}
