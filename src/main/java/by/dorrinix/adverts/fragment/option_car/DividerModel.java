/*
 * Describes a data-free list item that inflates the view_divider_line layout into a DividerHolder.
 * With no fields declared here, any two DividerModel instances are equal and hash alike whenever
 * their superclass parts match.
 */
package by.dorrinix.adverts.fragment.option_car;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;

public final class DividerModel extends w implements GeneratedModel {
    @Override
    public final void handlePostBind(Object o, int i) {
        // Casting checks that the bound holder is a DividerHolder; the variable itself is never
        // read.
        DividerHolder holder = (DividerHolder) o;
        t(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object o, int i) {
        DividerHolder holder = (DividerHolder) o;
        t(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DividerModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The multiplier is 31^4 = 923521, and there are no fields to add in, so the result tracks
        // super.hashCode() alone.
        return super.hashCode() * 923521;
    }

    @Override
    public final int i() {
        return R.layout.view_divider_line;
    }

    @Override
    public final v_2 l(long id) {
        // This returns the model itself after super.l(id), so chained setup keeps working on this
        // instance.
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object o) {
        DividerHolder holder = (DividerHolder) o;
    }

    @Override
    public final String toString() {
        return "DividerModel_{}" + super.toString();
    }

    @Override
    public final BaseViewHolder v() {
        // Builds a fresh DividerHolder for every new view.
        return new DividerHolder();
    }
}
