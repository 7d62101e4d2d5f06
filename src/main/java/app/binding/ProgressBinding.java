/*
 * Holds references to a FrameLayout-rooted screen with a ViewAnimator, a title, a progress bar,
 * and nested error and toolbar bindings; the constructor just stores them and getRoot returns the
 * FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ProgressBinding implements ViewBinding {
    public final ViewAnimator animator;
    public final ErrorBinding errorState;
    public final FrameLayout root;
    public final MaterialProgressBar progressBar;
    public final ConstraintLayout contentView;
    public final ConstraintLayout container;
    /**
     * Holds a ToolbarBinding object; its views are reached through that binding.
     */
    public final ToolbarBinding listHolder;
    public final TextView titleView;

    /**
     * Arguments are positional; container and contentView are both ConstraintLayout, so swapping
     * them compiles without error.
     */
    public ProgressBinding(FrameLayout root, ViewAnimator animator, ConstraintLayout container,
                           ErrorBinding errorState, ConstraintLayout contentView,
                           TextView titleView, MaterialProgressBar progressBar,
                           ToolbarBinding listHolder, MaterialProgressBar secondProgressBar) {
        this.root = root;
        this.animator = animator;
        this.container = container;
        this.errorState = errorState;
        this.contentView = contentView;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.listHolder = listHolder;
    }

    /**
     * Returns the FrameLayout, not the animator.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
