/*
 * Shows the top-level list of advert filter options, opens a tapped option's own screen, and
 * resets a single option in the shared OptionsStore. OptionsListPresenter holds the store and a
 * cache and is given this fragment as its RouteContract. The fragment adds the presenter as a
 * store listener in onResume and removes it in onPause. applyOption copies the current filters
 * with one option reset and writes them while the presenter is detached from the store. It then
 * pushes the stored filters and the presenter's cache into the OptionsAdapter through
 * updateAdapter, which also rebuilds the adapter's row-type tables.
 */
package adverts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import advert.AdvertsOptionLocation;
import advert.AdvertsOptions;

import app.timing.InjectedFragment;

import by.dorrinix.advert.R;
import by.dorrinix.ab.contract.ActivityHolder;
import by.dorrinix.ab.contract.RouteContract;
import by.dorrinix.ab.contract.TitledItem;
import by.dorrinix.ab.fragment.AdvertsOrderFragment;
import by.dorrinix.ab.fragment.equipment_filter.AdvertsOptionsEquipmentFragment;
import by.dorrinix.adverts.fragment.option_car.AdvertsOptionCarFragment;
import by.dorrinix.adverts.fragment.price_option.AdvertsOptionPriceFragment;
import by.dorrinix.adverts.fragment.range_option.AdvertsOptionRangeFragment;
import by.dorrinix.ab.repository.model.AdvertsOption;
import by.dorrinix.ab.repository.model.AdvertsOptionPrice;
import by.dorrinix.ab.repository.model.AdvertsOptionRange;
import by.dorrinix.ab.storage.OptionsStore;

import app.advert.error.UnsupportedOptionException;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

import app.advert.options.OptionsAdapter;
import app.advert.options.OptionsListener;

import advert.mapping.OptionsListPresenter;

import app.widget.DividerItemDecoration;

public final class OptionsListFragment extends InjectedFragment implements RouteContract, OptionsListener, TitledItem {

    public OptionsListPresenter presenter;
    public RecyclerView recyclerView;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // contract is set in onCreate, onActivityCreated and onStart; applyOption calls
        // updateAdapter only while it is non-null.
        presenter.contract = this;
        final Context context = requireContext();
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new DividerItemDecoration(context));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter must exist before updateAdapter runs, because updateAdapter casts
        // getAdapter() to OptionsAdapter and writes into its fields.
        recyclerView.setAdapter(new OptionsAdapter(context, this));

        presenter.load();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.contract = this;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_options, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // release is called here and again in onDestroy, so destroying the fragment after its view
        // runs it twice.
        presenter.release();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with addListener in onResume, so the presenter listens to the store only while
        // this fragment is resumed.
        presenter.storage.removeListener(presenter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenter.storage.addListener(presenter);
    }

    @Override
    public final void onStart() {
        super.onStart();
        presenter.contract = this;
    }

    @Override
    public final String getTitle() {
        return getString(R.string.title_adverts_options);
    }

    /**
     * Does nothing unless the host returned by requireActivity() is an ActivityHolder.
     */
    public final void openOptionScreen(final AdvertsOption option) {
        // getFragment runs only inside this check, so an unsupported option throws only when the
        // host can route.
        if (requireActivity() instanceof ActivityHolder) {
            ((ActivityHolder) requireActivity()).getActivity().replaceFragment(getFragment(option));
        }
    }

    /**
     * Creates a new screen for each call. The seven value-list options share OptionValuesFragment
     * and tell it which option to show through the "adverts_option" argument that it reads in
     * onCreate and getTitle.
     */
    private InjectedFragment getFragment(final AdvertsOption option) {
        InjectedFragment fragment;

        switch (option) {
            case COLORS:
            case DRIVES:
            case TRANSMISSIONS:
            case STATES:
            case BODIES:
            case ENGINE_TYPES:
            case SELLERS:
                fragment = new OptionValuesFragment();
                Bundle option2 = new Bundle();
                option2.putParcelable("adverts_option", option);
                fragment.setArguments(option2);
                break;
            case EQUIPMENTS:
                fragment = new AdvertsOptionsEquipmentFragment();
                break;
            case CAR:
                fragment = new AdvertsOptionCarFragment();
                Bundle car = new Bundle();
                // The car screen gets an empty Bundle, so its arguments are non-null but hold no
                // keys.
                fragment.setArguments(car);
                break;
            case PRICE:
                fragment = new AdvertsOptionPriceFragment();
                break;
            case ENGINE_CAPACITY:
            case YEAR:
            case ODOMETER_AMOUNT:
                fragment = new AdvertsOptionRangeFragment();
                Bundle range = new Bundle();
                // Range screens use the key "ADVERT_OPTION_TYPE" rather than "adverts_option"; for
                // example, YEAR is stored under that key.
                range.putParcelable("ADVERT_OPTION_TYPE", option);
                fragment.setArguments(range);
                break;
            case LOCATION:
                fragment = new LocationOptionFragment();
                // LOCATION, PRICE, EQUIPMENTS and ORDER screens get no arguments at all.
                break;
            case ORDER:
                fragment = new AdvertsOrderFragment();
                break;
            default:
                // Any option not listed above throws instead of returning a screen.
                throw new UnsupportedOptionException(option);
        }

        return fragment;
    }

    /**
     * Resets the filter field for one option and stores the result. It starts from a copy of
     * storage.filters, and each case copies that copy again, changing only the argument or
     * arguments that belong to that option.
     */
    public final void applyOption(final AdvertsOption option) {
        OptionsListPresenter presenter = this.presenter;
        OptionsStore storage = presenter.storage;
        AdvertsOptions filter = AdvertsOptions.copy(storage.filters, null, null, null, null, null, null, null, null,
                null, null, null, false, false, false, false, false,
                null, null, null, null, null, null, null, 8388607);
        // The switch is on the enum ordinal, so these case numbers depend on the declaration order
        // of AdvertsOption; reordering its constants changes which field each option resets.
        int ordinal = option.ordinal();
        EmptyList empty = EmptyList.INSTANCE;
        AdvertsOptions result;

        switch (ordinal) {
            // Ordinals 16 to 19 replace a price or range argument with a new object built from
            // nulls, rather than with an empty list.
            case 17:
                result = AdvertsOptions.copy(filter, null, null, null, null, null, null, null, null, null, null, null,
                        false, false, false, false, false,
                        null, null, new AdvertsOptionRange(null, null), null, null, null, null, 8126463);
                break;
            case 18:
                result = AdvertsOptions.copy(filter, null, null, null, null, null, null, null, null, null, null, null,
                        false, false, false, false, false,
                        null, null, null, new AdvertsOptionRange(null, null), null, null, null, 7864319);
                break;
            case 16:
                result = AdvertsOptions.copy(filter, null, null, null, null, null, null, null, null, null, null, null,
                        false, false, false, false, false,
                        null, new AdvertsOptionPrice(null, null, null), null, null, null, null, null, 8257535);
                break;
            case 19:
                result = AdvertsOptions.copy(filter, null, null, null, null, null, null, null, null, null, null, null,
                        false, false, false, false, false,
                        null, null, null, null, new AdvertsOptionRange(null, null), null, null, 7340031);
                break;
            case 1:
                // Ordinals 0 to 3 and 5 to 7 put EmptyList into a single list argument, one
                // position further along for each higher ordinal; for example, ordinal 2 fills the
                // third field argument.
                result = AdvertsOptions.copy(filter, null, empty, null, null, null, null, null, null, null, null, null,
                        false, false, false, false, false,
                        null, null, null, null, null, null, null, 8388605);
                break;
            case 2:
                result = AdvertsOptions.copy(filter, null, null, empty, null, null, null, null, null, null, null, null,
                        false, false, false, false, false,
                        null, null, null, null, null, null, null, 8388603);
                break;
            case 3:
                result = AdvertsOptions.copy(filter, null, null, null, empty, null, null, null, null, null, null, null,
                        false, false, false, false, false,
                        null, null, null, null, null, null, null, 8388599);
                break;
            case 4:
                // Besides the empty list, ordinal 4 also sets the next two arguments to
                // Boolean.FALSE, so this one reset changes three fields.
                result = AdvertsOptions.copy(filter, null, null, null, null, empty, Boolean.FALSE, Boolean.FALSE,
                        null, null, null, null, false, false, false, false, false,
                        null, null, null, null, null, null, null, 8388495);
                break;
            case 5:
                result = AdvertsOptions.copy(filter, null, null, null, null, null, null, null, empty, null, null, null,
                        false, false, false, false, false,
                        null, null, null, null, null, null, null, 8388479);
                break;
            case 6:
                result = AdvertsOptions.copy(filter, null, null, null, null, null, null, null, null, empty, null, null,
                        false, false, false, false, false,
                        null, null, null, null, null, null, null, 8388351);
                break;
            case 7:
                result = AdvertsOptions.copy(filter, null, null, null, null, null, null, null, null, null, empty, null,
                        false, false, false, false, false,
                        null, null, null, null, null, null, null, 8388095);
                break;
            case 9:
                // Ordinal 9 resets to a new AdvertsOptionLocation built from two nulls and 7, not
                // to an empty list.
                result = AdvertsOptions.copy(filter, null, null, null, null, null, null, null, null, null, null,
                        new AdvertsOptionLocation(null, null, 7), false, false, false, false, false,
                        null, null, null, null, null, null, null, 8387583);
                break;
            case 0:
                result = AdvertsOptions.copy(filter, empty, null, null, null, null, null, null, null, null, null, null,
                        false, false, false, false, false,
                        null, null, null, null, null, null, null, 8388606);
                break;
            case 8:
                result = AdvertsOptions.copy(filter, null, null, null, null, null, null, null, null, null, null, null,
                        false, false, false, false, false,
                        null, null, null, null, null, kotlin.collections.MapsKt.emptyMap(), null, 6291455);
                break;
            default:
                // Ordinals without a case throw before the store is touched, so the filters stay
                // as they were.
                throw new UnsupportedOptionException(option);
        }
        // The presenter is taken off the store's listeners for the write and put back right after,
        // so it is not among the listeners while setFilters runs.
        storage.removeListener(presenter);
        storage.setFilters(result, false);
        storage.addListener(presenter);
        RouteContract contract = presenter.contract;
        // The adapter is refreshed with storage.filters as read back after the write, and with the
        // presenter's cache as its dictionaries map.
        if (contract != null) {
            ((OptionsListFragment) contract).updateAdapter(storage.filters, presenter.cache);
        }
    }

    /**
     * Replaces the adapter's filter and dictionaries, then records a row type for each list
     * position.
     */
    public final void updateAdapter(AdvertsOptions filter, Map options) {
        OptionsAdapter adapter = (OptionsAdapter) this.recyclerView.getAdapter();
        adapter.filter = filter;
        adapter.dictionaries = options;
        // Each entry gives the row type for the position equal to its index; the list holds 22
        // entries.
        List<Integer> order = Arrays.asList(18, 0, 17, 8, 13, 12, 21, 1, 16, 2, 5, 9, 14, 4, 15, 3, 7, 10, 19, 11, 20, 6);
        int size = order.size();
        for (int position = 0; position < size; position++) {
            int value = order.get(position);
            // A 0 marks a header row; 17 and 18 go to secondSectionTypes and every other value
            // goes to firstSectionTypes. For example, index 0 holds 18, so secondSectionTypes gets
            // (0, 18); index 1 holds 0, so 1 becomes a header position; index 3 holds 8, so
            // firstSectionTypes gets (3, 8).
            if (value != 0) {
                if (value != 17 && value != 18) {
                    adapter.firstSectionTypes.put(position, value);
                } else {
                    adapter.secondSectionTypes.put(position, value);
                }
            } else {
                adapter.headerTypes.add(position);
            }
        }
        // notifyDataSetChanged rebinds every row, so the new filter, dictionaries and row types
        // all show without per-item change calls.
        adapter.notifyDataSetChanged();
    }
}
