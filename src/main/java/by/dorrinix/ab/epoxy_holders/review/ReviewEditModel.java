/*
 * Epoxy model for an editable review text field, built on fields inherited from
 * ReviewSummaryModel. It adds value-based equality, hashing and a debug string over those fields.
 * Its constructor turns filtersEnabled on. v() supplies a ReviewInputHolder built around this
 * model, so the holder has the model in hand from creation.
 */
package by.dorrinix.ab.epoxy_holders.review;

import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.v_2;

public final class ReviewEditModel extends ReviewSummaryModel implements GeneratedModel {
    public ReviewEditModel() {
        // filtersEnabled is part of equals and hashCode, so a model with this flag switched off is
        // unequal to an otherwise identical default one.
        filtersEnabled = true;
    }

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
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReviewEditModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ReviewEditModel reviewEditModel = (ReviewEditModel) obj;
        String str = this.text;
        // The same pattern repeats for each nullable field: both null counts as equal, one null
        // gives false, and otherwise equals() decides.
        if (str == null ? reviewEditModel.text != null : !str.equals(reviewEditModel.text)) {
            return false;
        }
        String str2 = this.hint;
        if (str2 == null ? reviewEditModel.hint != null : !str2.equals(reviewEditModel.hint)) {
            return false;
        }
        String str3 = this.description;
        if (str3 == null ? reviewEditModel.description != null : !str3.equals(reviewEditModel.description)) {
            return false;
        }
        Integer num = this.maxLength;
        if (num == null ? reviewEditModel.maxLength != null : !num.equals(reviewEditModel.maxLength)) {
            return false;
        }
        Integer num2 = this.selectionIndex;
        if (num2 == null ? reviewEditModel.selectionIndex != null : !num2.equals(reviewEditModel.selectionIndex)) {
            return false;
        }
        Boolean bool = this.counterVisible;
        if (bool == null ? reviewEditModel.counterVisible != null : !bool.equals(reviewEditModel.counterVisible)) {
            return false;
        }
        if (this.filtersEnabled != reviewEditModel.filtersEnabled) {
            return false;
        }
        // Only the presence of a listener counts, not its identity. Two models with different
        // non-null listeners compare equal here.
        return (this.listener == null) == (reviewEditModel.listener == null);
    }

    @Override
    public final int hashCode() {
        // The superclass hash times a fixed multiplier is the start, and each field is folded in
        // with the 31-based scheme. Nulls add 0, while filtersEnabled and listener presence add 1
        // or 0. This mirrors exactly what equals compares, so equal models hash alike.
        int hashCode = super.hashCode() * 28629151;
        String str = this.text;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.hint;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.description;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Integer num = this.maxLength;
        int hashCode5 = (hashCode4 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.selectionIndex;
        int hashCode6 = (hashCode5 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Boolean bool = this.counterVisible;
        return ((((hashCode6 + (bool != null ? bool.hashCode() : 0)) * 31) + (this.filtersEnabled ? 1 : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final v_2 l(long id) {
        // The value returned by super.l is ignored and this same model is returned, so calls can
        // be chained on it.
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object holder) {
        // Nothing to do for this holder.
    }

    @Override
    public final String toString() {
        // Some labels differ from the field names. description prints as error, selectionIndex as
        // selection, counterVisible as saveColorOnError and filtersEnabled as emojiEnable.
        StringBuilder sb = new StringBuilder("ReviewEditModel_{text=");
        sb.append(this.text);
        sb.append(", hint=");
        sb.append(this.hint);
        sb.append(", error=");
        sb.append(this.description);
        sb.append(", maxLength=");
        sb.append(this.maxLength);
        sb.append(", selection=");
        sb.append(this.selectionIndex);
        sb.append(", saveColorOnError=");
        sb.append(this.counterVisible);
        sb.append(", emojiEnable=");
        sb.append(this.filtersEnabled);
        sb.append(", listener=");
        sb.append(this.listener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final BaseViewHolder v() {
        // A new holder is made on every call and is given this model.
        return new ReviewInputHolder(this);
    }
}
