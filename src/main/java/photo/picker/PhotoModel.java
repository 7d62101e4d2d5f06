/*
 * Epoxy model for one picker photo: it loads the photo's Uri into an image view with Coil, shows a
 * foreground view over checked photos, and attaches click listeners that call back into the
 * picker. v() supplies a new AdvertPhotoViews as the holder, and both e() and u() cast their
 * holder to that type before running bindHolder, so any other holder type fails with a
 * ClassCastException. Equality and hash depend on the photo and only on whether a listener is set.
 */
package photo.picker;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import app.photo.PhotoCheck;

import coil.ImageLoader;
import coil.request.ImageRequest;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;

import by.dorrinix.ui.base.ViewHelpers;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import photos.PhotoPickerDeps;

public final class PhotoModel extends w implements GeneratedModel {

    /**
     * Photo to show; null is allowed and leads to a load with null data and a hidden foreground.
     */
    public PhotoCheck photoFile;
    /**
     * Click target for both listeners; equals and hashCode check only whether it is null, so
     * swapping one non-null listener for another leaves the model equal.
     */
    public PhotoPickerDeps listener;

    @Override
    public final void handlePostBind(Object holder_, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder_, int position) {
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController epoxyController) {
        super.c(epoxyController);
        d(epoxyController);
    }

    @Override
    public final void e(Object holder_) {
        bindHolder((AdvertPhotoViews) holder_);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PhotoModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        PhotoModel photoModel = (PhotoModel) object;
        photoModel.getClass();
        PhotoCheck photoCheck = this.photoFile;
        // Null-safe comparison: two null photos count as equal, and a null photo never equals a
        // set one.
        if (photoCheck != null ? !photoCheck.equals(photoModel.photoFile) : photoModel.photoFile != null) {
            return false;
        }
        return (this.listener == null) == (photoModel.listener == null);
    }

    @Override
    public final int hashCode() {
        // Combines photoFile's hash with 1 or 0 for the listener, the same two things equals
        // compares, so equal models hash alike.
        int result = super.hashCode() * 28629151;
        PhotoCheck photoCheck = this.photoFile;
        return ((result + (photoCheck != null ? photoCheck.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_picker_photo;
    }

    @Override
    public final v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object holder_) {
    }

    @Override
    public final String toString() {
        return "PhotoModel_{photoFile=" + this.photoFile + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bindHolder((AdvertPhotoViews) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new AdvertPhotoViews();
    }

    /**
     * Every bind attaches fresh listeners: a tap on the photo passes mode 0 (select) and a tap on
     * the foreground passes mode 1 (deselect), both tied to this model.
     */
    public final void bindHolder(AdvertPhotoViews advertPhotoViews) {
        Intrinsics.checkNotNullParameter(advertPhotoViews, "holder");
        ImageView imageView = (ImageView) advertPhotoViews.getPhoto();
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageView imageView_2 = (ImageView) advertPhotoViews.getPhoto();
        PhotoCheck photoCheck = this.photoFile;
        Uri uri = photoCheck != null ? photoCheck.path : null;
        // Each bind enqueues a new Coil request on the context's image loader aimed at the same
        // image view; with no photoFile the request data is null.
        ImageLoader action = coil.Coil.imageLoader(imageView_2.getContext());
        ImageRequest.Builder coilHelper = new ImageRequest.Builder(imageView_2.getContext());
        coilHelper.data(uri);
        coilHelper.target(imageView_2);
        action.enqueue(coilHelper.build());
        PhotoCheck currentPhoto = this.photoFile;
        // The foreground shows only for a non-null photo whose isCheck is true and is hidden
        // otherwise, so a reused view never keeps a stale checked state.
        if (currentPhoto != null && currentPhoto.isCheck) {
            ViewHelpers.show((View) advertPhotoViews.getPhotoForeground());
        } else {
            ViewHelpers.hide((View) advertPhotoViews.getPhotoForeground());
        }

        ((ImageView) advertPhotoViews.getPhoto()).setOnClickListener(new PhotoClickListener(this, 0));
        ((View) advertPhotoViews.getPhotoForeground()).setOnClickListener(new PhotoClickListener(this, 1));
    }
}
