/*
 * Builds a short row with the view_advert_short_bookmark layout and an AdvertLastUpHolder. The row
 * shows a last-update time, formatted by DateFormatter from the advert's upEntity, and a bookmark
 * icon. e and u both go through bindViews, which needs advert and listener set.
 * upEntity.showBookmarkProgress chooses between a loading state with the icon hidden and a state
 * showing the bookmarked or not-bookmarked drawable with a click listener.
 */
package by.dorrinix.ab.epoxy_holders.advert;

import android.content.Context;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.advert.controller.model.ViewClickListener;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;
import by.dorrinix.ui.base.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertUpEntity;
import format.DateFormatter;
import kotlin.reflect.KProperty;
import androidx.core.content.ContextCompat;

import java.text.DateFormat;
import java.util.Date;

public final class AdvertLastUpModel extends w implements GeneratedModel {
    public AdvertEntity advert;
    /**
     * Required by bindViews, even though equals and hashCode look only at whether it is null.
     */
    public AdvertBookmarkListener listener;

    public final AdvertLastUpModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public final AdvertLastUpModel advert(AdvertEntity advert) {
        p();
        this.advert = advert;
        return this;
    }

    public final AdvertLastUpModel listener(AdvertBookmarkListener listener) {
        p();
        this.listener = listener;
        return this;
    }

    @Override
    public final void handlePostBind(Object holder, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object holder) {
        // Throws ClassCastException for any holder that is not an AdvertLastUpHolder.
        bindViews((AdvertLastUpHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AdvertLastUpModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AdvertLastUpModel other = (AdvertLastUpModel) o;
        AdvertEntity advertEntity = this.advert;
        if (advertEntity != null ? !advertEntity.equals(other.advert) : other.advert != null) {
            return false;
        }
        // Listener instances are not compared, only their presence on each side.
        return (listener == null ? 1 : 0) == (other.listener == null ? 1 : 0);
    }

    @Override
    public final int hashCode() {
        // For example, a null advert with a listener set gives h * 28629151 * 31 + 1, where h is
        // super.hashCode().
        int result = super.hashCode() * 28629151;
        AdvertEntity advertEntity = this.advert;
        return (result + (advertEntity != null ? advertEntity.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_advert_short_bookmark;
    }

    @Override
    public final v_2 l(long id) {
        super.l(id);
        return this;
    }

    /**
     * Leaves the holder untouched.
     */
    @Override
    public final void s(Object holder) {
    }

    @Override
    public final String toString() {
        return "AdvertLastUpModel_{advert=" + advert + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bindViews((AdvertLastUpHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new AdvertLastUpHolder();
    }

    public final void bindViews(AdvertLastUpHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AdvertEntity advertEntity = this.advert;
        // Stays null, so a missing upEntity passes a null time to formatLastUpdate.
        Date date = null;
        if (advertEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("advert");
            throw null;
        }
        // Both fields must be set; a null one makes Intrinsics throw
        // UninitializedPropertyAccessException naming it.
        AdvertBookmarkListener advertBookmarkListener = this.listener;
        if (advertBookmarkListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        TextView textView = holder.getLastUpView();
        DateFormat dateFormat = DateFormatter.dateFormat;
        Context context = ViewHelpers.contextOf(holder);
        AdvertUpEntity upEntity = advertEntity.upEntity;
        textView.setText(DateFormatter.formatLastUpdate(context, upEntity != null ? upEntity.upTime : date));
        // While showBookmarkProgress is set, loading is shown and the icon is hidden, and no click
        // listener is attached in this state.
        if (upEntity != null && upEntity.showBookmarkProgress) {
            holder.setLoading(true);
            ViewHelpers.hide(holder.getBookmarkIconView());
        } else {
            holder.setLoading(false);
            ViewHelpers.show(holder.getBookmarkIconView());
            // A null upEntity counts as not bookmarked and gets the ic_not_bookmarked drawable.
            if (upEntity != null && upEntity.isBookmarked) {
                holder.getBookmarkIconView().setImageDrawable(ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.ic_bookmarked));
            } else {
                holder.getBookmarkIconView().setImageDrawable(ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.ic_not_bookmarked));
            }
            // Reattached on every non-loading bind, so the listener always carries this model's
            // current advert.
            holder.getBookmarkIconView().setOnClickListener(new ViewClickListener(advertBookmarkListener, advertEntity, 13));
        }
    }
}
