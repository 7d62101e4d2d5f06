/*
 * Epoxy model for a section header that shows a single title. The title setter calls p() before
 * storing the title. Epoxy gets a TitleHeaderView from v(). Both e and u cast the holder and write
 * the title into its text view, so the two bind paths behave the same.
 */
package advert.items;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;

public final class SchemaTitleModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    /**
     * The only attribute. equals, hashCode and toString depend on it besides super's state.
     */
    public String title;

    @Override
    public final void handlePostBind(Object o, int i) {
        t(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object o, int i) {
        t(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object o) {
        // Same body as u, so any change to how the title is shown must be made in both places.
        TitleHeaderView holder = (TitleHeaderView) o;
        Intrinsics.checkNotNullParameter(holder, "holder");
        String title = this.title;
        holder.getTitle().setText(title);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SchemaTitleModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SchemaTitleModel other = (SchemaTitleModel) o;
        String title = this.title;
        // Titles compare by value, and two null titles count as equal.
        if (title != null ? !title.equals(other.title) : other.title != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null title leaves the hash as super's hash times the factor. Otherwise the title's
        // hash is added directly, with no extra factor of 31.
        int result = super.hashCode() * 28629151;
        String title = this.title;
        return result + (title != null ? title.hashCode() : 0);
    }

    @Override
    public final int i() {
        // Header layout inflated for this model.
        return R.layout.view_header;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long l) {
        super.l(l);
        return this;
    }

    @Override
    public final void s(Object o) {
    }

    @Override
    public final String toString() {
        return "SchemaTitleModel_{title=" + title + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder baseHolder) {
        TitleHeaderView holder = (TitleHeaderView) baseHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        String title = this.title;
        holder.getTitle().setText(title);
    }

    @Override
    public final BaseViewHolder v() {
        return new TitleHeaderView();
    }

    // The attribute setters and id, as Epoxy generates them for the controllers' builder calls.
    public final SchemaTitleModel title(String title) {
        // Returns this so the setter can chain with id().
        p();
        this.title = title;
        return this;
    }

    @Override
    public final SchemaTitleModel id(CharSequence id) {
        super.id(id);
        return this;
    }
}
