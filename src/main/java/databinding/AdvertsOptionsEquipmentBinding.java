/*
 * Binds the equipment options layout, a FrameLayout holding an animator, an error view, a progress
 * bar and a list. inflate builds the tree, and bind finds four views by ID in order and wraps the
 * error view in ViewErrorRetryBinding. A missing view aborts bind with a NullPointerException
 * naming the first ID not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * View binding of layout/adverts_options_equipment.xml.
 */
public final class AdvertsOptionsEquipmentBinding implements ViewBinding {
  public final FrameLayout root;

  /**
   * Progress, error and recycler are each looked up separately under the root, so bind does not
   * check that they sit inside this animator.
   */
  public final ViewAnimator animator;

  public final ViewErrorRetryBinding error;

  public final MaterialProgressBar progress;

  public final RecyclerView recycler;

  public AdvertsOptionsEquipmentBinding(final FrameLayout root,
      final ViewAnimator animator,
      final ViewErrorRetryBinding error,
      final MaterialProgressBar progress,
      final RecyclerView recycler) {
    this.root = root;
    this.animator = animator;
    this.error = error;
    this.progress = progress;
    this.recycler = recycler;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static AdvertsOptionsEquipmentBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  public static AdvertsOptionsEquipmentBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.adverts_options_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static AdvertsOptionsEquipmentBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.animator;
      final ViewAnimator animator = ViewBindings.findChildViewById(rootView, id);
      if (animator == null) {
        break missingId;
      }
      id = R.id.error;
      final View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      final ViewErrorRetryBinding error = ViewErrorRetryBinding.bind(errorView);
      id = R.id.progress;
      final MaterialProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.recycler;
      final RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      // The cast needs the root to be a FrameLayout; any other root type throws ClassCastException
      // after all lookups succeed.
      return new AdvertsOptionsEquipmentBinding((FrameLayout) rootView, animator, error, progress, recycler);
    }
    // Example: with recycler absent, the three earlier views are found, id is left at
    // R.id.recycler, and the message ends with id/recycler.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
