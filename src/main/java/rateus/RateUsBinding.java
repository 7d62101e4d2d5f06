/*
 * Binds the rate-us layout. The inflate methods inflate view_rate_us and hand its root to bind.
 * bind looks up each child view by id and stores them all in one binding, whose root must be a
 * FrameLayout. The binding only holds these references and keeps no other state.
 */
package rateus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;
import by.dorrinix.core.common.widget.RatingBar;

/**
 * View binding of layout/view_rate_us.xml.
 */
public final class RateUsBinding implements ViewBinding {
  public final FrameLayout root;

  public final LinearLayout rootContainer;

  public final AppCompatImageView rateUsImageView;

  public final TextView rateusTitleView;

  public final TextView rateusTextView;

  public final RatingBar ratebarView;

  public final LinearLayout rateusButtonsContainer;

  public final Button laterView;

  public final Button nowView;

  /**
   * Stores the views exactly as given, without any checks. bind passes only views it has found
   * under one root, none of them null.
   */
  public RateUsBinding(final FrameLayout root,
      final LinearLayout rootContainer,
      final AppCompatImageView rateUsImageView,
      final TextView rateusTitleView,
      final TextView rateusTextView,
      final RatingBar ratebarView,
      final LinearLayout rateusButtonsContainer,
      final Button laterView,
      final Button nowView) {
    this.root = root;
    this.rootContainer = rootContainer;
    this.rateUsImageView = rateUsImageView;
    this.rateusTitleView = rateusTitleView;
    this.rateusTextView = rateusTextView;
    this.ratebarView = ratebarView;
    this.rateusButtonsContainer = rateusButtonsContainer;
    this.laterView = laterView;
    this.nowView = nowView;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static RateUsBinding inflate(final LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static RateUsBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // The layout is inflated without attaching, so a given parent only supplies layout params.
    // When attachToParent is true, parent must be non-null or the addView call below fails.
    final View root = inflater.inflate(R.layout.view_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs, so a missing view still throws after the
    // root is already attached.
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static RateUsBinding bind(final View rootView) {
    // id always holds the id currently being looked up. When a lookup fails, it therefore names
    // the view that is missing.
    int id;
    // Breaking out of this labelled block skips the return below it and falls through to the
    // exception.
    missingId: {
      id = R.id.rootContainer;
      final LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }
      id = R.id.rateUsImageView;
      final AppCompatImageView rateUsImageView = ViewBindings.findChildViewById(rootView, id);
      if (rateUsImageView == null) {
        break missingId;
      }
      id = R.id.rateusTitleView;
      final TextView rateusTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rateusTitleView == null) {
        break missingId;
      }
      id = R.id.rateusTextView;
      final TextView rateusTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateusTextView == null) {
        break missingId;
      }
      id = R.id.ratebarView;
      final RatingBar ratebarView = ViewBindings.findChildViewById(rootView, id);
      if (ratebarView == null) {
        break missingId;
      }
      id = R.id.rateusButtonsContainer;
      final LinearLayout rateusButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateusButtonsContainer == null) {
        break missingId;
      }
      id = R.id.laterView;
      final Button laterView = ViewBindings.findChildViewById(rootView, id);
      if (laterView == null) {
        break missingId;
      }
      id = R.id.nowView;
      final Button nowView = ViewBindings.findChildViewById(rootView, id);
      if (nowView == null) {
        break missingId;
      }
      // Casting to FrameLayout means a layout whose root is some other view type throws
      // ClassCastException here.
      return new RateUsBinding((FrameLayout) rootView, rootContainer, rateUsImageView, rateusTitleView, rateusTextView, ratebarView, rateusButtonsContainer, laterView, nowView);
    }
    // getResourceName gives the id's full name in package:type/entry form, which makes the error
    // name the exact view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
