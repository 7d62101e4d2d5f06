/*
 * Lets the user pick an advert sort order and returns the updated options to the calling activity
 * instead of saving them in a store. onSelectionChanged writes the chosen order into the
 * presenter's search params. It then asks the presenter's view state to call tearDown, which puts
 * those options in the result under "adverts_options" and finishes the activity.
 */
package by.dorrinix.ab.fragment;

import android.app.Activity;
import android.content.Intent;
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
import by.dorrinix.ab.contract.ItemsTearDownView;
import by.dorrinix.ab.contract.TitledItem;
import by.dorrinix.ab.presenter.BookmarkAdvertsOrderPresenter;
import by.dorrinix.abtest.util.ViewFinder;

import java.util.List;

import moxy.presenter.InjectPresenter;

import app.advert.options.OrderSpinnerAdapter;
import app.advert.options.SelectionListener;

public final class BookmarkAdvertsOrderFragment extends InjectedFragment implements ItemsTearDownView, TitledItem, SelectionListener {

    @InjectPresenter
    BookmarkAdvertsOrderPresenter presenter;

    public RecyclerView recyclerView;
    public ViewAnimator animator;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setItemAnimator(null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_option, container, false);

        animator = view.findViewById(R.id.animator);
        recyclerView = view.findViewById(R.id.recycler);

        return view;
    }

    @Override
    public final void onSelectionChanged() {
        OrderSpinnerAdapter adapter = (OrderSpinnerAdapter) recyclerView.getAdapter();
        // selectedPosition must index adapter.orders, so showItems must have installed the adapter
        // first.
        int selected = adapter.selectedPosition;
        AdvertsOrder advertsOrder = (AdvertsOrder) adapter.orders.get(selected);
        BookmarkAdvertsOrderPresenter presenter = this.presenter;
        AdvertsOptions options = presenter.getSearchParams();
        // copy the options with only the order replaced
        presenter.setSearchParams(options != null
                ? AdvertsOptions.copy(options, null, null, null, null, null, null, null, null, null, null, null, false, false, false,
                false, false, advertsOrder, null, null, null, null, null, null, 8323071) : null);
        // Going through the Moxy view state delivers the call to the attached view, here this
        // fragment's tearDown. With no search params the presenter holds null, so the result
        // carries a null adverts_options extra.
        presenter.getViewState().tearDown(presenter.getSearchParams());
    }

    @Override
    public final void tearDown(AdvertsOptions options) {
        Intent data = new Intent();
        data.putExtra("adverts_options", options);
        // RESULT_OK is set before finish, so the caller receives the options through
        // onActivityResult.
        requireActivity().setResult(Activity.RESULT_OK, data);
        requireActivity().finish();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final String getTitle() {
        return getString(R.string.label_adverts_option_order);
    }

    @Override
    public final void showItems(List orders, AdvertsOrder advertsOrder) {
        // Unlike AdvertsOrderFragment, the given order is passed through unchanged, with no
        // fallback to the first entry when it is unset.
        recyclerView.setAdapter(new OrderSpinnerAdapter(requireContext(), this, orders, advertsOrder));
        animator.setInAnimation(null);
        animator.setOutAnimation(null);
        new ViewFinder(null, this, null, R.id.animator).showChild(R.id.content);
    }
}
