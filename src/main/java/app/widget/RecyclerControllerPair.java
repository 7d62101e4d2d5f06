/*
 * Holds a list view and the controller that fills it. Once registered as the controller's build
 * listener, it scrolls the list to position 0 when a build finishes and then unregisters itself,
 * so later rebuilds keep the user's scroll position. Nothing in this class registers it; the
 * caller has to.
 */
package app.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.DiffResult;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelBuildFinishedListener;

public final class RecyclerControllerPair implements OnModelBuildFinishedListener {

    public final RecyclerView recyclerView;
    public final EpoxyController controller;

    public RecyclerControllerPair(@NonNull RecyclerView recyclerView, @NonNull EpoxyController controller) {
        this.recyclerView = recyclerView;
        this.controller = controller;
    }

    /**
     * The first page's models are in: shows the list from its top, once, then stops listening.
     */
    @Override
    public void onModelBuildFinished(@NonNull DiffResult result) {
        recyclerView.scrollToPosition(0);
        controller.removeModelBuildListener(this);
    }
}
