package ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.futured.hauler.HaulerView;
import c3.a_2;

public final class HaulerLayoutBinding implements a_2 {
    public final HaulerView root;

    public final Button button;

    public final CoordinatorLayout coordinator;

    public final HaulerView hauler;

    /**
     * button comes first and root third. root and hauler are both HaulerViews, and b() returns
     * root, not hauler.
     */
    public HaulerLayoutBinding(Button button, CoordinatorLayout coordinator, HaulerView root, HaulerView hauler) {
        this.root = root;
        this.hauler = hauler;
        this.coordinator = coordinator;
        this.button = button;
    }

    @Override
    public final View b() {
        return this.root;
    }
}
