/*
 * Inflates the new-search option layout and gathers its views into one binding. inflate() looks
 * views up one by one, building the empty-state ViewStateBinding from lookups inside the empty
 * view and the ErrorBinding from the error view, then assembles everything. A missing view stops
 * the walk with a NullPointerException whose message gives that view's resource name; lookups
 * inside the empty view report against the empty view's resources, all others against the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import by.dorrinix.advert.R;
import by.dorrinix.core.common.widget.TextInputEditTextAutofill;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class OptionNewSearchBinding implements ViewBinding {
  /**
   * inflate() stores the same inflated root here and in contentAnimator.
   */
  public final ViewAnimator rootAnimator;

  public final ViewAnimator contentAnimator;

  public final ViewAnimator searchAnimator;

  public final ConstraintLayout content;

  public final ViewStateBinding empty;

  public final ErrorBinding error;

  public final ProgressBar progress;

  public final RecyclerView recycler;

  public final TextInputEditTextAutofill search;

  public final TextInputLayout searchContainer;

  public OptionNewSearchBinding(final ViewAnimator rootAnimator,
      final ViewAnimator contentAnimator, final ViewAnimator searchAnimator,
      final ConstraintLayout content, final ViewStateBinding empty,
      final ErrorBinding error, final ProgressBar progress,
      final RecyclerView recycler, final TextInputEditTextAutofill search,
      final TextInputLayout searchContainer) {
    this.rootAnimator = rootAnimator;
    this.contentAnimator = contentAnimator;
    this.searchAnimator = searchAnimator;
    this.content = content;
    this.empty = empty;
    this.error = error;
    this.progress = progress;
    this.recycler = recycler;
    this.search = search;
    this.searchContainer = searchContainer;
  }

  @Override
  public View getRoot() {
    return rootAnimator;
  }

  public static OptionNewSearchBinding inflate(final LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's root unattached, so the caller
    // must place it in a hierarchy.
    final View root = inflater.inflate(R.layout.fragment_option_new_search, null, false);
    // The root element must be a ViewAnimator or this cast throws ClassCastException.
    final ViewAnimator contentAnimator = (ViewAnimator) root;
    // viewId is updated before each lookup so the failure path names the view that was actually
    // missing. For example, if only the progress bar is absent, the message ends in
    // "by.dorrinix.advert:id/progress".
    int viewId = R.id.animator_search;
    final ViewAnimator searchAnimator = (ViewAnimator) ViewFinder.find(root, R.id.animator_search);
    // The label lets the break below skip the empty-view error report and reach the root-level
    // one.
    lookup:
    if (searchAnimator != null) {
      viewId = R.id.content;
      final ConstraintLayout content = (ConstraintLayout) ViewFinder.find(root, R.id.content);
      if (content != null) {
        viewId = R.id.empty;
        final View emptyView = ViewFinder.find(root, R.id.empty);
        if (emptyView != null) {
          // The empty view must be a LinearLayout; the ViewStateBinding built below depends on
          // that cast.
          final LinearLayout empty = (LinearLayout) emptyView;
          // Kept apart from viewId because these lookups run inside emptyView and their failure is
          // reported by the throw right after this block.
          int emptyViewId = R.id.placeholderImage;
          final ImageView placeholderImage = (ImageView) ViewFinder.find(emptyView, R.id.placeholderImage);
          if (placeholderImage != null) {
            emptyViewId = R.id.placeholderSubtitle;
            final TextView placeholderSubtitle = (TextView) ViewFinder.find(emptyView, R.id.placeholderSubtitle);
            if (placeholderSubtitle != null) {
              emptyViewId = R.id.placeholderTitle;
              final TextView placeholderTitle = (TextView) ViewFinder.find(emptyView, R.id.placeholderTitle);
              if (placeholderTitle != null) {
                // Variant 3 makes ViewStateBinding.getRoot() return the empty view as a LinearLayout,
                // which matches the cast above.
                final ViewStateBinding emptyBinding = new ViewStateBinding(empty, empty, placeholderImage, placeholderSubtitle, placeholderTitle, 3);
                viewId = R.id.error;
                final View errorView = ViewFinder.find(root, R.id.error);
                if (errorView != null) {
                  // ErrorBinding.bind throws its own error if the error view lacks a child, before
                  // this method reports anything.
                  final ErrorBinding errorBinding = ErrorBinding.bind(errorView);
                  viewId = R.id.progress;
                  final ProgressBar progress = (ProgressBar) ViewFinder.find(root, R.id.progress);
                  if (progress != null) {
                    viewId = R.id.recycler;
                    final RecyclerView recycler = (RecyclerView) ViewFinder.find(root, R.id.recycler);
                    if (recycler != null) {
                      viewId = R.id.search;
                      final TextInputEditTextAutofill search = (TextInputEditTextAutofill) ViewFinder.find(root, R.id.search);
                      if (search != null) {
                        viewId = R.id.searchContainer;
                        final TextInputLayout searchContainer = (TextInputLayout) ViewFinder.find(root, R.id.searchContainer);
                        if (searchContainer != null) {
                          // Reached only after all eleven lookups here succeed; getRoot() then
                          // returns the inflated root.
                          return new OptionNewSearchBinding(contentAnimator, contentAnimator, searchAnimator, content, emptyBinding, errorBinding, progress, recycler, search, searchContainer);
                        }
                      }
                    }
                  }
                }
                // a view after the empty state is missing: report it against the root view
                break lookup;
              }
            }
          }
          // For example, if placeholderSubtitle is absent, emptyViewId still names it and this
          // throw reports it; the root-level throw below is not reached.
          final String missingId = empty.getResources().getResourceName(emptyViewId);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
      }
    }
    // Covers the three lookups before the empty view's children and the five after them; for
    // example a missing search field leaves viewId at R.id.search.
    final String missingId = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
