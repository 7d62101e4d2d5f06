package app.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelBuildFinishedListener;

/**
 * Pairs a recycler view with its controller. Both are fixed at construction.
 */
public final class RecyclerControllerPair implements OnModelBuildFinishedListener {

    public final RecyclerView recyclerView;
    public final EpoxyController controller;

    public RecyclerControllerPair(@NonNull RecyclerView recyclerView, @NonNull EpoxyController controller) {
        this.recyclerView = recyclerView;
        this.controller = controller;
    }
}
