/*
 * Describes one from/till pair of dropdown choices as a list item model, and bindHolder writes its
 * fields into a RangeEnumHolder. Binding fills each side's hint, contents and selection, then
 * attaches a ReviewsFilterCallback to it, type 0 for from and 1 for till. Each callback carries
 * the listener and option key onward when a choice is made. equals, hashCode and toString cover
 * the same data fields.
 */
package app.advert.range;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

public class RangeEnumSchemaModel extends w implements GeneratedModel {
    /**
     * Receives range choices through the callbacks made in bindHolder. Equality and hashing look
     * only at whether it is null, so replacing one listener with another does not change the
     * model's identity.
     */
    public RangeEnumListener listener;
    /**
     * Passed unchanged to both callbacks, which send a null key on as an empty string.
     */
    public String optionKey;

    /**
     * Choices for the lower end; bindHolder throws if this list or till is null.
     */
    public List<String> from;

    public List<String> till;
    /**
     * Value to preselect in from, matched by equality; a value absent from the list leaves the
     * selection untouched.
     */
    public String fromSelected;
    /**
     * Hint for the from view. Null or empty falls back to a string resource, and the resolved text
     * is what the callbacks receive as a title.
     */
    public String fromText;
    /**
     * tillSelected and tillText follow the same rules for the upper end.
     */
    public String tillSelected;
    public String tillText;

    @Override
    public final void handlePostBind(Object obj, int position) {
        RangeEnumHolder holder = (RangeEnumHolder) obj;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        RangeEnumHolder holder = (RangeEnumHolder) obj;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController epoxyController) {
        super.c(epoxyController);
        d(epoxyController);
    }

    @Override
    public final void e(Object obj) {
        bindHolder((RangeEnumHolder) obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RangeEnumSchemaModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        RangeEnumSchemaModel other = (RangeEnumSchemaModel) obj;
        String optionKey = this.optionKey;
        if (optionKey == null ? other.optionKey != null : !optionKey.equals(other.optionKey)) {
            return false;
        }
        String fromSelected = this.fromSelected;
        if (fromSelected == null ? other.fromSelected != null : !fromSelected.equals(other.fromSelected)) {
            return false;
        }
        List<String> from = this.from;
        if (from == null ? other.from != null : !from.equals(other.from)) {
            return false;
        }
        String fromText = this.fromText;
        if (fromText == null ? other.fromText != null : !fromText.equals(other.fromText)) {
            return false;
        }
        String tillSelected = this.tillSelected;
        if (tillSelected == null ? other.tillSelected != null : !tillSelected.equals(other.tillSelected)) {
            return false;
        }
        List<String> till = this.till;
        if (till == null ? other.till != null : !till.equals(other.till)) {
            return false;
        }
        String tillText = this.tillText;
        if (tillText == null ? other.tillText != null : !tillText.equals(other.tillText)) {
            return false;
        }
        // The listener counts only by null-ness, matching hashCode, which adds 1 or 0 for it.
        if ((this.listener == null) == (other.listener == null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds in each field with factor 31, in the same order that equals checks them; a null
        // field adds 0.
        int hashCode = super.hashCode() * 28629151;
        String optionKey = this.optionKey;
        int result = (hashCode + (optionKey != null ? optionKey.hashCode() : 0)) * 31;
        String fromSelected = this.fromSelected;
        result = (result + (fromSelected != null ? fromSelected.hashCode() : 0)) * 31;
        List<String> from = this.from;
        result = (result + (from != null ? from.hashCode() : 0)) * 31;
        String fromText = this.fromText;
        result = (result + (fromText != null ? fromText.hashCode() : 0)) * 31;
        String tillSelected = this.tillSelected;
        result = (result + (tillSelected != null ? tillSelected.hashCode() : 0)) * 31;
        List<String> till = this.till;
        result = (result + (till != null ? till.hashCode() : 0)) * 31;
        String tillText = this.tillText;
        return (result + (tillText != null ? tillText.hashCode() : 0)) * 31 + (this.listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_enum_range;
    }

    @Override
    public final v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object obj) {
        RangeEnumHolder holder = (RangeEnumHolder) obj;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("RangeEnumSchemaModel_{optionKey=");
        sb2.append(this.optionKey);
        sb2.append(", fromSelected=");
        sb2.append(this.fromSelected);
        sb2.append(", from=");
        sb2.append(this.from);
        sb2.append(", fromText=");
        sb2.append(this.fromText);
        sb2.append(", tillSelected=");
        sb2.append(this.tillSelected);
        sb2.append(", till=");
        sb2.append(this.till);
        sb2.append(", tillText=");
        sb2.append(this.tillText);
        sb2.append(", listener=");
        sb2.append(this.listener);
        sb2.append("}");
        sb2.append(super.toString());
        return sb2.toString();
    }

    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        bindHolder((RangeEnumHolder) baseViewHolder);
    }

    @Override
    public final BaseViewHolder v() {
        return new RangeEnumHolder();
    }

    /**
     * Expects holder, from and till to be non-null and throws otherwise. Each side is set up in
     * the order hint, contents, selection, click listener.
     */
    public final void bindHolder(RangeEnumHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String optionKey = this.optionKey;
        String fromSelected = this.fromSelected;
        List list = this.from;
        String fromText = this.fromText;
        String tillSelected = this.tillSelected;
        List list2 = this.till;
        String tillText = this.tillText;
        RangeEnumListener listener = this.listener;
        Intrinsics.checkNotNullParameter(list, "from");
        Intrinsics.checkNotNullParameter(list2, "till");
        // Example: fromText null or "" loads the from-range hint string; checkNotNull then rejects
        // a null lookup result.
        if (fromText == null || fromText.length() <= 0) {
            fromText = ViewHelpers.contextOf(holder).getString(R.string.hint_adverts_options_range_from);
            Intrinsics.checkNotNull(fromText);
        }
        holder.fromView().setHint(fromText);
        if (tillText == null || tillText.length() <= 0) {
            tillText = ViewHelpers.contextOf(holder).getString(R.string.hint_adverts_options_range_till);
            Intrinsics.checkNotNull(tillText);
        }
        holder.tillView().setHint(tillText);
        holder.fromView().setContents(list);
        // Finds the first position whose entry equals fromSelected (null-safe), or -1 when none
        // does. Example: from ["1","2","3"] with fromSelected "2" gives 1.
        Iterator it = list.iterator();
        int fromIndex = 0;
        while (true) {
            if (!it.hasNext()) {
                fromIndex = -1;
                break;
            } else if (Intrinsics.areEqual((String) it.next(), fromSelected)) {
                break;
            } else {
                fromIndex++;
            }
        }
        if (fromIndex != -1) {
            // The selection is set one past the list index, so "2" in the example becomes
            // selection 2. With no match, setSelection is not called at all.
            holder.fromView().setSelection(fromIndex + 1);
        }
        // The callback gets the resolved hints, not the raw fields, as its two titles.
        holder.fromView().setContentClickListener(new ReviewsFilterCallback(holder, listener, optionKey, fromText, tillText, 0));
        holder.tillView().setContents(list2);
        // Same lookup for tillSelected in till; a null tillSelected matches only a null entry.
        Iterator it2 = list2.iterator();
        int tillIndex = 0;
        while (true) {
            if (!it2.hasNext()) {
                tillIndex = -1;
                break;
            } else if (Intrinsics.areEqual((String) it2.next(), tillSelected)) {
                break;
            } else {
                tillIndex++;
            }
        }
        if (tillIndex != -1) {
            holder.tillView().setSelection(tillIndex + 1);
        }
        // Type 1 makes this callback update the till side while reusing the holder's stored from
        // value.
        holder.tillView().setContentClickListener(new ReviewsFilterCallback(holder, listener, optionKey, fromText, tillText, 1));
    }
}
