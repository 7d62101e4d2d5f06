/*
 * Shows a clear button at the root of the options back stack and a back button deeper in it. A
 * FragmentNavigator made in onCreate holds this fragment as its VoidCallback listener. That
 * navigator is registered with its FragmentManager for back stack changes only while the view
 * exists. onDone, the callback the navigator holds, picks which button container is visible from
 * the back stack count.
 */
package by.dorrinix.ab.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.timing.InjectedFragment;

import by.dorrinix.advert.R;
import by.dorrinix.advert.activity.FragmentNavigator;
import by.dorrinix.advert.activity.VoidCallback;
import by.dorrinix.ab.presenter.AdvertsOptionsNavigationPresenter;


import moxy.MvpView;
import moxy.presenter.InjectPresenter;

public final class AdvertsOptionsNavigationFragment extends InjectedFragment implements MvpView, VoidCallback {
    public static final int DEFAULT_POSITION;

    @InjectPresenter
    AdvertsOptionsNavigationPresenter presenter;

    public ViewGroup clearButtonContainer;
    public ViewGroup backButtonContainer;
    /**
     * Created once in onCreate, so it outlives view recreation. onViewCreated and onDestroyView
     * both dereference it.
     */
    public FragmentNavigator navigationHelper;

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FragmentNavigator navigator = new FragmentNavigator(requireActivity(), 0, 0);
        navigationHelper = navigator;
        // listener is set here and again in onViewCreated, because onDestroyView clears it while
        // the fragment instance, and this navigator, can survive to a new view.
        navigator.listener = this;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_adverts_options_navigation, container, false);

        final ViewGroup navigationContainer = view.findViewById(R.id.container_navigation);
        clearButtonContainer = view.findViewById(R.id.button_clear);
        backButtonContainer = view.findViewById(R.id.button_back);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        clearButtonContainer.setOnClickListener(new OptionsNavigationClickListener(this, 0));
        backButtonContainer.setOnClickListener(new OptionsNavigationClickListener(this, 1));
        // register the navigator as a back stack listener
        final FragmentNavigator navigator = navigationHelper;
        navigator.listener = this;
        final FragmentManager fragmentManager = navigator.fragmentManager;
        // Each view creation registers the navigator once. V4 must remove it, or the manager keeps
        // notifying a torn-down fragment.
        fragmentManager.addOnBackStackChangedListener(navigator);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        final FragmentNavigator navigator = navigationHelper;
        // Unregisters the navigator added in onViewCreated and drops its listener reference, so
        // each add is balanced by one remove.
        navigator.fragmentManager.removeOnBackStackChangedListener(navigator);
        navigator.listener = null;
    }

    @Override
    public final void onDone() {
        // Returns early while isAdded() is false, so the button containers are left untouched.
        if (!isAdded()) {
            return;
        }
        final int backStackCount = navigationHelper.fragmentManager.getBackStackEntryCount();
        // An empty back stack means the root screen: clear is shown and back is hidden.
        if (backStackCount == 0) {
            clearButtonContainer.setVisibility(View.VISIBLE);
            backButtonContainer.setVisibility(View.GONE);
        } else {
            // Any count of one or more, for example 1 after one pushed screen, hides clear and
            // shows back.
            clearButtonContainer.setVisibility(View.GONE);
            backButtonContainer.setVisibility(View.VISIBLE);
        }
    }
}
