/*
 * Glide request listener for an advert's leasing image: on success it puts the drawable into the
 * image view itself, and on failure it replaces the image with a text label. Both callbacks return
 * true, so Glide treats the event as handled and does not notify the target.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.leasing.LeasingEntity;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

public final class AdvertImageRequestListener implements RequestListener<Drawable> {

    public final ImageView imageView;

    public final TextView titleView;

    public final LeasingEntity leasing;

    public AdvertImageRequestListener(ImageView imageView, TextView titleView, LeasingEntity leasing) {
        this.imageView = imageView;
        this.titleView = titleView;
        this.leasing = leasing;
    }

    // When the image cannot be loaded, it is hidden and the leasing name is shown instead.
    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A null target throws here, before any view is changed.
        Intrinsics.checkNotNullParameter(target, "target");
        ImageView imageView = this.imageView;
        ViewHelpers.hide(imageView);
        TextView textView = this.titleView;
        ViewHelpers.show(textView);
        LeasingEntity leasingEntity = this.leasing;
        // With no leasing entity, or no company name, the label gets null text, which a TextView
        // shows as empty.
        textView.setText(leasingEntity != null ? leasingEntity.companyName : null);
        return true;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // The drawable is set here by hand; returning true keeps Glide from also setting it on the
        // target.
        this.imageView.setImageDrawable(drawable);
        return true;
    }
}
