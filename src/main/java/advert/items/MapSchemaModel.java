/*
 * Describes one key-value filter option row and binds it to a RemovableContentItemView: the title,
 * the option's values flattened into one line, and a remove button. Values are a map whose entries
 * each hold an iterable. bind joins each entry's items with spaces, then joins the entries with
 * commas. Taps go to MapOptionClickListener instances created anew on every bind, with kind 0 on
 * the remove button and kind 1 on the row. equals and hashCode include the values map but only
 * whether a listener is set.
 */
package advert.items;

import android.widget.ImageButton;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import by.dorrinix.ui.base.ViewHelpers;

public final class MapSchemaModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    public String title;
    public String optionKey;
    public MapSchemaListener listener;
    /**
     * Raw map, and each value must be Iterable because bind casts it. An empty non-null map hides
     * the content and the remove button.
     */
    public Map values;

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
        // Both e and u bind by casting to RemovableContentItemView, so any other holder type
        // throws ClassCastException.
        bind((RemovableContentItemView)object);
    }

    /**
     * Title and key are compared null-safely, the listener only by nullness, and values with
     * Map.equals. Two maps with the same entries therefore match whatever their implementation.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof MapSchemaModel)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            MapSchemaModel mapSchemaModel = (MapSchemaModel)object;
            mapSchemaModel.getClass();
            if (this.title != null) {
                if (!this.title.equals(mapSchemaModel.title)) {
                    return false;
                }
            } else if (mapSchemaModel.title != null) {
                return false;
            }

            if (this.optionKey != null) {
                if (!this.optionKey.equals(mapSchemaModel.optionKey)) {
                    return false;
                }
            } else if (mapSchemaModel.optionKey != null) {
                return false;
            }

            if ((this.listener == null) != (mapSchemaModel.listener == null)) {
                return false;
            } else {
                if (this.values != null) {
                    if (!this.values.equals(mapSchemaModel.values)) {
                        return false;
                    }
                } else if (mapSchemaModel.values != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Follows the field order of equals, with the listener adding only 1 or 0.
        int result = super.hashCode() * 28629151;
        String titleValue = this.title;
        result = (result + (titleValue != null ? titleValue.hashCode() : 0)) * 31;
        String optionKeyValue = this.optionKey;
        result = (result + (optionKeyValue != null ? optionKeyValue.hashCode() : 0)) * 31 + (this.listener != null ? 1 : 0);
        result = result * 31;
        Map valuesValue = this.values;
        return result + (valuesValue != null ? valuesValue.hashCode() : 0);
    }

    @Override
    public final int i() {
        // Uses the same option layout as ObjectSchemaModel.
        return R.layout.view_option;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object object) {
        RemovableContentItemView removableContentItemView = (RemovableContentItemView)object;
    }

    @Override
    public final String toString() {
        return "MapSchemaModel_{title=" + this.title + ", optionKey=" + this.optionKey + ", listener=" + this.listener + ", values=" + this.values + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((RemovableContentItemView)holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new RemovableContentItemView();
    }

    public final void bind(RemovableContentItemView holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String titleValue = this.title;
        String optionKeyValue = this.optionKey;
        Map valuesValue = this.values;
        MapSchemaListener listenerValue = this.listener;
        ((TextView) holder.getTextName()
        )
                .setText(titleValue);
        // Only a non-null empty map hides the content. A null map takes the else branch and shows
        // an empty content line with the remove button.
        if (valuesValue != null && valuesValue.isEmpty()) {
            ViewHelpers.hide(((TextView) holder.getTextContent())
            );
            ViewHelpers.hide(((ImageButton) holder.getRemove())
            );
        } else {
            ViewHelpers.show(((TextView) holder.getTextContent())
            );
            // With two entries whose items join to "a b" and "c", the content reads "a b, c".
            // Entries appear in the map's iteration order.
            ArrayList collection = new ArrayList<>();
            if (valuesValue != null) {
                // each entry's values are joined with spaces
                for (Map.Entry entry : (Set<Map.Entry>) valuesValue.entrySet()) {
                    // A limit of -1 means nothing is truncated, so the "..." marker never appears.
                    // DictionaryJoiner supplies each item's text.
                    collection.add(
                            CollectionsKt.joinToString((Iterable) entry.getValue(),
                                    " ", "", "", -1, "...",
                                    DictionaryJoiner.INSTANCE
                            )
                    );
                }
            }

            ((TextView) holder.getTextContent())
                    .setText(CollectionsKt.joinToString(collection, ", ", "", "", -1, "...", null));
            ViewHelpers.show(((ImageButton) holder.getRemove())
            );
        }

        ((ImageButton) holder.getRemove()
        )
                .setOnClickListener(new MapOptionClickListener(listenerValue, optionKeyValue, 0));
        // The row gets kind 1, which reports the screen event. The remove button above got kind 0,
        // which clears the option, and it gets that listener even while hidden.
        holder.getItemView().setOnClickListener(new MapOptionClickListener(listenerValue, optionKeyValue, 1));
    }

    // The attribute setters and id, as Epoxy generates them for the controllers' builder calls.
    public final MapSchemaModel title(String title) {
        p();
        this.title = title;
        return this;
    }

    public final MapSchemaModel optionKey(String optionKey) {
        p();
        this.optionKey = optionKey;
        return this;
    }

    public final MapSchemaModel listener(MapSchemaListener listener) {
        p();
        this.listener = listener;
        return this;
    }

    public final MapSchemaModel values(Map values) {
        p();
        this.values = values;
        return this;
    }

    @Override
    public final MapSchemaModel id(CharSequence id) {
        super.id(id);
        return this;
    }
}
