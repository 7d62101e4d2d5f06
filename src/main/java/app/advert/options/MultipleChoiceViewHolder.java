/*
 * Holds one multiple-choice row of AdvertOptionsAdapter and flips its selection. The adapter gives
 * each holder its section's selected-index set by reference and the section's start position as
 * choiceOffset. toggleSelection turns the adapter position into a section index, flips that index
 * in the set and refreshes the row through the adapter reached from holderListener. It then calls
 * applySelection on the listener, which must be an OptionValuesFragment.
 */
package app.advert.options;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import adverts.OptionValuesFragment;
import androidx.recyclerview.widget.RecyclerView;
import by.dorrinix.advert.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.Set;

public final class MultipleChoiceViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView countText;
    public final CheckBox choiceCheckBox;
    public final ChoiceHolderListener holderListener;
    public final MultipleChoiceListener listener;
    /**
     * The adapter's own set, so changes made here are what the adapter reads when binding.
     */
    public final Set choicePositions;
    /**
     * 0 for the first list; for the second, the first list's size plus one to skip the header.
     */
    public final int choiceOffset;

    public MultipleChoiceViewHolder(View view, MultipleChoiceListener listener, ChoiceHolderListener holderListener,
                                    HashSet choicePositions, int choiceOffset) {
        super(view);
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(holderListener, "holderListener");
        Intrinsics.checkNotNullParameter(choicePositions, "choicePositions");
        this.listener = listener;
        this.holderListener = holderListener;
        this.choicePositions = choicePositions;
        this.choiceOffset = choiceOffset;
        View iconView = view.findViewById(R.id.image_icon);
        // Each lookup is checked, so a layout missing one of these ids fails when the holder is
        // built.
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
        ImageView iconImage = (ImageView) iconView;
        View nameView = view.findViewById(R.id.text_name);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.nameText = (TextView) nameView;
        View countView = view.findViewById(R.id.text_count);
        Intrinsics.checkNotNullExpressionValue(countView, "findViewById(...)");
        this.countText = (TextView) countView;
        View checkBoxView = view.findViewById(R.id.button_choice);
        Intrinsics.checkNotNullExpressionValue(checkBoxView, "findViewById(...)");
        this.choiceCheckBox = (CheckBox) checkBoxView;
        // The row and the check box both get an ActionClickListener, in modes 0 and 1.
        view.setOnClickListener(new ActionClickListener(this, 0));
        this.choiceCheckBox.setOnClickListener(new ActionClickListener(this, 1));
    }

    public final void toggleSelection() {
        // stored positions are relative to the start of this holder's section
        int i = getPosition() - choiceOffset;
        // For example, with a first list of 3, a second-section holder has offset 4, so adapter
        // position 5 toggles index 1 of the second list.
        Integer integer = i;
        Set positions = this.choicePositions;
        if (positions.contains(integer)) {
            positions.remove(i);
        } else {
            positions.add(i);
        }
        int position = getPosition();
        // The refresh uses the full adapter position, not the section index.
        holderListener.adapter.notifyItemChanged(position);
        ((OptionValuesFragment) listener).applySelection();
    }
}
