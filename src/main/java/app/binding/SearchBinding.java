/*
 * Holds references to an input field, a list inside a refresh layout, an empty-state text and
 * icon, and nested error and toolbar bindings. The constructor stores them as given, and getRoot
 * returns root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import by.dorrinix.ab.widget.ScrollRecyclerView;
import by.dorrinix.ab.widget.edittext.BackPressedEditText;

public final class SearchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BackPressedEditText searchInput;
    /**
     * A second ConstraintLayout kept apart from root; getRoot never returns it.
     */
    public final ConstraintLayout container;
    public final ErrorBinding errorState;
    public final ScrollRecyclerView recyclerView;
    public final TextView emptyText;
    public final ImageView emptyIcon;
    /**
     * Holds a ToolbarBinding, as errorState holds an ErrorBinding; both are bindings rather than
     * views.
     */
    public final ToolbarBinding listHolder;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Argument order: refreshLayout comes before listHolder, the reverse of the field order.
     */
    public SearchBinding(ConstraintLayout root, BackPressedEditText searchInput,
                         ConstraintLayout container, ErrorBinding errorState,
                         ScrollRecyclerView recyclerView, TextView emptyText,
                         ImageView emptyIcon, SwipeRefreshLayout refreshLayout,
                         ToolbarBinding listHolder) {
        this.root = root;
        this.searchInput = searchInput;
        this.container = container;
        this.errorState = errorState;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.emptyIcon = emptyIcon;
        this.refreshLayout = refreshLayout;
        this.listHolder = listHolder;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
