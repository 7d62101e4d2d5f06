/*
 * Holds a location row's name, content and remove-button views, and the listener its click
 * handlers cast to LocationOptionFragment. A tap on the row view goes to LocationClickListener in
 * mode 0, which opens a picker. A tap on remove goes in mode 1, which clears that level.
 */
package app.advert.options;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import by.dorrinix.advert.R;

public final class LocationViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView contentText;
    public final View removeButton;
    public final LocationListener listener;

    public LocationViewHolder(View view, LocationListener locationListener) {
        super(view);
        this.listener = locationListener;
        this.nameText = (TextView) view.findViewById(R.id.text_name);
        this.contentText = (TextView) view.findViewById(R.id.text_content);
        this.removeButton = view.findViewById(R.id.button_remove);
        view.findViewById(R.id.view).setOnClickListener(new LocationClickListener(this, 0));
        this.removeButton.setOnClickListener(new LocationClickListener(this, 1));
    }
}
