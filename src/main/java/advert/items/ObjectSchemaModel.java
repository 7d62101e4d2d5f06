/*
 * Describes one range filter option row and binds it to a RemovableTextItemView: the title, plus a
 * one-line summary of the lower and upper bounds with their labels and unit. bind builds the
 * summary from whichever bounds are non-empty. It shows the content and the remove button only
 * when a summary exists. It wires ObjectOptionClickListener with kind 0 on the row and 1 on the
 * remove button. equals and hashCode cover every text field but only whether a listener is set.
 * Callers fill the fields through the chained setters, where fromKey and tillKey store the labels
 * in fromText and tillText.
 */
package advert.items;

import android.widget.ImageButton;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

public final class ObjectSchemaModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    public String title;
    public String optionKey;
    public FilterStore listener;
    /**
     * Label put before the lower bound when only that bound is set.
     */
    public String fromText;
    /**
     * Lower bound. Null and empty both count as unset.
     */
    public String from;
    /**
     * Label put before the upper bound when only that bound is set.
     */
    public String tillText;
    public String till;
    /**
     * Appended after the summary only when it is non-empty and at least one bound is set.
     */
    public String unit;

    @Override
    public final void handlePostBind(Object object, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController epoxyController) {
        super.c(epoxyController);
        d(epoxyController);
    }

    @Override
    public final void e(Object object) {
        // Both e and u bind by casting to RemovableTextItemView, so any other holder type throws
        // ClassCastException.
        bind((RemovableTextItemView)object);
    }

    /**
     * Fields are compared in declaration order, strings null-safely. The listener only counts by
     * being null or not, so replacing it alone leaves two models equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof ObjectSchemaModel)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            ObjectSchemaModel objectSchemaModel = (ObjectSchemaModel)object;
            objectSchemaModel.getClass();
            if (this.title != null) {
                if (!this.title.equals(objectSchemaModel.title)) {
                    return false;
                }
            } else if (objectSchemaModel.title != null) {
                return false;
            }

            if (this.optionKey != null) {
                if (!this.optionKey.equals(objectSchemaModel.optionKey)) {
                    return false;
                }
            } else if (objectSchemaModel.optionKey != null) {
                return false;
            }

            if ((this.listener == null) != (objectSchemaModel.listener == null)) {
                return false;
            } else {
                if (this.fromText != null) {
                    if (!this.fromText.equals(objectSchemaModel.fromText)) {
                        return false;
                    }
                } else if (objectSchemaModel.fromText != null) {
                    return false;
                }

                if (this.from != null) {
                    if (!this.from.equals(objectSchemaModel.from)) {
                        return false;
                    }
                } else if (objectSchemaModel.from != null) {
                    return false;
                }

                if (this.tillText != null) {
                    if (!this.tillText.equals(objectSchemaModel.tillText)) {
                        return false;
                    }
                } else if (objectSchemaModel.tillText != null) {
                    return false;
                }

                if (this.till != null) {
                    if (!this.till.equals(objectSchemaModel.till)) {
                        return false;
                    }
                } else if (objectSchemaModel.till != null) {
                    return false;
                }

                if (this.unit != null) {
                    return this.unit.equals(objectSchemaModel.unit);
                } else {
                    return objectSchemaModel.unit == null;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines fields in the same order as equals, with the listener adding 1 or 0, so equal
        // models give equal hashes.
        int result = super.hashCode() * 28629151;
        String titleValue = this.title;
        result = (result + (titleValue != null ? titleValue.hashCode() : 0)) * 31;
        String optionKeyValue = this.optionKey;
        result = (result + (optionKeyValue != null ? optionKeyValue.hashCode() : 0)) * 31 + (this.listener != null ? 1 : 0);
        result = result * 31;
        String fromTextValue = this.fromText;
        result = (result + (fromTextValue != null ? fromTextValue.hashCode() : 0)) * 31;
        String fromValue = this.from;
        result = (result + (fromValue != null ? fromValue.hashCode() : 0)) * 31;
        String tillTextValue = this.tillText;
        result = (result + (tillTextValue != null ? tillTextValue.hashCode() : 0)) * 31;
        String tillValue = this.till;
        result = (result + (tillValue != null ? tillValue.hashCode() : 0)) * 31;
        String unitValue = this.unit;
        return result + (unitValue != null ? unitValue.hashCode() : 0);
    }

    @Override
    public final int i() {
        // Shares the option layout with MapSchemaModel but binds it through a different holder
        // type.
        return R.layout.view_option;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object object) {
        RemovableTextItemView removableTextItemView = (RemovableTextItemView)object;
    }

    @Override
    public final String toString() {
        return "ObjectSchemaModel_{title=" + this.title + ", optionKey=" + this.optionKey + ", listener=" + this.listener + ", fromText=" + this.fromText + ", from=" + this.from + ", tillText=" + this.tillText + ", till=" + this.till + ", unit=" + this.unit + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((RemovableTextItemView)holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new RemovableTextItemView();
    }

    /**
     * Throws if holder is null. All fields are then read into locals before the views are filled.
     */
    public final void bind(RemovableTextItemView holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String titleValue = this.title;
        String optionKeyValue = this.optionKey;
        String fromTextValue = this.fromText;
        String fromValue = this.from;
        String tillTextValue = this.tillText;
        String tillValue = this.till;
        String unitValue = this.unit;
        FilterStore listenerValue = this.listener;
        ((TextView) holder.getTextName()
        )
                .setText(titleValue);
        // The row listener is attached before the summary is built, so it is set even when the
        // content ends up hidden.
        holder.getItemView()
                .setOnClickListener(new ObjectOptionClickListener(listenerValue, optionKeyValue, 0));
        // builds "from – till", "tillText till" or "fromText from", whichever bounds are set
        StringBuilder stringBuilder = new StringBuilder();
        // Both bounds set: the labels are dropped, so from "10" and till "20" give "10 – 20".
        if (fromValue != null && fromValue.length() > 0 && tillValue != null && tillValue.length() > 0) {
            stringBuilder.append(fromValue);
            stringBuilder.append(' ');
            stringBuilder.append("–");
            stringBuilder.append(' ');
            stringBuilder.append(tillValue);
        } else if ((fromValue == null || fromValue.length() == 0) && tillValue != null && tillValue.length() > 0) {
            stringBuilder.append(tillTextValue);
            stringBuilder.append(' ');
            stringBuilder.append(tillValue);
        } else if (fromValue != null && fromValue.length() > 0 && (tillValue == null || tillValue.length() == 0)) {
            stringBuilder.append(fromTextValue);
            stringBuilder.append(' ');
            stringBuilder.append(fromValue);
        }

        // With neither bound set the builder stays empty and the unit is not used, so the row
        // shows only its title. Otherwise "10 – 20" with unit "km" becomes "10 – 20 km".
        if (stringBuilder.length() > 0) {
            if (unitValue != null && unitValue.length() > 0) {
                stringBuilder.append(' ');
                stringBuilder.append(unitValue);
            }

            ViewHelpers.show(((TextView) holder.getTextContent())
            );
            ViewHelpers.show(((ImageButton) holder.getRemove())
            );
            ((TextView) holder.getTextContent())
                    .setText(stringBuilder.toString());
        } else {
            // With no summary both views are hidden, though the remove listener below is still
            // attached.
            ViewHelpers.hide(((TextView) holder.getTextContent())
            );
            ViewHelpers.hide(((ImageButton) holder.getRemove())
            );
        }

        ((ImageButton) holder.getRemove()
        )
                .setOnClickListener(new ObjectOptionClickListener(listenerValue, optionKeyValue, 1));
    }

    // The attribute setters and id, as Epoxy generates them for the controllers' builder calls.
    public final ObjectSchemaModel title(String title) {
        p();
        this.title = title;
        return this;
    }

    public final ObjectSchemaModel optionKey(String optionKey) {
        p();
        this.optionKey = optionKey;
        return this;
    }

    public final ObjectSchemaModel listener(FilterStore listener) {
        p();
        this.listener = listener;
        return this;
    }

    public final ObjectSchemaModel from(String from) {
        p();
        this.from = from;
        return this;
    }

    /**
     * Stores its argument in fromText, the label for the lower bound.
     */
    public final ObjectSchemaModel fromKey(String fromKey) {
        p();
        this.fromText = fromKey;
        return this;
    }

    public final ObjectSchemaModel till(String till) {
        p();
        this.till = till;
        return this;
    }

    /**
     * Stores its argument in tillText, the label for the upper bound.
     */
    public final ObjectSchemaModel tillKey(String tillKey) {
        p();
        this.tillText = tillKey;
        return this;
    }

    public final ObjectSchemaModel unit(String unit) {
        p();
        this.unit = unit;
        return this;
    }

    @Override
    public final ObjectSchemaModel id(CharSequence id) {
        super.id(id);
        return this;
    }
}
