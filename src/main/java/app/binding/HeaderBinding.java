/*
 * Holds the views of the drawer header under a PercentFrameLayout root: a ViewAnimator, the two
 * containers containerWithUser and containerWithoutUser, the authenticate and exit controls, the
 * avatar and the user name. It has only a constructor, so the caller finds each view and passes it
 * in.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/view_navigation_header.xml: the drawer header, bound by HeaderViewBinder.
 */
public final class HeaderBinding implements ViewBinding {
  public final PercentFrameLayout root;

  public final ViewAnimator animatorHeader;

  public final LinearLayout buttonAuthenticate;

  public final ImageView buttonExit;

  public final FrameLayout containerWithUser;

  public final FrameLayout containerWithoutUser;

  public final ImageView imageAvatar;

  public final TextView textUsername;

  /**
   * Stores every argument as given, with no null checks. The fields are final, so pointing at
   * other views takes a new binding.
   */
  public HeaderBinding(final PercentFrameLayout root,
      final ViewAnimator animatorHeader,
      final LinearLayout buttonAuthenticate,
      final ImageView buttonExit,
      final FrameLayout containerWithUser,
      final FrameLayout containerWithoutUser,
      final ImageView imageAvatar,
      final TextView textUsername) {
    this.root = root;
    this.animatorHeader = animatorHeader;
    this.buttonAuthenticate = buttonAuthenticate;
    this.buttonExit = buttonExit;
    this.containerWithUser = containerWithUser;
    this.containerWithoutUser = containerWithoutUser;
    this.imageAvatar = imageAvatar;
    this.textUsername = textUsername;
  }

  /**
   * Returns the PercentFrameLayout root with its own type, so callers need no cast.
   */
  @Override
  public PercentFrameLayout getRoot() {
    return root;
  }
}
