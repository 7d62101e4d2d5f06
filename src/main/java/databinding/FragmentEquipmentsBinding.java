/*
 * Binds the equipment selection layout. inflate creates the LinearLayout tree, and bind finds the
 * animator, accept button, error view, progress bar and list by ID, wrapping the error view in
 * ViewErrorRetryBinding. The first ID not found stops bind with a NullPointerException that names
 * it. AdvertsOptionsEquipmentBinding looks up the same IDs except button_accept, but with a
 * FrameLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * View binding of layout/fragment_equipments.xml.
 */
public final class FragmentEquipmentsBinding implements ViewBinding {
  public final LinearLayout root;

  public final ViewAnimator animator;

  /**
   * Declared as TextView, so the view with ID button_accept must be a TextView or a subclass such
   * as Button; otherwise the assignment in bind throws ClassCastException.
   */
  public final TextView buttonAccept;

  public final ViewErrorRetryBinding error;

  public final MaterialProgressBar progress;

  public final RecyclerView recycler;

  public FragmentEquipmentsBinding(final LinearLayout root,
      final ViewAnimator animator,
      final TextView buttonAccept,
      final ViewErrorRetryBinding error,
      final MaterialProgressBar progress,
      final RecyclerView recycler) {
    this.root = root;
    this.animator = animator;
    this.buttonAccept = buttonAccept;
    this.error = error;
    this.progress = progress;
    this.recycler = recycler;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Shortcut for inflating with no parent and no attachment.
   */
  public static FragmentEquipmentsBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attach off so the root's layout params are resolved, then
   * attaches by hand. attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  public static FragmentEquipmentsBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_equipments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static FragmentEquipmentsBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.animator;
      final ViewAnimator animator = ViewBindings.findChildViewById(rootView, id);
      if (animator == null) {
        break missingId;
      }
      id = R.id.button_accept;
      final TextView buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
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
      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentEquipmentsBinding((LinearLayout) rootView, animator, buttonAccept, error, progress, recycler);
    }
    // Example: if button_accept is absent, bind has found only the animator; id is
    // R.id.button_accept and the message ends with id/button_accept.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
