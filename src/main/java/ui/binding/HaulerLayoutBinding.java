/*
 * View binding for a layout whose root is a HaulerView holding a button and a coordinator. inflate
 * loads the layout and hands the root to bind, which looks up both children and throws with the
 * missing view's resource name if either is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import app.futured.hauler.HaulerView;
import by.dorrinix.advert.R;
import androidx.viewbinding.ViewBinding;

public final class HaulerLayoutBinding implements ViewBinding {
    public final HaulerView root;

    public final Button button;

    public final CoordinatorLayout coordinator;

    public final HaulerView hauler;

    /**
     * button comes first and root third. root and hauler are both HaulerViews, and getRoot() returns
     * root, not hauler.
     */
    public HaulerLayoutBinding(Button button, CoordinatorLayout coordinator, HaulerView root, HaulerView hauler) {
        this.root = root;
        this.hauler = hauler;
        this.coordinator = coordinator;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static HaulerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HaulerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.hauler_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * View binding of layout/hauler_layout.xml: the root is the hauler itself.
     */
    public static HaulerLayoutBinding bind(View rootView) {
        // id is updated before each lookup so the exception below names whichever view was not
        // found.
        int id = R.id.button;
        Button button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator != null) {
                // The cast fails if the root is not a HaulerView; one instance fills both root and
                // hauler.
                HaulerView hauler = (HaulerView) rootView;
                return new HaulerLayoutBinding(button, coordinator, hauler, hauler);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
