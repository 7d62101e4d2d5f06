/*
 * Holds together the icon, dialog fragment, binding and rating bar of the rate-us view so they can
 * be passed around as one object. It has no behaviour; each reference is fixed at construction.
 */
package by.dorrinix.core.review;

import androidx.appcompat.widget.AppCompatImageView;

import by.dorrinix.core.common.widget.RatingBar;

import rateus.RateUsBinding;

public final class RatingViewHolder {
    public final AppCompatImageView icon;
    public final RateUsDialogFragment fragment;
    public final RateUsBinding binding;
    public final RatingBar ratingBar;

    public RatingViewHolder(AppCompatImageView appCompatImageView, RateUsDialogFragment fragment, RateUsBinding binding, RatingBar ratingBar) {
        this.icon = appCompatImageView;
        this.fragment = fragment;
        this.binding = binding;
        this.ratingBar = ratingBar;
    }
}
