/*
 * Holds direct references to the views of the advert-creation photos layout so that callers do not
 * look them up again. inflate builds the view tree from that layout and passes its root to bind.
 * bind finds each required child by id, wraps the empty-state child in its own binding, and stores
 * everything in final fields. If any child is missing, binding stops with a NullPointerException
 * that names the missing id, and no partial binding is returned.
 */
package by.dorrinix.ab.databinding;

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

/**
 * View binding of layout/fragment_advert_creation_photos.xml.
 */
public final class FragmentAdvertCreationPhotosBinding implements ViewBinding {
  public final LinearLayout root;

  public final ViewAnimator animator;

  public final RecyclerView recycler;

  public final ViewAdvertCreationPhotosEmptyBinding empty;

  public final TextView buttonAccept;

  public FragmentAdvertCreationPhotosBinding(final LinearLayout root,
      final ViewAnimator animator,
      final RecyclerView recycler,
      final ViewAdvertCreationPhotosEmptyBinding empty,
      final TextView buttonAccept) {
    this.root = root;
    this.animator = animator;
    this.recycler = recycler;
    this.empty = empty;
    this.buttonAccept = buttonAccept;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the root is created detached and gets no layout params from
   * a parent.
   */
  public static FragmentAdvertCreationPhotosBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAdvertCreationPhotosBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // The layout is always inflated unattached, and it is added to the parent only when asked. If
    // attachToParent is true while parent is null, addView throws.
    final View root = inflater.inflate(R.layout.fragment_advert_creation_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static FragmentAdvertCreationPhotosBinding bind(final View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, and
    // the shared throw below turns it into a resource name. For example, if the recycler is
    // absent, the message names R.id.recycler.
    missingId: {
      id = R.id.animator;
      final ViewAnimator animator = ViewBindings.findChildViewById(rootView, id);
      if (animator == null) {
        break missingId;
      }
      id = R.id.recycler;
      final RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.empty;
      final View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is built only after the empty view is found. If its own bind finds a
      // child missing, it throws there, before button_accept is ever checked.
      final ViewAdvertCreationPhotosEmptyBinding empty = ViewAdvertCreationPhotosEmptyBinding.bind(emptyView);
      id = R.id.button_accept;
      final TextView buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new FragmentAdvertCreationPhotosBinding((LinearLayout) rootView, animator, recycler, empty, buttonAccept);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
