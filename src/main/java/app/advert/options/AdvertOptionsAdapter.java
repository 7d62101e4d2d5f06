/*
 * Shows two lists of dictionary entries as one multiple-choice list: the first list, then a
 * divider header row, then the second list. The header row exists only when the second list has
 * entries. Each list has its own set of selected indexes, counted from the start of that list and
 * built once from the chosen ids. The view holders get these sets by reference and toggle entries
 * in place. Binding reads the sets to set each check box, and fills each row's name and advert
 * count from the matching count map.
 */
package app.advert.options;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;
import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.notification_settings.DictionarySelector;
import by.dorrinix.ab.repository.model.Dictionary;
import format.NumberFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import format.FormatHelpers;
import by.dorrinix.ui.base.ViewHelpers;

public final class AdvertOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed to every choice holder, which casts it to OptionValuesFragment after a toggle.
     */
    public final MultipleChoiceListener listener;
    public final List dictionaries;
    /**
     * Advert counts keyed by dictionary id for the first list; when null, every first-list row
     * shows the zero label.
     */
    public final Map counts;
    public final List otherDictionaries;
    public final Map otherCounts;
    public final LayoutInflater inflater;
    /**
     * Indexes into dictionaries whose rows are checked; the same set object goes to first-section
     * holders, so their toggles show up here.
     */
    public final HashSet selectedPositions;
    /**
     * Indexes into otherDictionaries, counted from that list's start rather than from the adapter
     * position; second-section holders share this set.
     */
    public final HashSet otherSelectedPositions;
    /**
     * Built with this adapter and given to every choice holder, which reaches the adapter through
     * it to refresh a toggled row.
     */
    public final ChoiceHolderListener holderListener;

    public AdvertOptionsAdapter(Context context, MultipleChoiceListener listener, List dictionaries, Map counts,
                                ArrayList otherDictionaries, HashMap otherCounts, List chosenDictionaryIds) {
        super();
        // These three fail fast on null; counts, the second list and its counts are not checked.
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(dictionaries, "dictionaries");
        Intrinsics.checkNotNullParameter(chosenDictionaryIds, "chosenDictionaryIds");
        this.listener = listener;
        this.dictionaries = dictionaries;
        this.counts = counts;
        this.otherDictionaries = otherDictionaries;
        this.otherCounts = otherCounts;
        // Binding reads each set as indexes into its own list, so the same chosen ids are resolved
        // once per list.
        this.selectedPositions = DictionarySelector.selectedIndexes(dictionaries, chosenDictionaryIds);
        this.otherSelectedPositions = DictionarySelector.selectedIndexes(this.otherDictionaries, chosenDictionaryIds);
        this.inflater = LayoutInflater.from(context);
        this.holderListener = new ChoiceHolderListener(this);
    }

    @Override
    public final int getItemCount() {
        // The header is counted only when the second list has entries: for 3 and 2 entries the
        // count is 3 + 2 + 1 = 6, and for 3 and 0 it is 3.
        int size = this.otherDictionaries.size();
        int divider = size > 0 ? 1 : 0;
        return this.dictionaries.size() + size + divider;
    }

    // 0: item of the first list, 1: divider header, 2: item of the second list
    @Override
    public final int getItemViewType(int position) {
        List dictionaries = this.dictionaries;
        int viewType;
        // position + 1 > size is the same as position >= size; with a first list of 3, positions 0
        // to 2 give type 0, position 3 gives the header type 1, and 4 onward give type 2.
        if (position + 1 > dictionaries.size()) {
            int size = dictionaries.size();
            viewType = 1;
            if (position >= size + 1) {
                viewType = 2;
            }
        } else {
            viewType = 0;
        }
        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == 1) {
            // The header row has no data to bind.
            return;
        }
        List otherDictionaries = this.otherDictionaries;
        List dictionaries = this.dictionaries;
        String s = null;
        if (viewType == 0) {
            MultipleChoiceViewHolder choiceHolder = (MultipleChoiceViewHolder) holder;
            String name = ((Dictionary) dictionaries.get(position)).getName();
            // A null name leaves the text empty instead of being passed to capitalize.
            String s1 = name != null ? FormatHelpers.capitalize(name) : s;
            choiceHolder.nameText.setText(s1);
        } else if (viewType == 2) {
            MultipleChoiceViewHolder choiceHolder = (MultipleChoiceViewHolder) holder;
            // Subtracting the first list's size and one for the header turns the adapter position
            // into a second-list index; position 5 with a first list of 3 gives index 1.
            String name = ((Dictionary) otherDictionaries.get(position - dictionaries.size() - 1)).getName();
            String s1 = name != null ? FormatHelpers.capitalize(name) : s;
            choiceHolder.nameText.setText(s1);
        }
        int itemType = holder.getItemViewType();
        int count = 0;
        if (itemType == 0) {
            String id = ((Dictionary) dictionaries.get(position)).getId();
            Map counts = this.counts;
            // With a null map, an id that has no entry or a null value, count stays 0.
            if (counts != null && counts.containsKey(id)) {
                Integer num = (Integer) counts.get(id);
                if (num != null) {
                    count = num;
                }
            }
        } else {
            String id = ((Dictionary) otherDictionaries.get(position - dictionaries.size() - 1)).getId();
            Map otherCounts = this.otherCounts;
            if (otherCounts.containsKey(id)) {
                Integer num = (Integer) otherCounts.get(id);
                if (num != null) {
                    count = num;
                }
            }
        }
        // Zero and negative counts both show the zero-count label instead of a number.
        if (count <= 0) {
            MultipleChoiceViewHolder choiceHolder = (MultipleChoiceViewHolder) holder;
            String string = holder.itemView.getContext().getString(R.string.label_adverts_option_count_zero);
            choiceHolder.countText.setText(string);
        } else {
            TextView countView = ((MultipleChoiceViewHolder) holder).countText;
            // Made visible before the formatted number is set.
            ViewHelpers.show(countView);
            NumberFormat numberFormat = NumberFormatter.numberFormat;
            countView.setText(NumberFormatter.formatInteger(Integer.valueOf(count)));
        }
        int type = holder.getItemViewType();
        if (type == 0) {
            MultipleChoiceViewHolder choiceHolder = (MultipleChoiceViewHolder) holder;
            // The check state is set on every bind, so a recycled holder does not keep the
            // previous row's check mark.
            boolean contains = this.selectedPositions.contains(position);
            choiceHolder.choiceCheckBox.setChecked(contains);
        } else if (type == 2) {
            MultipleChoiceViewHolder choiceHolder = (MultipleChoiceViewHolder) holder;
            // The second set holds second-list indexes, so the position is shifted back the same
            // way as for the name.
            boolean contains = this.otherSelectedPositions.contains(position - dictionaries.size() - 1);
            choiceHolder.choiceCheckBox.setChecked(contains);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = this.inflater;
        RecyclerView.ViewHolder holder;
        // Type 0, and any type other than 1 and 2, gets a first-list holder with offset 0.
        if (viewType != 1) {
            if (viewType != 2) {
                View view = inflater.inflate(R.layout.view_choice_multiple, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                MultipleChoiceListener listener = this.listener;
                ChoiceHolderListener holderListener = this.holderListener;
                HashSet selectedPositions = this.selectedPositions;
                holder = new MultipleChoiceViewHolder(view, listener, holderListener, selectedPositions, 0);
            } else {
                View view = inflater.inflate(R.layout.view_choice_multiple, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                MultipleChoiceListener listener = this.listener;
                ChoiceHolderListener holderListener = this.holderListener;
                HashSet otherPositions = this.otherSelectedPositions;
                // The offset lets the holder turn its adapter position back into a second-list
                // index; it is taken from the first list's size when the holder is created.
                int choiceOffset = this.dictionaries.size() + 1;
                holder = new MultipleChoiceViewHolder(view, listener, holderListener, otherPositions, choiceOffset);
            }
        } else {
            // The header uses its own layout in a PlaceholderViewHolder, which onBindViewHolder
            // never touches.
            View view = inflater.inflate(R.layout.view_divider_header, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            holder = new PlaceholderViewHolder(view);
        }
        return holder;
    }
}
