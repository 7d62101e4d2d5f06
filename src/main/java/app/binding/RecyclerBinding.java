/*
 * Groups a ConstraintLayout root, a RecyclerView, and nested toolbar and error-state bindings,
 * assigned once by the constructor; getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final RecyclerView recyclerView;

    /**
     * toolbar and errorState are binding objects, not views; their views are reached through their
     * own fields.
     */
    public final ToolbarBinding toolbar;

    public final ErrorBinding errorState;

    public RecyclerBinding(ConstraintLayout root, RecyclerView recyclerView, ToolbarBinding toolbar,
                           ErrorBinding errorState) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.errorState = errorState;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
