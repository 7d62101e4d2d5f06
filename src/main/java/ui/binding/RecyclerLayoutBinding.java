/*
 * View binding holding a constraint-layout root with a recycler view, a frame container and a
 * nested OptionBinding; getRoot returns the ConstraintLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.OptionBinding;
import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout container;

    public final OptionBinding contentBinding;

    public final RecyclerView recyclerView;

    /**
     * Parameter order differs from field order: root, recyclerView, contentBinding, then
     * container.
     */
    public RecyclerLayoutBinding(ConstraintLayout root, RecyclerView recyclerView, OptionBinding contentBinding, FrameLayout container) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.contentBinding = contentBinding;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
