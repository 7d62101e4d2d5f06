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

import app.advert.options2.LocationListener;

import advert.mapping.OptionsViewPresenter;

import app.widget.DividerItemDecoration;

/**
 * Location option screen. The presenter fills the list, and this class only wires the view to it.
 */
public final class LocationOptionFragment extends InjectedFragment implements StateContract, LocationListener, TitledItem {

    public OptionsViewPresenter presenter;
    public RecyclerView recyclerView;
    public ViewAnimator animator;

    @Override
    public final void Q4() {
        d0 = true;
        // The contract has to be set before updateAdapter so the presenter can reach this view.
        presenter.contract = this;
        recyclerView.i(new DividerItemDecoration(F4()));
        recyclerView.setHasFixedSize(true);
        F4();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setItemAnimator(null);

        presenter.updateAdapter();
    }

    @Override
    public final void T4(Bundle savedInstanceState) {
        super.T4(savedInstanceState);
        presenter.contract = this;
    }

    @Override
    public final View U4(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_option, container, false);
        // Uses the same fragment_option layout as OptionValuesFragment, which holds the animator
        // and the recycler.
        animator = (ViewAnimator) view.findViewById(R.id.animator);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        return view;
    }

    @Override
    public final void V4() {
        super.V4();
        // The contract is cleared in V4 and W4 and set again in T4, Q4 and c5, so the presenter
        // only calls into a live view.
        presenter.contract = null;
    }

    @Override
    public final void W4() {
        super.W4();
        presenter.contract = null;
    }

    @Override
    public final void c5() {
        super.c5();
        presenter.contract = this;
    }

    @Override
    public final String getTitle() {
        return K4(R.string.label_adverts_option_location);
    }
}
