/*
 * Epoxy model for an advert's actions strip: it keeps an AdvertEntity, an AdvertActionHandler and
 * two flags, and bind() pushes them into an AdvertShareHolder created by v(). Binding derives a
 * background color and a divider color from the advert's color name, tints the share and bookmark
 * icons with the color from AdvertShareHolder.resolveTextColor, writes a location and last-update
 * line, and attaches click listeners. The bookmark area switches between a progress child and the
 * button by bookmarkProgress, and openActionEnable can override the share button's visibility
 * after the isOpen check. equals and hashCode cover all four fields plus the superclass's state.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.reflect.KProperty;
import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.AdvertLocation;
import by.dorrinix.ab.repository.model.AdvertLocationSite;
import by.dorrinix.abtest.util.ViewFinder;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;
import util.ListUtils;
import androidx.core.content.ContextCompat;
import app.advert.entity.AdvertEntity;
import format.DateFormatter;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import kotlin.text.StringsKt;
import by.dorrinix.ui.base.ViewHelpers;

public class ActionsContainerModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {

    /**
     * Source of every displayed value; it and each nested entity it is read through (shortEntity,
     * userEntity, upEntity) may be null, and bind falls back to a default for each missing piece.
     */
    public AdvertEntity advertEntity;

    /**
     * Handed unchanged to both AdvertClickListener instances; bind never calls it itself.
     */
    public AdvertActionHandler listener;

    /**
     * While true, bind shows the progress child inside the bookmark animator instead of the
     * bookmark button.
     */
    public boolean bookmarkProgress;

    /**
     * Three states: true forces the share button visible, false hides it, and null leaves the
     * visibility that was set from shortEntity.isOpen.
     */
    public Boolean openActionEnable;

    @Override
    public final void handlePostBind(Object o, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object o, int position) {
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    /**
     * Casts to AdvertShareHolder, the holder type v() creates; a holder of any other type would
     * throw ClassCastException here.
     */
    @Override
    public final void e(Object o) {
        bind((AdvertShareHolder) o);
    }

    /**
     * Two models match only if the superclass state matches and every field matches; reference
     * fields are compared null-safely, so two nulls count as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ActionsContainerModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ActionsContainerModel that = (ActionsContainerModel) o;
        AdvertEntity advertEntity = this.advertEntity;
        if (advertEntity != null ? !advertEntity.equals(that.advertEntity) : that.advertEntity != null) {
            return false;
        }
        AdvertActionHandler listener = this.listener;
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
            return false;
        }
        if (bookmarkProgress != that.bookmarkProgress) {
            return false;
        }
        Boolean openActionEnable = this.openActionEnable;
        if (openActionEnable != null ? !openActionEnable.equals(that.openActionEnable) : that.openActionEnable != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 between steps and wrapping
     * on int overflow. Example with super hash h, null advert, listener and flag, and
     * bookmarkProgress false: h*31^5, then *31 gives h*31^6, then *31 twice more gives h*31^8,
     * plus 0.
     */
    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        AdvertEntity advertEntity = this.advertEntity;
        result = (result + (advertEntity != null ? advertEntity.hashCode() : 0)) * 31;
        AdvertActionHandler listener = this.listener;
        result = ((result + (listener != null ? listener.hashCode() : 0)) * 31 + (bookmarkProgress ? 1 : 0)) * 31;
        Boolean openActionEnable = this.openActionEnable;
        return result + (openActionEnable != null ? openActionEnable.hashCode() : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_actions_container;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object o) {
    }

    @Override
    public final String toString() {
        return "ActionsContainerModel_{advertEntity=" + advertEntity + ", listener=" + listener + ", bookmarkProgress="
                + bookmarkProgress + ", openActionEnable=" + openActionEnable + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((AdvertShareHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new AdvertShareHolder();
    }

    /**
     * Reads the four fields into locals once, then applies colors, icons, text, listeners and
     * visibility in that order; the share button's visibility is set twice, so the
     * openActionEnable check at the end must stay after the isOpen check.
     */
    public final void bind(AdvertShareHolder holder) {
        AdvertEntity advert = this.advertEntity;
        boolean bookmarkProgress = this.bookmarkProgress;
        Boolean openActionEnable = this.openActionEnable;
        AdvertActionHandler listener = this.listener;

        // Stays background_car_other when the color is null, empty or not one of the listed names;
        // TextUtils.isEmpty treats null as empty, which keeps the String switch below from
        // throwing NullPointerException on a null color. Example: "red" gives background_car_red,
        // "purple" gives background_car_other.
        int actionsBackgroundColor = R.color.background_car_other;
        if (!TextUtils.isEmpty(advert != null && advert.shortEntity != null
            ? advert.shortEntity.color
            : null)) {
            switch (advert != null && advert.shortEntity != null
                ? advert.shortEntity.color
                : null) {
                case "red":
                    actionsBackgroundColor = R.color.background_car_red;
                    break;
                case "orange":
                    actionsBackgroundColor = R.color.background_car_orange;
                    break;
                case "yellow":
                    actionsBackgroundColor = R.color.background_car_yellow;
                    break;
                case "green":
                    actionsBackgroundColor = R.color.background_car_green;
                    break;
                case "skyblue":
                    actionsBackgroundColor = R.color.background_car_skyblue;
                    break;
                case "blue":
                    actionsBackgroundColor = R.color.background_car_blue;
                    break;
                case "violet":
                    actionsBackgroundColor = R.color.background_car_violet;
                    break;
                case "brown":
                    actionsBackgroundColor = R.color.background_car_brown;
                    break;
                case "golden":
                    actionsBackgroundColor = R.color.background_car_gold;
                    break;
                case "maroon":
                    actionsBackgroundColor = R.color.background_car_maroon;
                    break;
                case "white":
                    actionsBackgroundColor = R.color.background_car_white;
                    break;
                case "silver":
                    actionsBackgroundColor = R.color.background_car_silver;
                    break;
                case "beige":
                    actionsBackgroundColor = R.color.background_car_beige;
                    break;
                case "grey":
                    actionsBackgroundColor = R.color.background_car_grey;
                    break;
                case "black":
                    actionsBackgroundColor = R.color.background_car_black;
                    break;
                default:
                    actionsBackgroundColor = R.color.background_car_other;
            }
        }

        // White cars keep the divider; other known colors hide it
        int actionsUnderlineColor = R.color.background_divider;
        // Same null guard as the background switch; an unknown name such as "purple" reaches
        // default and keeps background_divider, and a null or empty color skips the switch with
        // that same value.
        if (!TextUtils.isEmpty(advert != null && advert.shortEntity != null
            ? advert.shortEntity.color
            : null)) {
            switch (advert != null && advert.shortEntity != null
                ? advert.shortEntity.color
                : null) {
                case "red":
                    actionsUnderlineColor = android.R.color.transparent;
                    break;
                case "orange":
                    actionsUnderlineColor = android.R.color.transparent;
                    break;
                case "yellow":
                    actionsUnderlineColor = android.R.color.transparent;
                    break;
                case "green":
                    actionsUnderlineColor = android.R.color.transparent;
                    break;
                case "skyblue":
                    actionsUnderlineColor = android.R.color.transparent;
                    break;
                case "blue":
                    actionsUnderlineColor = android.R.color.transparent;
                    break;
                case "violet":
                    actionsUnderlineColor = android.R.color.transparent;
                    break;
                case "brown":
                    actionsUnderlineColor = android.R.color.transparent;
                    break;
                case "golden":
                    actionsUnderlineColor = android.R.color.transparent;
                    break;
                case "maroon":
                    actionsUnderlineColor = android.R.color.transparent;
                    break;
                case "silver":
                    actionsUnderlineColor = android.R.color.transparent;
                    break;
                case "beige":
                    actionsUnderlineColor = android.R.color.transparent;
                    break;
                case "grey":
                    actionsUnderlineColor = android.R.color.transparent;
                    break;
                case "black":
                    actionsUnderlineColor = android.R.color.transparent;
                    break;
                default:
                    actionsUnderlineColor = R.color.background_divider;
            }
        }

        // Both values are color resource ids, applied as background resources rather than as color
        // ints.
        holder.getActionsContainer().setBackgroundResource(actionsBackgroundColor);
        holder.getActionsUnderline().setBackgroundResource(actionsUnderlineColor);
        // resolveTextColor returns a color resource id that getColor turns into an int; the same
        // id tints both icons below, so text and icons share one color.
        holder.getActions().setTextColor(
            ContextCompat.getColor(ViewHelpers.contextOf(holder), AdvertShareHolder.resolveTextColor(advert)));
        int textColor = AdvertShareHolder.resolveTextColor(advert);
        ImageView actionShare = holder.getActionShare();
        Context context = ViewHelpers.contextOf(holder).getApplicationContext();

        Drawable actionShareIcon;
        // VectorDrawableCompat.create can return null when inflation fails; the share image is
        // then set to null.
        VectorDrawableCompat shareIcon = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_share, null);
        if (shareIcon == null) {
            actionShareIcon = null;
        } else {
            // mutate() gives this drawable its own state, so tinting it does not tint other
            // drawables loaded from the same resource.
            shareIcon.mutate();
            Drawable drawable = DrawableCompat.wrap(shareIcon);
            DrawableCompat.setTint(drawable, ContextCompat.getColor(context, textColor));

            actionShareIcon = drawable;
        }
        actionShare.setImageDrawable(actionShareIcon);

        // Objects.equals against true counts a null isUserAdvert as false, so the bookmark control
        // is hidden only for adverts flagged as the user's own.
        if (advert != null && advert.userEntity != null && Objects.equals(advert.userEntity.isUserAdvert, true)) {
            ViewHelpers.hide(holder.getAnimatorButtonBookmark());
        } else {
            ViewHelpers.show(holder.getAnimatorButtonBookmark());
            ImageView imageView = holder.getActionBookmark();
            Context context2 = ViewHelpers.contextOf(holder).getApplicationContext();
            // Bookmarked state comes from upEntity; a null advert or upEntity shows the
            // not-bookmarked icon.
            int id = advert != null && advert.upEntity != null && advert.upEntity.isBookmarked
                ? R.drawable.ic_bookmarked
                : R.drawable.ic_not_bookmarked;
            int textColor2 = AdvertShareHolder.resolveTextColor(advert);
            VectorDrawableCompat bookmarkIcon =
                VectorDrawableCompat.create(context2.getResources(), id, null);
            if (bookmarkIcon == null) {
                imageView.setImageDrawable(null);
            } else {
                // Mutated before tinting for the same reason as the share icon.
                bookmarkIcon.mutate();
                Drawable drawable = DrawableCompat.wrap(bookmarkIcon);
                DrawableCompat.setTint(drawable, ContextCompat.getColor(context2, textColor2));
                imageView.setImageDrawable(drawable);
            }
        }

        // A missing advert or shortEntity counts as closed and hides the share button.
        if (advert != null && advert.shortEntity != null && advert.shortEntity.isOpen) {
            ViewHelpers.show(holder.getActionShareButton());
        } else {
            ViewHelpers.hide(holder.getActionShareButton());
        }

        // Builds two segments, location first and last update second, which are joined with three
        // spaces into one line of text.
        final ArrayList<String> data = new ArrayList<>();
        String[] parts = new String[2];
        Context locationContext = ViewHelpers.contextOf(holder);
        AdvertLocation location = advert != null && advert.shortEntity != null
            ? advert.shortEntity.location
            : null;
        AdvertLocationSite city;
        String locationText;
        // A location in this city is shown by the city name alone
        if (location != null && (city = location.city) != null && city.id == 269) {
            locationText = city.name;
        } else {
            // Outside that city, label_advert_location gets the city name and the region name as
            // format arguments; either argument is null when the location or that part of it is
            // missing.
            locationText = locationContext.getString(R.string.label_advert_location,
                location != null && location.city != null ? location.city.name : null,
                location != null && location.region != null ? location.region.name : null);
        }
        parts[0] = locationText;
        Context upContext = ViewHelpers.contextOf(holder);
        // upTime may be null; it goes to DateFormatter.formatLastUpdate as is, and the result
        // fills label_advert_up.
        Date upDate = advert != null && advert.upEntity != null
            ? advert.upEntity.upTime
            : null;
        parts[1] = upContext.getString(R.string.label_advert_up,
            DateFormatter.formatLastUpdate(upContext, upDate));
        data.addAll(ListUtils.asList(parts));

        TextView actionsText = holder.getActions();
        String text = TextUtils.join("   ", data);
        int spanStart = StringsKt.indexOf(text, "", 0, false);
        SpannableString spannable;
        if (spanStart < 0) {
            spannable = new SpannableString(text);
        } else {
            StyleSpan span = new StyleSpan(Typeface.BOLD);
            spannable = new SpannableString(text);
            spannable.setSpan(span, spanStart, spanStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        actionsText.setText(spannable);

        // New listeners are set on each bind, so they carry the current listener field; each
        // passes that listener plus a distinct int, 0 for the share button and 1 for the mark
        // button.
        holder.getActionShareButton().setOnClickListener(new AdvertClickListener(listener, 0));
        holder.getActionMarkButton().setOnClickListener(new AdvertClickListener(listener, 1));
        // Every bind picks one child explicitly, so a recycled view never keeps the other state
        // from a previous advert.
        if (bookmarkProgress) {
            View bookmarkView = holder.getItemView();
            new ViewFinder(null, null, bookmarkView, R.id.animator_button_bookmark).showChild(R.id.progress_bookmark);
        } else {
            View bookmarkView = holder.getItemView();
            new ViewFinder(null, null, bookmarkView, R.id.animator_button_bookmark).showChild(R.id.button_bookmark);
        }

        // Objects.equals keeps a null flag from being unboxed; with null neither branch runs.
        if (Objects.equals(openActionEnable, true)) {
            ViewHelpers.show(holder.getActionShareButton());
        } else if (Objects.equals(openActionEnable, false)) {
            ViewHelpers.hide(holder.getActionShareButton());
        }
    }
}
