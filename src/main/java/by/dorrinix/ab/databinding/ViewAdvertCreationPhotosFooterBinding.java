/*
 * Binds the footer that holds the two photo-source buttons, one for the camera and one for the
 * system picker. bind looks each button up by id under the given root, then casts the root to
 * LinearLayout. A missing button becomes a NullPointerException that carries the resource name of
 * its id.
 */
package by.dorrinix.ab.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;

/**
 * View binding of layout/view_advert_creation_photos_footer_.xml.
 */
public final class ViewAdvertCreationPhotosFooterBinding implements ViewBinding {
  public final LinearLayout root;

  public final Button buttonPickPhotoCamera;

  public final Button buttonPickPhotoSystem;

  public ViewAdvertCreationPhotosFooterBinding(final LinearLayout root,
      final Button buttonPickPhotoCamera,
      final Button buttonPickPhotoSystem) {
    this.root = root;
    this.buttonPickPhotoCamera = buttonPickPhotoCamera;
    this.buttonPickPhotoSystem = buttonPickPhotoSystem;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ViewAdvertCreationPhotosFooterBinding bind(final View rootView) {
    int id;
    // The camera button is checked first, so if both buttons are absent only
    // button_pick_photo_camera is named.
    missingId: {
      id = R.id.button_pick_photo_camera;
      final Button buttonPickPhotoCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonPickPhotoCamera == null) {
        break missingId;
      }
      id = R.id.button_pick_photo_system;
      final Button buttonPickPhotoSystem = ViewBindings.findChildViewById(rootView, id);
      if (buttonPickPhotoSystem == null) {
        break missingId;
      }
      // This is reached only when both lookups return non-null, so neither button field is ever
      // null.
      return new ViewAdvertCreationPhotosFooterBinding((LinearLayout) rootView, buttonPickPhotoCamera, buttonPickPhotoSystem);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
