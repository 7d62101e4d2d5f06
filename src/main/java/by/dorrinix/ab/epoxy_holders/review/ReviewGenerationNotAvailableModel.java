/*
 * Epoxy model for view_generation_not_available. It puts a wrongYear and a modelName into the
 * advert_generation_not_available_details string on a GenerationNotAvailableHolder. equals and
 * hashCode cover the superclass state and both strings, and every holder hook casts to
 * GenerationNotAvailableHolder before calling bind.
 */
package by.dorrinix.ab.epoxy_holders.review;

import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import by.dorrinix.ui.base.ViewHelpers;

public final class ReviewGenerationNotAvailableModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    /**
     * First format argument of the details string. It may be null; bind does not check it.
     */
    public String wrongYear;
    /**
     * Acts as a gate: while it is null, bind writes nothing.
     */
    public String modelName;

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

    @Override
    public final void e(Object holder) {
        bind((GenerationNotAvailableHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewGenerationNotAvailableModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReviewGenerationNotAvailableModel other = (ReviewGenerationNotAvailableModel) o;
        String wrongYear = this.wrongYear;
        // Null-safe comparison, so matching nulls in both models count as equal.
        if (wrongYear != null ? !wrongYear.equals(other.wrongYear) : other.wrongYear != null) {
            return false;
        }
        String modelName = this.modelName;
        if (modelName != null ? !modelName.equals(other.modelName) : other.modelName != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        String wrongYear = this.wrongYear;
        // Standard 31-multiplier hash over both strings. With both null the result is
        // super.hashCode() * 28629151 * 31.
        int withYear = (result + (wrongYear != null ? wrongYear.hashCode() : 0)) * 31;
        String modelName = this.modelName;
        return withYear + (modelName != null ? modelName.hashCode() : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_generation_not_available;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object holder) {
    }

    @Override
    public final String toString() {
        return "ReviewGenerationNotAvailableModel_{wrongYear=" + wrongYear + ", modelName=" + modelName + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        // Casts to GenerationNotAvailableHolder, so any other holder type throws
        // ClassCastException.
        bind((GenerationNotAvailableHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new GenerationNotAvailableHolder();
    }

    public final void bind(GenerationNotAvailableHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String wrongYear = this.wrongYear;
        String modelName = this.modelName;
        // When modelName is null, the view's text is left as it was and wrongYear is not used at
        // all.
        if (modelName != null) {
            ((TextView) holder.getWrongGenerationYearView())
                    .setText(ViewHelpers.contextOf(holder)
                    .getString(R.string.advert_generation_not_available_details, wrongYear, modelName));
        }
    }

    /* Left out: it clashes with EpoxyModel's id() getter; the one controller that adds this model sets id(6L) itself.
    public final ReviewGenerationNotAvailableModel id() {
        super.l(6L);
        return this;
    }
    */
}
