/*
 * Feeds a single-choice list of colour dictionary entries, each row showing a capitalised name and
 * a colour swatch. The initial selection is the index of the given dictionary in the list. indexOf
 * makes that -1 when the entry is not present. getItemDrawable maps known colour ids to a swatch
 * tinted with the matching colour resource. Unknown ids get a transparent background.
 */
package app.advert.options;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.Dictionary;

import java.util.List;
import format.FormatHelpers;

public final class DictionaryColorAdapter extends SingleChoiceAdapter {

    /**
     * Positions index straight into this raw list, and items are cast to Dictionary when read.
     */
    public final List dictionaries;

    public DictionaryColorAdapter(Context context, SelectionListener listener, List dictionaries, Dictionary dictionary) {
        // indexOf compares with equals, so an equal entry counts even if it is a different object.
        super(context, listener, dictionaries.indexOf(dictionary));
        this.dictionaries = dictionaries;
    }

    @Override
    public final int getItemCount() {
        return dictionaries.size();
    }

    @Override
    public final Drawable getItemDrawable(int position, Context context) {
        Drawable drawable = null;

        // A String switch compares with equals, so matching is case-sensitive ("Red" falls to
        // default). A null id throws NullPointerException.
        switch (((Dictionary) dictionaries.get(position)).getId()) {
            case "brown":
                drawable = createBackground(R.color.background_car_brown, context);
                break;
            case "skyblue":
                drawable = createBackground(R.color.background_car_skyblue, context);
                break;
            case "black":
                drawable = createBackground(R.color.background_car_black, context);
                break;
            case "golden":
                drawable = createBackground(R.color.background_car_gold, context);
                break;
            case "maroon":
                drawable = createBackground(R.color.background_car_maroon, context);
                break;
            case "orange":
                drawable = createBackground(R.color.background_car_orange, context);
                break;
            case "silver":
                drawable = createBackground(R.color.background_car_silver, context);
                break;
            case "violet":
                drawable = createBackground(R.color.background_car_violet, context);
                break;
            case "yellow":
                drawable = createBackground(R.color.background_car_yellow, context);
                break;
            case "red":
                drawable = createBackground(R.color.background_car_red, context);
                break;
            case "blue":
                drawable = createBackground(R.color.background_car_blue, context);
                break;
            case "grey":
                drawable = createBackground(R.color.background_car_grey, context);
                break;
            case "beige":
                drawable = createBackground(R.color.background_car_beige, context);
                break;
            case "green":
                drawable = createBackground(R.color.background_car_green, context);
                break;
            default:
                // Unknown ids get the transparent background rather than a tinted swatch.
                drawable = androidx.core.content.ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.bg_color_transparent);
                break;
        }

        return drawable;
    }

    @Override
    public final CharSequence getItemText(int position, Context context) {
        // The row text is the entry name run through FormatHelpers.capitalize.
        return FormatHelpers.capitalize(((Dictionary) dictionaries.get(position)).getName());
    }

    // Color swatch background tinted with the given color
    @Nullable
    public static Drawable createBackground(@ColorRes int color, @NonNull Context context) {
        // The application context is used both to load the drawable and to resolve the colour.
        Context applicationContext = context.getApplicationContext();
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(applicationContext, R.drawable.bg_color);

        // If getDrawable returns null, null is returned untinted.
        if (drawable != null) {
            // mutate gives this drawable its own state, so tinting one swatch does not recolour
            // other drawables from bg_color. wrap lets setTint work on older platforms.
            drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable.mutate());
            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, androidx.core.content.ContextCompat.getColor(applicationContext, color));
        }
        return drawable;
    }

}
