/*
 * Serves several layouts through one class: the int variant tells getRoot() whether root is a
 * LinearLayout, FrameLayout, ConstraintLayout or NestedScrollView. bindRules() and bindError()
 * each look up four required children, store them in the four untyped fields in lookup order, and
 * fix the variant to the root type they cast to; a missing child raises a NullPointerException
 * naming its resource id. MainContentBinding uses bindError() for its error section.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import views.ViewFinder;

import by.dorrinix.advert.R;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * One binding class shared by several layouts. variant decides how getRoot() casts root, and what the
 * untyped fields hold depends on which factory or constructor filled them.
 */
public final class ViewStateBinding implements ViewBinding {
  // selects which layout this binding was created for
  public final int variant;

  public final ViewGroup root;

  /**
   * bindRules() puts the rules text here and bindError() the error image; the LinearLayout
   * constructor stores its container.
   */
  public final Object tabLayout;

  public final Object pager;

  public final Object contentRoot;

  /**
   * Holds the fourth child from either factory, or the nested ToolbarBinding from the LinearLayout
   * constructor.
   */
  public final Object content;

  /**
   * Takes variant as given; it must match root's class for getRoot() to succeed.
   */
  public ViewStateBinding(final ViewGroup root, final Object tabLayout, final Object pager, final Object contentRoot, final View content, final int variant) {
    this.variant = variant;
    this.root = root;
    this.tabLayout = tabLayout;
    this.pager = pager;
    this.contentRoot = contentRoot;
    this.content = content;
  }

  /**
   * Fixes variant at 0, so getRoot() returns root as a LinearLayout.
   */
  public ViewStateBinding(final LinearLayout root, final ViewPager2 pager, final TabLayout tabs, final LinearLayout container, final ToolbarBinding toolbarBinding) {
    this.variant = 0;
    this.root = root;
    this.pager = pager;
    // Tabs land in contentRoot and the container in tabLayout; code reading a variant 0 binding
    // must look there.
    this.contentRoot = tabs;
    this.tabLayout = container;
    this.content = toolbarBinding;
  }

  /**
   * Looks up rules, rules_check, rules_one and rules_two in that order; root must be a
   * LinearLayout, matching the variant 7 branch of getRoot().
   */
  public static ViewStateBinding bindRules(final View root) {
    int viewId = R.id.rules;
    final TextView rules = (TextView) ViewFinder.find(root, R.id.rules);
    if (rules != null) {
      viewId = R.id.rules_check;
      final CheckBox rulesCheck = (CheckBox) ViewFinder.find(root, R.id.rules_check);
      if (rulesCheck != null) {
        viewId = R.id.rules_one;
        final TextView rulesOne = (TextView) ViewFinder.find(root, R.id.rules_one);
        if (rulesOne != null) {
          viewId = R.id.rules_two;
          final TextView rulesTwo = (TextView) ViewFinder.find(root, R.id.rules_two);
          if (rulesTwo != null) {
            return new ViewStateBinding((LinearLayout) root, rules, rulesCheck, rulesOne, rulesTwo, 7);
          }
        }
      }
    }
    // viewId names the first lookup that returned null, for example R.id.rules_one when only that
    // text is missing.
    final String missingId = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewStateBinding bindError(final View root) {
    int viewId = R.id.image_error;
    final AppCompatImageView imageError = (AppCompatImageView) ViewFinder.find(root, R.id.image_error);
    if (imageError != null) {
      viewId = R.id.messageError;
      final TextView messageView = (TextView) ViewFinder.find(root, R.id.messageError);
      if (messageView != null) {
        viewId = R.id.retry_btn;
        final Button retryButton = (Button) ViewFinder.find(root, R.id.retry_btn);
        if (retryButton != null) {
          viewId = R.id.titleErrorView;
          final TextView titleErrorView = (TextView) ViewFinder.find(root, R.id.titleErrorView);
          if (titleErrorView != null) {
            // Variant 8 falls to the default branch of getRoot(), which casts root to NestedScrollView.
            return new ViewStateBinding((NestedScrollView) root, imageError, messageView, retryButton, titleErrorView, 8);
          }
        }
      }
    }
    final String missingId = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Throws ClassCastException unless root is a LinearLayout, so it suits variants 0, 3, 5, 6 and
   * 7.
   */
  public LinearLayout asLinearLayout() {
    return (LinearLayout) this.root;
  }

  @Override
  public View getRoot() {
    // For example bindRules() sets 7, giving the LinearLayout branch, while bindError() sets 8,
    // giving NestedScrollView.
    switch (this.variant) {
      case 0:
        return asLinearLayout();
      case 1:
        return (FrameLayout) this.root;
      case 2:
        return (ConstraintLayout) this.root;
      case 3:
        return asLinearLayout();
      case 4:
        return (FrameLayout) this.root;
      case 5:
      case 6:
      case 7:
        return asLinearLayout();
      default:
        return (NestedScrollView) this.root;
    }
  }
}
