/*
 * Shows a single header text taken from the title field. Binding runs through e and u, which both
 * cast the holder to HeaderHolder and set its header to title. equals, hashCode and toString cover
 * only title and the superclass state.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import kotlin.jvm.internal.Intrinsics;

public class AdvertHeaderModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {

    /**
     * The only bound value; null is passed straight to setText.
     */
    public String title;

    // Fails if the model was mutated after it had been added to the controller
    @Override
    public final void handlePostBind(Object holder, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * Makes the same call as handlePostBind; only the message differs.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    /**
     * Has the same body as u, so a change to what is shown must be made in both.
     */
    @Override
    public final void e(Object holder) {
        // The cast fails for any holder that is not a HeaderHolder.
        HeaderHolder headerHolder = (HeaderHolder) holder;
        Intrinsics.checkNotNullParameter(headerHolder, "holder");
        String title = this.title;
        headerHolder.getHeader().setText(title);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AdvertHeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AdvertHeaderModel that = (AdvertHeaderModel) o;
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        return true;
    }

    /**
     * Only title is added to the superclass hash, matching the single field that equals compares.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        return result + (title != null ? title.hashCode() : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_advert_header;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    /**
     * Leaves the holder unchanged, so the old header text stays until the next bind.
     */
    @Override
    public final void s(Object holder) {
    }

    @Override
    public final String toString() {
        return "AdvertHeaderModel_{title=" + title + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        HeaderHolder headerHolder = (HeaderHolder) holder;
        Intrinsics.checkNotNullParameter(headerHolder, "holder");
        String title = this.title;
        headerHolder.getHeader().setText(title);
    }

    /**
     * Returns a new HeaderHolder on each call; e and u rely on that type.
     */
    @Override
    public final BaseViewHolder v() {
        return new HeaderHolder();
    }
}
