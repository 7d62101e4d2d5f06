/*
 * Holds the views of the profile app bar layout in final public fields, each set once by the
 * constructor. getRoot returns the top AppBarLayout, the view that ViewBinding users attach or
 * inflate into.
 */
package viewbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * View binding of layout/view_profile_appbar.xml.
 */
public final class AppBarBinding implements ViewBinding {
  public final AppBarLayout root;

  public final AppBarLayout appBarLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ImageView avatarImage;

  public final TabLayout tabs;

  public final TextView registerDateText;

  public final TextView usernameText;

  public final Toolbar toolbar;

  public final MaterialProgressBar toolbarProgress;

  public final ImageView backgroundImage;

  /**
   * Each argument is stored as given, with no null checks, so whoever builds the binding must pass
   * the views in this order.
   */
  public AppBarBinding(final AppBarLayout root,
      final AppBarLayout appBarLayout,
      final CollapsingToolbarLayout collapsingToolbar,
      final ImageView avatarImage,
      final TabLayout tabs,
      final TextView registerDateText,
      final TextView usernameText,
      final Toolbar toolbar,
      final MaterialProgressBar toolbarProgress,
      final ImageView backgroundImage) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.avatarImage = avatarImage;
    this.tabs = tabs;
    this.registerDateText = registerDateText;
    this.usernameText = usernameText;
    this.toolbar = toolbar;
    this.toolbarProgress = toolbarProgress;
    this.backgroundImage = backgroundImage;
  }

  /**
   * Returns the root field itself, fixed at construction.
   */
  @Override
  public AppBarLayout getRoot() {
    return root;
  }
}
