/*
 * Each row's icon, text and check state are bound from the subclass hooks and from
 * selectedPosition. Each row is a RadioViewHolder that writes the clicked position back into
 * selectedPosition. The click then calls notifyItemChanged on the old and new positions, so
 * onBindViewHolder reads the field again and the previous row binds unchecked. Subclasses must
 * also supply getItemCount, since it is not implemented here.
 */
package app.advert.options;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;
import by.dorrinix.advert.R;

/**
 * Base for radio lists: subclasses supply each item's text and may supply an icon. Exactly one
 * position is checked, or none if selectedPosition matches no item.
 */
public abstract class SingleChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    public final SelectionListener listener;
    public final boolean showCount;
    /**
     * Public and mutable because RadioClickListener assigns it directly, without going through a
     * setter.
     */
    public int selectedPosition;

    public SingleChoiceAdapter(Context context, SelectionListener selectionListener, int selectedPosition) {
        this.inflater = LayoutInflater.from(context);
        this.listener = selectionListener;
        this.selectedPosition = selectedPosition;
        this.showCount = false;
    }

    /**
     * Returning null hides the icon for that item.
     */
    public Drawable getItemDrawable(int position, Context context) {
        return null;
    }

    public abstract CharSequence getItemText(int position, Context context);

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RadioViewHolder radioHolder = (RadioViewHolder) holder;
        View itemView = radioHolder.itemView;
        // The hook runs on every bind. Visibility is set in both branches because recycled rows
        // may still show an icon from their previous item.
        Drawable drawable = getItemDrawable(position, itemView.getContext());
        ImageView icon = radioHolder.icon;
        boolean noSelection = false;
        if (drawable == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            icon.setImageDrawable(drawable);
        }
        CharSequence sequence = getItemText(position, itemView.getContext());
        radioHolder.nameText.setText(sequence);
        // showCount is always false here, so this adapter never sets the count text.
        if (this.showCount) {
            itemView.getContext();
            String string = itemView.getContext().getString(R.string.label_adverts_option_count_zero);
            radioHolder.countText.setText(string);
        }
        // With selectedPosition 2, only position 2 binds checked. Every other row is set unchecked
        // explicitly, which clears a checked state left over from recycling.
        boolean selected = position == this.selectedPosition ? true : noSelection;
        radioHolder.radioButton.setChecked(selected);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int position) {
        // The second parameter is the view type. Every row uses the same layout and holder.
        return new RadioViewHolder(this, this.inflater.inflate(R.layout.view_choice_single, view, false), this.listener);
    }
}
