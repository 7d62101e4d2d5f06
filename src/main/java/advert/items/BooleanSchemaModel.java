/*
 * Epoxy model for a checkable option row that shows a title, a checked button and a count. It has
 * no setters, so its public fields carry the state. Epoxy gets a ChoiceItemView from v(), and both
 * e and u pass it to bind. bind writes the texts and checked state. It then attaches two
 * BooleanClickListener objects that share the same key, title, listener and extra flag, so a click
 * on either the row or the button reaches the listener.
 */
package advert.items;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;

public class BooleanSchemaModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    public String optionKey;
    public String title;
    /**
     * Checked state written to the button on each bind.
     */
    public boolean selected;
    public BooleanListener listener;
    /**
     * Shown as plain decimal text, so 12 displays as "12".
     */
    public int count;
    public boolean setExtra;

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
        bind((ChoiceItemView) o);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BooleanSchemaModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BooleanSchemaModel other = (BooleanSchemaModel) o;
        String optionKey = this.optionKey;
        if (optionKey != null ? !optionKey.equals(other.optionKey) : other.optionKey != null) {
            return false;
        }
        String title = this.title;
        if (title != null ? !title.equals(other.title) : other.title != null) {
            return false;
        }
        if (selected != other.selected) {
            return false;
        }
        // Listener instances are compared only by presence, matching the 1 or 0 that hashCode adds
        // for the listener.
        if ((listener == null) != (other.listener == null)) {
            return false;
        }
        if (count != other.count) {
            return false;
        }
        return setExtra == other.setExtra;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        String optionKey = this.optionKey;
        int keyHash = (result + (optionKey != null ? optionKey.hashCode() : 0)) * 31;
        String title = this.title;
        return ((((keyHash + (title != null ? title.hashCode() : 0)) * 31 + (selected ? 1 : 0)) * 31
                + (listener != null ? 1 : 0)) * 31 + count) * 31 + (setExtra ? 1 : 0);
    }

    @Override
    public final int i() {
        // Layout inflated for this row.
        return R.layout.view_choice_multiple;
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
        return "BooleanSchemaModel_{optionKey=" + optionKey + ", title=" + title + ", selected=" + selected
                + ", listener=" + listener + ", count=" + count + ", setExtra=" + setExtra + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder baseHolder) {
        bind((ChoiceItemView) baseHolder);
    }

    @Override
    public final BaseViewHolder v() {
        return new ChoiceItemView();
    }

    public final void bind(ChoiceItemView holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        String optionKey = this.optionKey;
        String title = this.title;
        boolean selected = this.selected;
        int count = this.count;
        BooleanListener listener = this.listener;
        boolean setExtra = this.setExtra;

        holder.getTextName().setText(title);
        // Rebinding overwrites any toggle made by a click with the model's selected value.
        holder.getButtonChoice().setChecked(selected);
        holder.getTextCount().setText(String.valueOf(count));
        // Row clicks use mode 0, which toggles the button before reporting. Button clicks use mode
        // 1, which only reports the state.
        holder.getItemView().setOnClickListener(new BooleanClickListener(holder, optionKey, title, listener, setExtra, 0));
        holder.getButtonChoice().setOnClickListener(new BooleanClickListener(holder, optionKey, title, listener, setExtra, 1));
    }
}
