/*
 * Epoxy model for a row that shows an option title and the comma-joined names of its selected
 * dictionary entries, with a remove control. Its chained setters each call p() before storing a
 * value. Epoxy gets a RemovableNameItemView from v(), and both e and u pass it to bind. bind fills
 * the texts and shows or hides the content and remove views depending on whether values is empty.
 * It then wires ArrayOptionClickListener to the remove control and OptionClickListener to the row,
 * and both carry the same listener, key and positions.
 */
package advert.items;

import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import by.dorrinix.ui.base.ViewHelpers;

public final class ArraySchemaModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    public String title;
    public String optionKey;
    public ArraySchemaListener listener;
    /**
     * Starts empty rather than null, so a model bound without values shows the empty state.
     * values(null) would make bind throw at its null check.
     */
    public List values = new ArrayList<>();
    /**
     * Defaults to enabled. bind enables or disables the row view from it.
     */
    public boolean enable = true;
    public int index;
    public int positionIndex;
    /**
     * When true, the joined names are lowercased with Locale.ROOT before they are displayed.
     */
    public boolean setLowerCase;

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
        bind((RemovableNameItemView) o);
    }

    /**
     * Compares super's state first, then each attribute. Strings and the list compare by value,
     * and null equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ArraySchemaModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ArraySchemaModel other = (ArraySchemaModel) o;
        String title = this.title;
        if (title != null ? !title.equals(other.title) : other.title != null) {
            return false;
        }
        String optionKey = this.optionKey;
        if (optionKey != null ? !optionKey.equals(other.optionKey) : other.optionKey != null) {
            return false;
        }
        // The listener counts only by presence, so two models that differ just in listener
        // instance are equal.
        if ((listener == null) != (other.listener == null)) {
            return false;
        }
        List values = this.values;
        if (values != null ? !values.equals(other.values) : other.values != null) {
            return false;
        }
        if (enable != other.enable) {
            return false;
        }
        if (index != other.index) {
            return false;
        }
        if (positionIndex != other.positionIndex) {
            return false;
        }
        return setLowerCase == other.setLowerCase;
    }

    @Override
    public final int hashCode() {
        // Mirrors equals field by field and folds each field in with a factor of 31. Booleans, and
        // whether a listener is set, add 1 or 0.
        int result = super.hashCode() * 28629151;
        String title = this.title;
        int titleHash = (result + (title != null ? title.hashCode() : 0)) * 31;
        String optionKey = this.optionKey;
        int listenerHash = ((titleHash + (optionKey != null ? optionKey.hashCode() : 0)) * 31 + (listener != null ? 1 : 0)) * 31;
        List values = this.values;
        return ((((listenerHash + (values != null ? values.hashCode() : 0)) * 31 + (enable ? 1 : 0)) * 31 + index) * 31
                + positionIndex) * 31 + (setLowerCase ? 1 : 0);
    }

    /**
     * Layout inflated for this row.
     */
    @Override
    public final int i() {
        return R.layout.view_option;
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
        return "ArraySchemaModel_{title=" + title + ", optionKey=" + optionKey + ", listener=" + listener + ", values="
                + values + ", enable=" + enable + ", index=" + index + ", positionIndex=" + positionIndex
                + ", setLowerCase=" + setLowerCase + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder baseHolder) {
        bind((RemovableNameItemView) baseHolder);
    }

    /**
     * Each call returns a fresh holder.
     */
    @Override
    public final BaseViewHolder v() {
        return new RemovableNameItemView();
    }

    /**
     * Reads every field into locals once, then writes them to the holder's views. The click
     * listeners built below capture these values, so later changes to the model reach them only on
     * the next bind.
     */
    public final void bind(RemovableNameItemView holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        String title = this.title;
        String optionKey = this.optionKey;
        List list = this.values;
        ArraySchemaListener listener = this.listener;
        boolean enable = this.enable;
        int index = this.index;
        int positionIndex = this.positionIndex;
        boolean setLowerCase = this.setLowerCase;

        Intrinsics.checkNotNullParameter(list, "values");
        holder.getTextName().setText(title);

        // An empty list hides both the content text and the remove control. The title still shows.
        boolean empty = list.isEmpty();
        if (empty) {
            ViewHelpers.hide(holder.getTextContent());
            ViewHelpers.hide(holder.getRemove());
        } else {
            ViewHelpers.show(holder.getTextContent());
            Iterable iterable = list;
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOf(iterable));
            for (Dictionary dictionary : (Iterable<Dictionary>) iterable) {
                arrayList.add(dictionary.getName());
            }
            // Joins the names with ", " and no prefix, suffix or limit, so entries named Red and
            // Blue give "Red, Blue".
            String joined = CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
            if (setLowerCase) {
                // With this branch, "Red, Blue" becomes "red, blue". Locale.ROOT keeps the result
                // independent of the device language.
                String lowerCase = joined.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                joined = lowerCase;
            }
            (holder.getTextContent()).setText(joined);
            ViewHelpers.show(holder.getRemove());
        }
        (holder.getRemove()).setOnClickListener(new ArrayOptionClickListener(listener, optionKey, list, index, positionIndex));
        holder.getItemView().setOnClickListener(new OptionClickListener(listener, optionKey, index, positionIndex));
        // The row view passed here is the only thing enable affects in bind.
        if (enable) {
            ViewHelpers.enable(holder.getItemView());
        } else {
            ViewHelpers.disable(holder.getItemView());
        }
    }

    // The attribute setters and id, as Epoxy generates them for the controllers' builder calls.
    public final ArraySchemaModel title(String title) {
        // Every setter calls p() before writing its field and returns this, so calls can be
        // chained.
        p();
        this.title = title;
        return this;
    }

    public final ArraySchemaModel optionKey(String optionKey) {
        p();
        this.optionKey = optionKey;
        return this;
    }

    public final ArraySchemaModel listener(ArraySchemaListener listener) {
        p();
        this.listener = listener;
        return this;
    }

    public final ArraySchemaModel values(List values) {
        p();
        this.values = values;
        return this;
    }

    public final ArraySchemaModel enable(boolean enable) {
        p();
        this.enable = enable;
        return this;
    }

    public final ArraySchemaModel index(int index) {
        p();
        this.index = index;
        return this;
    }

    public final ArraySchemaModel positionIndex(int positionIndex) {
        p();
        this.positionIndex = positionIndex;
        return this;
    }

    public final ArraySchemaModel setLowerCase(boolean setLowerCase) {
        p();
        this.setLowerCase = setLowerCase;
        return this;
    }

    @Override
    public final ArraySchemaModel id(CharSequence id) {
        super.id(id);
        return this;
    }
}
