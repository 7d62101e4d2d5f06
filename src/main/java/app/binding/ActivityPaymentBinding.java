/*
 * Holds the views of the payment screen: a ViewAnimator, a progress frame, a list and a toolbar
 * under a LinearLayout root. inflate builds the tree and passes it to bind, which looks up the
 * four children in turn. The first id with no matching view is named in a NullPointerException,
 * and no binding is made in that case.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;

/**
 * View binding of layout/activity_payment.xml.
 */
public final class ActivityPaymentBinding implements ViewBinding {
  public final LinearLayout root;

  public final ViewAnimator animator;

  public final FrameLayout progressLayout;

  /**
   * Bound to the view whose id is content.
   */
  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public ActivityPaymentBinding(final LinearLayout root,
      final ViewAnimator animator,
      final FrameLayout progressLayout,
      final RecyclerView recyclerView,
      final Toolbar toolbar) {
    this.root = root;
    this.animator = animator;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ActivityPaymentBinding inflate(final LayoutInflater inflater) {
    // With no parent the root is not attached, and its layout attributes get no parent to build
    // params from.
    return inflate(inflater, null, false);
  }

  public static ActivityPaymentBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the addView below does the
    // attaching, and it throws if parent is null while attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ActivityPaymentBinding bind(final View rootView) {
    // Set before every lookup, so the failure path knows which one found no view.
    int id;
    missingId: {
      id = R.id.animator;
      final ViewAnimator animator = ViewBindings.findChildViewById(rootView, id);
      if (animator == null) {
        break missingId;
      }
      id = R.id.progress_layout;
      final FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      id = R.id.content;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only when every lookup found a view; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityPaymentBinding((LinearLayout) rootView, animator, progressLayout, recyclerView, toolbar);
    }
    // For example, a missing progress_layout stops the block after animator was found, and the
    // message names ":id/progress_layout".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
