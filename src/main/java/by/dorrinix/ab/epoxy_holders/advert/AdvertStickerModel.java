/*
 * Epoxy model for a sticker row. It inflates layout_advert_sticker_holder and creates a
 * StickerHolder. On bind it writes stickerName into the holder's text view and picks the
 * background and icon drawables from premiumType. Both bind entry points funnel into bindHolder,
 * so the view logic lives in one place. equals and hashCode cover both fields plus the superclass
 * state, so a change to either field makes two models unequal and lets Epoxy's diffing rebind the
 * row.
 */
package by.dorrinix.ab.epoxy_holders.advert;

import android.widget.ImageView;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.advert.premium.AdvertPremiumType;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import by.dorrinix.ui.base.ViewHelpers;

public class AdvertStickerModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Label text; may be null, and it is passed to setText unchanged.
     */
    public String stickerName;

    /**
     * Only STICKY selects the blue premium look; every other value, null included, gets the grey
     * base look.
     */
    public AdvertPremiumType premiumType;

    @Override
    public final void handlePostBind(Object obj, int p) {
        StickerHolder object =  (StickerHolder) obj;
        t(p, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int p) {
        StickerHolder object = (StickerHolder) obj;
        t(p, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object obj) {
        bindHolder((StickerHolder) obj);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if ((!(o instanceof AdvertStickerModel))) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AdvertStickerModel that = (AdvertStickerModel)o;
        that.getClass();
        // Null-safe comparison: two null names are equal, while a null and a non-null name are
        // not.
        if ((this.stickerName != null ? (!this.stickerName.equals(that.stickerName)) : (that.stickerName != null))) {
            return false;
        }
        if ((this.premiumType != null ? (!this.premiumType.equals(that.premiumType)) : (that.premiumType != null))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int t = super.hashCode();
        // The superclass hash is scaled by 28629151 and each field after it by 31. With both
        // fields null the result is super.hashCode() * 28629151 * 31, with int overflow wrapping,
        // which keeps it consistent with equals.
        t = ((t * 28629151) + ((this.stickerName != null ? this.stickerName.hashCode() : (0))));
        t = ((t * 31) + ((this.premiumType != null ? this.premiumType.hashCode() : (0))));
        return t;
    }

    @Override
    public final int i() {
        return R.layout.layout_advert_sticker_holder;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object obj) {
        StickerHolder object = (StickerHolder) obj;
    }

    @Override
    public final String toString() {
        return "AdvertStickerModel_{stickerName=" + this.stickerName + ", premiumType=" + this.premiumType + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder obj) {
        bindHolder((StickerHolder) obj);
    }

    @Override
    public final BaseViewHolder v() {
        return new StickerHolder();
    }

    /**
     * Both branches set the background and the icon every time, so a recycled holder never keeps
     * the drawables of the sticker it showed before.
     */
    public final void bindHolder(StickerHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String stickerName = this.stickerName;
        AdvertPremiumType premiumType = this.premiumType;
        TextView stickerView = holder.getStickerView();
        stickerView.setText(stickerName);

        // Enum constants compare by identity; a null premiumType falls through to the else branch.
        if (premiumType == AdvertPremiumType.STICKY) {
            stickerView.setBackground(ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.bg_premium_sticker));
            holder.getStickerIconView().setImageDrawable(ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.ic_blue_premium_sticker));
        }
        else {
            stickerView.setBackground(ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.bg_premium_base_sticker));
            holder.getStickerIconView().setImageDrawable(ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.ic_grey_premium_sticker));
        }
    }
}
