/*
 * Reports the selected dictionary entries of an option as a list of their ids.
 * ArraySchemaModel.bind builds one for the remove control on each bind. A click maps each
 * Dictionary in the captured list to getId and passes the ids, the key and both positions to
 * ArraySchemaListener.onValuesSelected.
 */
package advert.items;

import android.view.View;

import by.dorrinix.ab.repository.model.Dictionary;

import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ArrayOptionClickListener implements View.OnClickListener {
    public final ArraySchemaListener listener;
    public final String optionKey;
    public final List values;
    public final int index;
    public final int positionIndex;

    public ArrayOptionClickListener(ArraySchemaListener arraySchemaListener, String optionKey, List list, int index, int positionIndex) {
        this.listener = arraySchemaListener;
        this.optionKey = optionKey;
        this.values = list;
        this.index = index;
        this.positionIndex = positionIndex;
    }

    @Override
    public final void onClick(View view) {
        // The list is the model's own reference, not a copy. A null list throws here even when no
        // listener is set.
        List values = this.values;
        Intrinsics.checkNotNullParameter(values, "$values");
        ArraySchemaListener arraySchemaListener = this.listener;
        if (arraySchemaListener != null) {
            String optionKey = this.optionKey;
            // A null key is passed on as an empty string, so listeners never receive null.
            if (optionKey == null) {
                optionKey = "";
            }
            Iterable iterable = values;
            // Holds one id per entry, in list order. An empty list yields an empty id list.
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOf(iterable));
            for (Dictionary dictionary : (Iterable<Dictionary>) iterable) {
                arrayList.add(dictionary.getId());
            }
            arraySchemaListener.onValuesSelected(optionKey, arrayList, this.index, this.positionIndex);
        }
    }
}
