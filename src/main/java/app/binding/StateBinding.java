/*
 * One binding class covers several layouts, selected by variant. Each specific constructor fixes
 * variant at 5, 4, 0 or 1 and stores views or nested bindings in loosely typed fields, while the
 * general constructor takes the variant from its caller. getRoot uses variant to choose which
 * field is the root and which type it must have, delegating to getLinearLayout for the
 * LinearLayout cases. Fields typed Object must be cast by the reader according to the variant that
 * built the instance.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import by.dorrinix.ab.widget.ScrollRecyclerView;
import by.dorrinix.core.common.widget.TextInputEditTextAutofill;
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout;

public final class StateBinding implements ViewBinding {
    /**
     * getRoot returns this for variants 0 to 4; for 5 and any unlisted value it returns
     * contentView instead.
     */
    public final ViewGroup container;

    /**
     * Holds a CloseLogoBinding in variants 5 and 0, an input layout in 4, and an OptionBinding in
     * 1.
     */
    public final Object toolbarHolder;

    /**
     * The root for variant 5; otherwise a LinearLayout in 4 and 0, or a ScrollRecyclerView in 1.
     */
    public final Object contentView;

    /**
     * Holds a Button in variant 5, an input layout in 4, and a ToolbarBinding in 0 and 1.
     */
    public final Object listHolder;

    /**
     * Holds a ViewStateBinding in 5, a text field in 4, and a FabPairBinding in 0 and 1; the
     * general constructor accepts only a View here.
     */
    public final Object emptyHolder;

    public final View titleView;

    /**
     * Holds a ToolbarBinding in variants 5 and 4, and a ProgressBar in 0 and 1.
     */
    public final Object progressView;

    public final View listView;

    public final View frameView;

    /**
     * Holds an ErrorBinding in variants 0 and 1, a ToolbarBinding in 4, and an input layout in 5.
     */
    public final Object stateHolder;

    public final View refreshLayout;

    // Variant number
    public final int variant;

    /**
     * Variant 5: container is a LinearLayout, but the root is the ConstraintLayout contentView.
     */
    public StateBinding(ConstraintLayout contentView, AppCompatImageView titleView,
                        TextInputEditTextAutofill frameView, OnlinerInputLayout stateHolder,
                        ToolbarBinding progressView, LinearLayout container, TextView listView,
                        TextView refreshLayout, Button listHolder,
                        ViewStateBinding emptyHolder, CloseLogoBinding toolbarHolder) {
        this.variant = 5;
        this.contentView = contentView;
        this.titleView = titleView;
        this.frameView = frameView;
        this.stateHolder = stateHolder;
        this.progressView = progressView;
        this.container = container;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.listHolder = listHolder;
        this.emptyHolder = emptyHolder;
        this.toolbarHolder = toolbarHolder;
    }

    /**
     * Variant 4: the LinearLayout container is the root.
     */
    public StateBinding(LinearLayout container, Button titleView, FrameLayout frameView,
 ToolbarBinding stateHolder, ToolbarBinding progressView, TextView listView,
 TextInputEditTextAutofill refreshLayout, LinearLayout contentView,
                         OnlinerInputLayout listHolder, TextInputEditTextAutofill emptyHolder, OnlinerInputLayout toolbarHolder
    ) {
        this.variant = 4;
        this.container = container;
        this.titleView = titleView;
        this.frameView = frameView;
        this.stateHolder = stateHolder;
        this.progressView = progressView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.contentView = contentView;
        this.listHolder = listHolder;
        this.emptyHolder = emptyHolder;
        this.toolbarHolder = toolbarHolder;
    }

    /**
     * Variant 0: also rooted at the LinearLayout container.
     */
    public StateBinding(LinearLayout container, ViewAnimator titleView, FrameLayout frameView,
 ErrorBinding stateHolder, ProgressBar progressView, RecyclerView listView,
 LinearLayout contentView, SwipeRefreshLayout refreshLayout, ToolbarBinding listHolder,
 FabPairBinding emptyHolder, CloseLogoBinding toolbarHolder) {
        this.variant = 0;
        this.container = container;
        this.titleView = titleView;
        this.frameView = frameView;
        this.stateHolder = stateHolder;
        this.progressView = progressView;
        this.listView = listView;
        this.contentView = contentView;
        this.refreshLayout = refreshLayout;
        this.listHolder = listHolder;
        this.emptyHolder = emptyHolder;
        this.toolbarHolder = toolbarHolder;
    }

    /**
     * Variant 1: rooted at the ConstraintLayout container.
     */
    public StateBinding(ConstraintLayout container, ViewAnimator titleView, FrameLayout frameView,
 ErrorBinding stateHolder, FabPairBinding emptyHolder, ProgressBar progressView,
 ScrollRecyclerView contentView, ConstraintLayout listView, SwipeRefreshLayout refreshLayout,
 ToolbarBinding listHolder, OptionBinding toolbarHolder
    ) {
        this.variant = 1;
        this.container = container;
        this.titleView = titleView;
        this.frameView = frameView;
        this.stateHolder = stateHolder;
        this.emptyHolder = emptyHolder;
        this.progressView = progressView;
        this.contentView = contentView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.listHolder = listHolder;
        this.toolbarHolder = toolbarHolder;
    }

    // General form; the caller supplies the variant.
    public StateBinding(ViewGroup container, Object contentView, TextView titleView, View frameView,
                        View stateHolder, View progressView, View listView, Button refreshLayout,
                        Object listHolder, View emptyHolder, Object toolbarHolder, int variant) {
        // Nothing checks variant against the arguments. getRoot casts container to LinearLayout
        // for 0, 2 or 4, to ScrollView for 3 and to ConstraintLayout for 1, and casts contentView
        // to ConstraintLayout for any other value.
        this.variant = variant;
        this.container = container;
        this.contentView = contentView;
        this.titleView = titleView;
        this.frameView = frameView;
        this.stateHolder = stateHolder;
        this.progressView = progressView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.listHolder = listHolder;
        this.emptyHolder = emptyHolder;
        this.toolbarHolder = toolbarHolder;

    }

    /**
     * Casts container to LinearLayout on every branch, whatever the variant; getRoot calls it for
     * variants 0, 2 and 4.
     */
    public final LinearLayout getLinearLayout() {
        switch (variant) {
            default:
                return (LinearLayout) container;
            case 5:
            case 4:
            case 2:
                return (LinearLayout)container;
        }
    }

    @Override
    public final View getRoot() {
        // Example: an instance from the variant-1 constructor takes the default branch and returns
        // container. One with variant 7 takes the same branch but returns contentView, which
        // throws ClassCastException unless that is a ConstraintLayout.
        switch (variant) {
            default:
                return (ConstraintLayout)(variant == 1 ? container : contentView);
            case 5:
                return (ConstraintLayout)(variant == 1 ? container : contentView);
            case 4:
            case 2:
            case 0:
                return getLinearLayout();
            case 3:
                return (ScrollView)container;
        }
    }
}
