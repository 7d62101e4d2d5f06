/*
 * Holds the views of the adverts screen under a LinearLayout root: toolbar, animator, progress
 * bar, retry error, adverts container with pull-to-refresh and list, action button, and empty
 * container with its empty state. bind looks each view up by id in turn. For the four included
 * layouts it wraps the found view in that layout's own binding. Any lookup that returns null
 * leaves the labelled block and ends in a NullPointerException, so a binding is either made with
 * all eleven parts or not made at all.
 */
package by.dorrinix.ab.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;

/**
 * View binding of layout/activity_adverts.xml.
 */
public final class ActivityAdvertsBinding implements ViewBinding {
  public final LinearLayout root;

  public final ViewToolbarBinding toolbar;

  public final ViewAnimator animatorView;

  public final ProgressBar progress;

  public final ViewRetryErrorBinding error;

  public final FrameLayout containerAdverts;

  public final SwipeRefreshLayout swipeRefresh;

  public final RecyclerView recycler;

  public final ViewButtonActionBinding viewButtonAction;

  public final LinearLayout containerEmpty;

  public final ViewStateEmptyBinding viewStateEmpty;

  public ActivityAdvertsBinding(final LinearLayout root,
      final ViewToolbarBinding toolbar,
      final ViewAnimator animatorView,
      final ProgressBar progress,
      final ViewRetryErrorBinding error,
      final FrameLayout containerAdverts,
      final SwipeRefreshLayout swipeRefresh,
      final RecyclerView recycler,
      final ViewButtonActionBinding viewButtonAction,
      final LinearLayout containerEmpty,
      final ViewStateEmptyBinding viewStateEmpty) {
    this.root = root;
    this.toolbar = toolbar;
    this.animatorView = animatorView;
    this.progress = progress;
    this.error = error;
    this.containerAdverts = containerAdverts;
    this.swipeRefresh = swipeRefresh;
    this.recycler = recycler;
    this.viewButtonAction = viewButtonAction;
    this.containerEmpty = containerEmpty;
    this.viewStateEmpty = viewStateEmpty;
  }

  /**
   * The root is the same object that was given to bind.
   */
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ActivityAdvertsBinding bind(final View rootView) {
    // Declared outside the block so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // A break from this labelled block skips the return below and falls through to the throw.
    missingId: {
      id = R.id.toolbar;
      final View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar is an included layout, so the found view is handed to ViewToolbarBinding.bind
      // to be wrapped in its own binding.
      final ViewToolbarBinding toolbar = ViewToolbarBinding.bind(toolbarView);
      id = R.id.animator_view;
      final ViewAnimator animatorView = ViewBindings.findChildViewById(rootView, id);
      if (animatorView == null) {
        break missingId;
      }
      id = R.id.progress;
      final ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.error;
      final View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      final ViewRetryErrorBinding error = ViewRetryErrorBinding.bind(errorView);
      id = R.id.container_adverts;
      final FrameLayout containerAdverts = ViewBindings.findChildViewById(rootView, id);
      if (containerAdverts == null) {
        break missingId;
      }
      id = R.id.swipe_refresh;
      final SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.recycler;
      final RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.view_button_action;
      final View viewButtonActionView = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonActionView == null) {
        break missingId;
      }
      final ViewButtonActionBinding viewButtonAction = ViewButtonActionBinding.bind(viewButtonActionView);
      id = R.id.container_empty;
      final LinearLayout containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }
      id = R.id.view_state_empty;
      final View viewStateEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (viewStateEmptyView == null) {
        break missingId;
      }
      final ViewStateEmptyBinding viewStateEmpty = ViewStateEmptyBinding.bind(viewStateEmptyView);
      // Every lookup has succeeded at this point. rootView is cast to LinearLayout, so a layout
      // whose root is another type throws ClassCastException here.
      return new ActivityAdvertsBinding((LinearLayout) rootView, toolbar, animatorView, progress, error, containerAdverts, swipeRefresh, recycler, viewButtonAction, containerEmpty, viewStateEmpty);
    }
    // Resources.getResourceName gives the package:type/entry name of the id. For example, if the
    // recycler is absent, id was last set to R.id.recycler, and the message ends with the entry
    // name recycler.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
