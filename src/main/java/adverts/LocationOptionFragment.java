/*
 * Shows a list of location choices and binds itself to the shared OptionsViewPresenter as that
 * presenter's view. The presenter's view field is set in onCreate, onActivityCreated and onStart,
 * and cleared in onDestroyView and onDestroy, so the presenter only reaches this fragment between
 * those points. onActivityCreated configures the recycler inflated in onCreateView and then asks
 * the presenter to update the adapter.
 */
package adverts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.timing.InjectedFragment;

import by.dorrinix.advert.R;
import by.dorrinix.ab.contract.StateContract;
import by.dorrinix.ab.contract.TitledItem;

import app.advert.options.LocationListener;

import advert.mapping.OptionsViewPresenter;

import app.widget.DividerItemDecoration;

public final class LocationOptionFragment extends InjectedFragment implements StateContract, LocationListener, TitledItem {

    public OptionsViewPresenter presenter;
    public RecyclerView recyclerView;
    public ViewAnimator animator;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set again here because onDestroyView clears it, while the same fragment instance can
        // later get a new view.
        presenter.view = this;
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext()));
        recyclerView.setHasFixedSize(true);
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // With no item animator, adapter updates redraw rows without change animations.
        recyclerView.setItemAnimator(null);

        // Called last, after the recycler has its decoration, layout manager and animator setting.
        presenter.updateAdapter();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.view = this;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_option, container, false);
        animator = (ViewAnimator) view.findViewById(R.id.animator);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        presenter.view = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        presenter.view = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        presenter.view = this;
    }

    @Override
    public final String getTitle() {
        return getString(R.string.label_adverts_option_location);
    }
}
