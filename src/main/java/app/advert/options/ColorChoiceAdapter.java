/*
 * Lists dictionary entries as multiple-choice rows, each with a name, an advert count and a check
 * box, plus a color swatch chosen by the entry's id when colorMode is 1. The constructor resolves
 * the chosen ids once into a set of row positions. ColorChoiceViewHolder toggles entries in that
 * set directly and asks for a rebind, and onBindViewHolder reads the set to check each box.
 * Swatches are tinted copies of one background drawable, built on each bind by
 * getTintedBackground.
 */
package app.advert.options;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;
import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.Dictionary;
import format.NumberFormatter;
import helpers.AdvertFormat;
// import tint.DrawableTint;

import kotlin.jvm.internal.Intrinsics;

import java.text.NumberFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import format.FormatHelpers;

public final class ColorChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    public final ColorChoiceListener listener;
    /**
     * Row positions of checked entries; changed by ColorChoiceViewHolder.toggleSelection and read
     * on every bind.
     */
    public final HashSet selectedPositions;
    /**
     * Only the value 1 turns on swatches; any other value hides the icon on every row.
     */
    public final int colorMode;
    public final List dictionaries;
    /**
     * Advert counts keyed by dictionary id; null makes every row show the zero label.
     */
    public final Map counts;

    public ColorChoiceAdapter(Context context, ColorChoiceListener listener, int colorMode, Map counts,
                              List dictionaries, List chosenDictionaryIds) {
        super();
        // map each chosen id to the position of its dictionary; every id must be present
        HashSet set = new HashSet();
        nextName:
        for (String s : (List<String>) chosenDictionaryIds) {
            for (Dictionary dictionary : (List<Dictionary>) dictionaries) {
                if (dictionary.getId().equalsIgnoreCase(s)) {
                    // indexOf finds the entry again by equals, so among several equal entries it
                    // returns the first one's position.
                    set.add(dictionaries.indexOf(dictionary));
                    continue nextName;
                }
            }
            throw new IllegalArgumentException("Dictionary is not available.");
        }
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.selectedPositions = new HashSet(set);
        this.colorMode = colorMode;
        this.dictionaries = dictionaries;
        this.counts = counts;
    }

    /**
     * Returns null when the bg_color drawable cannot be loaded; otherwise returns a wrapped
     * drawable tinted with the color named by colorRes.
     */
    public static Drawable getTintedBackground(int colorRes, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The application context serves both the drawable and the color lookup.
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(applicationContext, R.drawable.bg_color);
        Drawable result;
        if (drawable == null) {
            result = null;
        } else {
            // mutate() gives this drawable its own state, so tinting it does not recolor other
            // drawables loaded from the same resource.
            result = AdvertFormat.wrap(drawable.mutate());
            Intrinsics.checkNotNullExpressionValue(result, "wrap(...)");
            androidx.core.graphics.drawable.DrawableCompat.setTint(result, androidx.core.content.ContextCompat.getColor(applicationContext, colorRes));
        }
        return result;
    }

    @Override
    public final int getItemCount() {
        // One row per dictionary, with no header rows.
        return this.dictionaries.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Drawable background;
        ColorChoiceViewHolder holder2 = (ColorChoiceViewHolder) holder;
        View view = holder2.itemView;
        Context context = view.getContext();

        // Same test as colorMode == 1.
        if ((this.colorMode - 1) == 0) {
            String id = ((Dictionary) this.dictionaries.get(position)).getId();

            // A null id fails here with a NullPointerException.
            id.getClass();
            // The match is exact and case-sensitive, unlike the case-insensitive match in the
            // constructor; each known color id maps to its own color resource.
            switch (id) {
                case "beige":
                    background = getTintedBackground(R.color.background_car_beige, context);
                    break;
                case "black":
                    background = getTintedBackground(R.color.background_car_black, context);
                    break;
                case "blue":
                    background = getTintedBackground(R.color.background_car_blue, context);
                    break;
                case "brown":
                    background = getTintedBackground(R.color.background_car_brown, context);
                    break;
                case "golden":
                    background = getTintedBackground(R.color.background_car_gold, context);
                    break;
                case "green":
                    background = getTintedBackground(R.color.background_car_green, context);
                    break;
                case "grey":
                    background = getTintedBackground(R.color.background_car_grey, context);
                    break;
                case "maroon":
                    background = getTintedBackground(R.color.background_car_maroon, context);
                    break;
                case "orange":
                    background = getTintedBackground(R.color.background_car_orange, context);
                    break;
                case "red":
                    background = getTintedBackground(R.color.background_car_red, context);
                    break;
                case "silver":
                    background = getTintedBackground(R.color.background_car_silver, context);
                    break;
                case "skyblue":
                    background = getTintedBackground(R.color.background_car_skyblue, context);
                    break;
                case "violet":
                    background = getTintedBackground(R.color.background_car_violet, context);
                    break;
                case "yellow":
                    background = getTintedBackground(R.color.background_car_yellow, context);
                    break;
                default:
                    // An unknown id gets a transparent drawable, so the icon stays visible but
                    // shows no color.
                    Intrinsics.checkNotNullParameter(context, "context");
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    background = androidx.core.content.ContextCompat.getDrawable(applicationContext, R.drawable.bg_color_transparent);
                    break;
            }
        } else {
            background = null;
        }
        // Null comes from a colorMode other than 1 or from a missing bg_color drawable; GONE then
        // removes the icon from the layout.
        if (background == null) {
            holder2.icon.setVisibility(View.GONE);
        } else {
            holder2.icon.setVisibility(View.VISIBLE);
            holder2.icon.setImageDrawable(background);
        }

        TextView nameText = holder2.nameText;
        Context context2 = holder2.itemView.getContext();
        String name = ((Dictionary) this.dictionaries.get(position)).getName();
        String s = FormatHelpers.capitalize(name);
        nameText.setText(s);

        Context context3 = holder2.itemView.getContext();
        String id = ((Dictionary) this.dictionaries.get(position)).getId();
        Map counts = this.counts;
        int count;

        // A null map gives Integer.MIN_VALUE and a missing id gives 0, and both fall into the
        // zero-label branch below.
        if (counts == null) {
            count = Integer.MIN_VALUE;
        } else {
            if (counts.containsKey(id)) {
                Object countObj = counts.get(id);
                count = (Integer) countObj;
            } else {
                count = 0;
            }
        }

        TextView countText = holder2.countText;
        if (count <= 0) {
            String zeroText = holder2.itemView.getContext()
                    .getString(R.string.label_adverts_option_count_zero);
            countText.setText(zeroText);

        } else {
            // Made visible before the formatted count is set.
            countText.setVisibility(View.VISIBLE);
            NumberFormat numberFormat = NumberFormatter.numberFormat;

            String formatted = NumberFormatter.formatInteger(Integer.valueOf(count));
            countText.setText(formatted);
        }
        // Set on every bind, so a recycled holder shows this row's selection and not the previous
        // row's.
        holder2.checkBox.setChecked(this.selectedPositions.contains(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int position) {
        // The second parameter is the view type; this adapter has a single type, so every row uses
        // the same layout and holder.
        return new ColorChoiceViewHolder(this, this.inflater.inflate(R.layout.view_choice_multiple, view, false), this.listener);
    }
}
