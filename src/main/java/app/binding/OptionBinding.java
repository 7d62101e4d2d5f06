/*
 * One binding class serves several layouts, told apart by variant. Each constructor stores its
 * views in loosely typed fields, and getRoot casts container to the root type expected for that
 * variant. inflate builds the variant-1 form from the fragment_option layout: it looks up the
 * error container, content frame, progress bar and recycler in turn and wraps the error container
 * in its own binding. Readers of firstText and secondText must cast them to the type stored for
 * the variant in use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import by.dorrinix.advert.R;

import views.ViewFinder;

public final class OptionBinding implements ViewBinding {
    public final View firstView;
    public final Object firstText;
    public final View secondView;
    public final Object secondText;
    public final View thirdView;
    public final ViewGroup container;
    /**
     * Chooses getRoot's cast: 0 and 1 expect a ViewAnimator container, 2 a ConstraintLayout, and 3
     * or any other value a NestedScrollView.
     */
    public final int variant;

    /**
     * Fixes variant at 3, matching the NestedScrollView container.
     */
    public OptionBinding(NestedScrollView container, Button firstView,
                          NestedScrollView secondView, ImageView secondText, TextView firstText,
                          TextView thirdView) {
        variant = 3;
        this.container = container;
        this.firstView = firstView;
        this.secondView = secondView;
        this.secondText = secondText;
        this.firstText = firstText;
        this.thirdView = thirdView;
    }

    /**
     * The caller picks variant; getRoot succeeds for this container only with 0 or 1.
     */
    public OptionBinding(ViewAnimator container, ViewAnimator firstView, Object firstText,
                          ViewGroup secondView, Object secondText, RecyclerView thirdView, int variant) {
        this.variant = variant;
        this.container = container;
        this.firstView = firstView;
        this.firstText = firstText;
        this.secondView = secondView;
        this.secondText = secondText;
        this.thirdView = thirdView;
    }

    /**
     * General form: variant must agree with container's real class, because getRoot casts by
     * variant.
     */
    public OptionBinding(ViewGroup container, View firstView, View secondView, TextView firstText,
                         TextView secondText, TextView thirdView, int variant) {
        this.variant = variant;
        this.container = container;
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdView = thirdView;
    }

    public static OptionBinding inflate(LayoutInflater inflater) {
        ViewAnimator rootView = (ViewAnimator) inflater.inflate(R.layout.fragment_option, null, false);
        // id is advanced before each lookup, so a failure message names the view that was absent.
        int id = R.id.container_error;
        View containerError = ViewFinder.find(rootView, R.id.container_error);
        if (containerError != null) {
            ErrorBinding errorView = ErrorBinding.bind(containerError);
            id = R.id.content;
            FrameLayout contentView = (FrameLayout) ViewFinder.find(rootView, R.id.content);
            if (contentView != null) {
                id = R.id.progress;
                ProgressBar progress = (ProgressBar) ViewFinder.find(rootView, R.id.progress);
                if (progress != null) {
                    id = R.id.recycler;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.find(rootView, R.id.recycler);
                    if (recyclerView != null) {
                        // rootView fills both container and firstView; the error binding goes into
                        // firstText and the progress bar into secondText.
                        return new OptionBinding(rootView, rootView, errorView,
                                contentView, progress, recyclerView, 1);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // The cast only checks the type; the returned object is container itself, and a mismatch
        // throws ClassCastException.
        switch (variant) {
            case 3:
                return (NestedScrollView) container;
            case 2:
                return (ConstraintLayout) container;
            case 1:
                return (ViewAnimator) container;
            case 0:
                return (ViewAnimator) container;
            default:
                return (NestedScrollView) container;
        }
    }
}
