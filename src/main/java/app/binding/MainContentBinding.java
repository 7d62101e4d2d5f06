/*
 * Provides one binding type for three layouts whose root views have different classes. Each
 * constructor fixes variant to match its root type, and getRoot() casts root back by that variant;
 * the untyped fields carry different widgets per constructor. bind() walks a LinearLayout-rooted
 * layout, delegating the error section to ViewStateBinding.bindError, and throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import by.dorrinix.advert.R;
import by.dorrinix.ab.widget.ScrollRecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBinding;

public final class MainContentBinding implements ViewBinding {
  // selects which layout this binding was created for
  public final int variant;

  public final ViewGroup root;

  /**
   * Holds a Button, a ViewStateBinding or a ScrollRecyclerView, depending on the constructor used.
   */
  public final Object error;

  public final Object recycler;

  /**
   * Typed View because every constructor passes a View subclass here; bind() stores the root
   * layout itself.
   */
  public final View animator;

  public final Object content;

  /**
   * Variant 1, so getRoot() casts root to FrameLayout.
   */
  public MainContentBinding(final FrameLayout root, final Button error, final TextView recycler, final TextView animator, final TextView content) {
    this.variant = 1;
    this.root = root;
    this.error = error;
    this.recycler = recycler;
    this.animator = animator;
    this.content = content;
  }

  @Override
  public View getRoot() {
    // Only the values 0, 1 and 2 are ever set, one per constructor, each matching that
    // constructor's root type.
    switch (this.variant) {
      case 0:
        return (ConstraintLayout) this.root;
      case 1:
        return (FrameLayout) this.root;
      default:
        return (LinearLayout) this.root;
    }
  }

  public MainContentBinding(final LinearLayout root, final ViewStateBinding error, final RecyclerView recycler, final LinearLayout animator, final Toolbar content) {
    this.variant = 2;
    this.root = root;
    this.error = error;
    this.recycler = recycler;
    this.animator = animator;
    this.content = content;
  }

  /**
   * Variant 0 pairs with the ConstraintLayout cast in getRoot().
   */
  public MainContentBinding(final ConstraintLayout root, final ScrollRecyclerView error, final ToolbarBinding recycler, final MaterialProgressBar animator, final ErrorBinding content) {
    this.variant = 0;
    this.root = root;
    this.error = error;
    this.recycler = recycler;
    this.animator = animator;
    this.content = content;
  }

  public static MainContentBinding bind(final View root) {
    int viewId = R.id.animator;
    // The ViewAnimator, content layout and progress bar are only checked for presence and not
    // stored.
    final ViewAnimator animator = (ViewAnimator) ViewFinder.find(root, R.id.animator);
    if (animator != null) {
      viewId = R.id.content;
      final LinearLayout content = (LinearLayout) ViewFinder.find(root, R.id.content);
      if (content != null) {
        viewId = R.id.error;
        final View errorView = ViewFinder.find(root, R.id.error);
        if (errorView != null) {
          // bindError throws its own NullPointerException, naming the missing child id, if the
          // error view is incomplete.
          final ViewStateBinding errorBinding = ViewStateBinding.bindError(errorView);
          viewId = R.id.progress;
          final ProgressBar progress = (ProgressBar) ViewFinder.find(root, R.id.progress);
          if (progress != null) {
            viewId = R.id.recycler;
            final RecyclerView recycler = (RecyclerView) ViewFinder.find(root, R.id.recycler);
            if (recycler != null) {
              // Root must be a LinearLayout. It is passed as both root and animator, and the
              // variant 2 constructor matches the LinearLayout branch of getRoot().
              final LinearLayout layout = (LinearLayout) root;
              viewId = R.id.toolbar;
              final Toolbar toolbar = (Toolbar) ViewFinder.find(root, R.id.toolbar);
              if (toolbar != null) {
                return new MainContentBinding(layout, errorBinding, recycler, layout, toolbar);
              }
            }
          }
        }
      }
    }
    // Reached when any lookup returns null; viewId then holds that lookup's id.
    final String missingId = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
