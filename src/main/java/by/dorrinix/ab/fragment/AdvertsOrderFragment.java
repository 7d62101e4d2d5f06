/*
 * Lists the advert sort orders and applies the chosen one to the stored search filters. showItems
 * installs an OrderSpinnerAdapter with this fragment as its SelectionListener and reveals the
 * content. onSelectionChanged reads the picked AdvertsOrder and writes a copy of the presenter's
 * OptionsStore filters, with that order, back to the store. It then leaves the screen when the
 * host activity is an ActivityHolder, and getTitle supplies the order label.
 */
package by.dorrinix.ab.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import advert.AdvertsOptions;
import advert.AdvertsOrder;

import app.timing.InjectedFragment;

import by.dorrinix.advert.R;
import by.dorrinix.ab.contract.ActivityHolder;
import by.dorrinix.ab.contract.ItemsView;
import by.dorrinix.ab.contract.TitledItem;
import by.dorrinix.ab.presenter.AdvertsOrderPresenter;
import by.dorrinix.ab.storage.OptionsStore;
import by.dorrinix.abtest.util.ViewFinder;

import java.util.List;

import moxy.presenter.InjectPresenter;

import app.advert.options.OrderSpinnerAdapter;
import app.advert.options.SelectionListener;

public final class AdvertsOrderFragment extends InjectedFragment implements ItemsView, TitledItem, SelectionListener {

    /**
     * Injected by Moxy through AdvertsOrderFragment$$PresentersBinder. onSelectionChanged uses it
     * to reach the OptionsStore.
     */
    @InjectPresenter
    AdvertsOrderPresenter presenter;

    public RecyclerView recyclerView;
    public ViewAnimator animator;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The ViewAnimator animations are cleared in showItems rather than here.
        recyclerView.setItemAnimator(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_option, container, false);

        recyclerView = view.findViewById(R.id.recycler);
        animator = view.findViewById(R.id.animator);

        return view;
    }

    @Override
    public final void onSelectionChanged() {
        final OrderSpinnerAdapter adapter = (OrderSpinnerAdapter) recyclerView.getAdapter();
        // Requires that showItems has set the adapter. selectedPosition must index orders, so a
        // negative value makes get throw IndexOutOfBoundsException.
        final int selected = adapter.selectedPosition;
        final AdvertsOrder adOrder = (AdvertsOrder) adapter.orders.get(selected);
        final AdvertsOrderPresenter presenter = this.presenter;
        final OptionsStore store = presenter.getStorage();
        // copy the stored options with only the order replaced
        store.setFilters(AdvertsOptions.copy(store.filters, null, null, null, null, null, null, null, null, null, null, null,
                false, false, false, false, false, adOrder, null, null, null, null, null, null, 8323071), false);
        // The order screen closes only when the host implements ActivityHolder. Other hosts keep
        // it open.
        if (requireActivity() instanceof ActivityHolder) {
            ((ActivityHolder) requireActivity()).getActivity().popBackStackSafely();
        }
    }

    @Override
    public final String getTitle() {
        return getString(R.string.label_adverts_option_order);
    }

    @Override
    public final void showItems(List orders, AdvertsOrder advertsOrder) {
        // An order with both field and direction null counts as unset, so the first entry is
        // preselected: orders [A, B] with an unset order selects A. This needs a non-empty list
        // and a non-null advertsOrder.
        final AdvertsOrder selectedOrder = (advertsOrder.field == null && advertsOrder.direction == null) ? (AdvertsOrder) orders.get(0) : advertsOrder;
        recyclerView.setAdapter(new OrderSpinnerAdapter(requireContext(), this, orders, selectedOrder));

        animator.setInAnimation(null);
        animator.setOutAnimation(null);
        new ViewFinder(null, this, null, R.id.animator).showChild(R.id.content);
    }
}
