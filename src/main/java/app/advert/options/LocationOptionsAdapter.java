/*
 * Shows three fixed location rows, country, region and city, all inflated from the same
 * view_option layout. Binding gives each row a label by its view type. A label is greyed when the
 * level above is not chosen yet. The selected name fills the value, and the value and remove
 * button are hidden when that name is empty.
 */
package app.advert.options;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import advert.AdvertsOptionLocation;
import adverts.LocationOptionFragment;
import app.advert.error.UnsupportedOptionException;
import by.dorrinix.advert.R;

import java.util.Arrays;
import java.util.List;

public final class LocationOptionsAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LayoutInflater inflater;
    public final AdvertsOptionLocation dictionaries;
    public final SparseIntArray viewTypes;
    public final LocationListener presenter;

    public LocationOptionsAdapter(Context context, AdvertsOptionLocation city, LocationOptionFragment presenter) {
        inflater = LayoutInflater.from(context);
        dictionaries = city;
        viewTypes = new SparseIntArray();
        this.presenter = presenter;

        // The list never changes, so getItemCount is always 3 and position i maps to view type i.
        List<Integer> items = Arrays.asList(0, 1, 2);
        for (int i = 0, m = items.size(); i < m; i++) {
            viewTypes.append(i, items.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // SparseIntArray.get returns 0 for a missing key, but positions 0 to 2 are all present.
        return viewTypes.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationViewHolder(inflater.inflate(R.layout.view_option, parent, false), presenter);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocationViewHolder recycler = (LocationViewHolder) holder;

        int optionNameRes;
        switch (recycler.getItemViewType()) {
            case 0:
                optionNameRes = R.string.label_adverts_location_site_country;
                break;
            case 1:
                optionNameRes = R.string.label_adverts_location_site_region;
                break;
            case 2:
                optionNameRes = R.string.label_adverts_location_site_city;
                break;

            default:
                // This is reachable only if viewTypes ever holds a type other than 0, 1 or 2.
                throw new UnsupportedOptionException();
        }
        recycler.nameText.setText(optionNameRes);

        // The country row stays false because it has no parent level.
        boolean hint = false;
        switch (recycler.getItemViewType()) {
            case 1:
                hint = dictionaries.country == null;
                break;
            case 2:
                hint = dictionaries.region == null;
                break;

            default:
                break;
        }

        // For example, with a country set and region null, the city row gets text_secondary while
        // the country and region rows get text_primary.
        int color = androidx.core.content.ContextCompat.getColor(recycler.itemView.getContext(), hint ? R.color.text_secondary : R.color.text_primary);
        recycler.nameText.setTextColor(color);

        String value = null;
        switch (recycler.getItemViewType()) {
            case 0:
                if (dictionaries.country != null) {
                    value = dictionaries.country.getName();
                }
                break;
            case 1:
                if (dictionaries.region != null) {
                    value = dictionaries.region.getName();
                }
                break;
            case 2:
                if (dictionaries.city != null) {
                    value = dictionaries.city.getName();
                }
                break;

            default:
                throw new UnsupportedOptionException();
        }
        // A null value clears the text.
        recycler.contentText.setText(value);

        // Testing the displayed text hides the row value both when nothing is selected and when
        // the selected item's name is null or empty.
        if (TextUtils.isEmpty(recycler.contentText.getText().toString())) {
            recycler.contentText.setVisibility(View.GONE);
            recycler.removeButton.setVisibility(View.GONE);
        } else {
            recycler.contentText.setVisibility(View.VISIBLE);
            recycler.removeButton.setVisibility(View.VISIBLE);
        }
    }
}
