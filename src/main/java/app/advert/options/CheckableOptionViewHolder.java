/*
 * Holds one checkable filter-option row and writes its checkbox state into the shared filter
 * store. applyOption maps the row's view type to an option and copies the current filters. It puts
 * the checked state into that option's boolean flag and stores the result while the presenter is
 * detached as a listener. If a view is attached, it then passes the stored filters to the list
 * adapter.
 */
package app.advert.options;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import adverts.OptionsListFragment;
import advert.AdvertsOptions;
import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.AdvertsOption;
import by.dorrinix.ab.storage.OptionsStore;
import app.advert.error.UnsupportedOptionException;
import advert.mapping.OptionsListPresenter;

public final class CheckableOptionViewHolder extends OptionViewHolder {

    public final OptionsListener listener;
    public final TextView nameView;
    public final CheckBox checkBox;
    public final View rootView;

    public CheckableOptionViewHolder(View itemView, OptionsListener listener) {
        super(itemView);
        this.listener = listener;

        nameView = itemView.findViewById(R.id.text_name);
        checkBox = itemView.findViewById(R.id.button_choice);
        rootView = itemView.findViewById(R.id.view);

    }

    public final void applyOption() {
        // The view type doubles as the option key. The switch below throws for any kind it does
        // not handle.
        AdvertsOption option = OptionsAdapter.optionForType(getItemViewType());
        boolean checked = checkBox.isChecked();

        // This cast means the listener must be the options fragment, or it fails with
        // ClassCastException.
        OptionsListPresenter presenter = ((OptionsListFragment) listener).presenter;

        OptionsStore storage = presenter.storage;
        // Copy the current filters, then replace only the flag of the chosen option
        AdvertsOptions old = AdvertsOptions.copy(storage.filters, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, null, null, null, null, null, null, null, 8388607);

        // Each supported option puts checked in its own one of the five boolean positions of copy.
        // Any other option throws UnsupportedOptionException.
        switch (option) {
            case EXCHANGE:
                old = AdvertsOptions.copy(old, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, checked, null, null, null, null, null, null, null, 8355839);
                break;
            case CUSTOMS_CLEARANCE:
                old = AdvertsOptions.copy(old, null, null, null, null, null, null, null, null, null, null, null, checked, false, false, false, false, null, null, null, null, null, null, null, 8386559);
                break;
            case WARRANTY:
                old = AdvertsOptions.copy(old, null, null, null, null, null, null, null, null, null, null, null, false, checked, false, false, false, null, null, null, null, null, null, null, 8384511);
                break;
            case MANUAL_CONTROL:
                old = AdvertsOptions.copy(old, null, null, null, null, null, null, null, null, null, null, null, false, false, checked, false, false, null, null, null, null, null, null, null, 8380415);
                break;
            case NDS:
                old = AdvertsOptions.copy(old, null, null, null, null, null, null, null, null, null, null, null, false, false, false, checked, false, null, null, null, null, null, null, null, 8372223);
                break;

            default:
                throw new UnsupportedOptionException(option);
        }
        // The presenter is removed as a store listener only for the setFilters call and is added
        // back right after.
        storage.removeListener(presenter);
        storage.setFilters(old, false);
        storage.addListener(presenter);

        // With no contract there is no list to update. The store still keeps the new filters.
        if (presenter.contract != null) {
            // This reads back storage.filters rather than old, so the adapter gets whatever the
            // store actually kept.
            AdvertsOptions newFilters = storage.filters;
            OptionsListFragment contract = (OptionsListFragment) presenter.contract;
            ((OptionsAdapter) contract.recyclerView.getAdapter()).filter = newFilters;
        }
    }

}
