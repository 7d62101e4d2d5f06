package app.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.m0_2;
import com.airbnb.epoxy.r_2;

/**
 * Pairs a recycler view with its controller. Both are fixed at construction.
 */
public final class RecyclerControllerPair implements m0_2 {

    public final RecyclerView recyclerView;
    public final r_2 controller;

    public RecyclerControllerPair(@NonNull RecyclerView recyclerView, @NonNull r_2 controller) {
        this.recyclerView = recyclerView;
        this.controller = controller;
    }
}
