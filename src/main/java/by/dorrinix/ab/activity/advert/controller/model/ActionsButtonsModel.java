/*
 * Epoxy model for the advert's action-button block; the single-letter overrides are the hooks its
 * base class w expects. v creates an AdvertActionsHolder. Both u and e call bindViews, which
 * chooses the visible children of several ViewFinder animators from the advert and the three
 * progress flags, then sets a fresh ActionClickListener on each button. handlePreBind and
 * handlePostBind pass the position to t so that a change to the model during binding is reported.
 * equals and hashCode compare the advert and the flags, but only the presence of a listener, so a
 * new listener instance alone does not count as a model change.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import android.view.View;
import android.widget.TextView;

import kotlin.reflect.KProperty;
import by.dorrinix.advert.R;
import by.dorrinix.abtest.util.ViewFinder;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;
import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertShortEntity;
import app.advert.entity.AdvertUpEntity;
import app.advert.entity.AdvertUserEntity;
import format.DateFormatter;
import util.RxUtils;

import java.text.DateFormat;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ActionsButtonsModel extends w implements GeneratedModel {
   /**
    * May be null; bindViews then shows the inactive container and the up countdown reading 00:00.
    */
   public AdvertEntity advert;
   /**
    * Each progress flag swaps its button's animator to a progress child while an action runs.
    */
   public boolean openProgress;
   public boolean closeProgress;
   public boolean upProgress;
   /**
    * Passed unchanged to every ActionClickListener; a null value leaves the buttons bound but
    * inert.
    */
   public AdvertScreen listener;

   @Override
   public final int i() {
      return R.layout.view_actions_buttons;
   }

   @Override
   public final void s(Object obj) {
      AdvertActionsHolder holder = (AdvertActionsHolder) obj;
   }

   @Override
   public final v_2 l(long id) {
      // Sets the id through the base class and returns this model so calls can be chained.
      super.l(id);
      return this;
   }

   @Override
   public final BaseViewHolder v() {
      return new AdvertActionsHolder();
   }

   @Override
   public final void u(BaseViewHolder obj) {
      this.bindViews((AdvertActionsHolder) obj);
   }

   /**
    * The action codes 0 to 4 given to ActionClickListener (close, edit active, edit inactive, open
    * and up) must match its cases.
    */
   public final void bindViews(AdvertActionsHolder holder) {
      AdvertEntity advert = this.advert;
      boolean openProgress = this.openProgress;
      boolean closeProgress = this.closeProgress;
      boolean upProgress = this.upProgress;
      AdvertScreen listener = this.listener;
      AdvertShortEntity shortEntity;
      // An open advert always shows the active container, whatever its closure reason.
      if (advert != null && (shortEntity = advert.shortEntity) != null && shortEntity.isOpen) {
         new ViewFinder(null, null, holder.getItemView(), R.id.animator_actions).showChild(R.id.container_actions_active);
      } else {
         AdvertUserEntity userEntity;
         String closureReason;
         if (advert != null && (userEntity = advert.userEntity) != null) {
            closureReason = userEntity.closureReason;
         } else {
            closureReason = null;
         }

         // An empty reason counts as no reason, so only a non-empty one selects the passive
         // container.
         if (closureReason != null && closureReason.length() != 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(closureReason);
            if (advert != null) {
               AdvertUserEntity user = advert.userEntity;
               if (user != null) {
                  String reasonUrl = user.reasonUrl;
                  // The link is appended after a single space only when it is non-empty; reason
                  // "Sold" with link "L" shows "Sold L", and with no link shows just "Sold".
                  if (reasonUrl != null && reasonUrl.length() > 0) {
                     builder.append(' ');
                     builder.append(reasonUrl);
                  }
               }
            }

            holder.getCloseReason().setText(builder.toString());
            new ViewFinder(null, null, holder.getItemView(), R.id.animator_actions).showChild(R.id.container_actions_passive);
         } else {
            new ViewFinder(null, null, holder.getItemView(), R.id.animator_actions).showChild(R.id.container_actions_inactive);
         }
      }

      // The open, close and up animators are set independently, so several can show progress at
      // once.
      if (openProgress) {
         new ViewFinder(null, null, holder.getItemView(), R.id.animator_action_open).showChild(R.id.progress_action_open);
      } else {
         new ViewFinder(null, null, holder.getItemView(), R.id.animator_action_open).showChild(R.id.container_action_open);
      }

      if (closeProgress) {
         new ViewFinder(null, null, holder.getItemView(), R.id.animator_action_close).showChild(R.id.progress_action_close);
      } else {
         new ViewFinder(null, null, holder.getItemView(), R.id.animator_action_close).showChild(R.id.container_action_close);
      }

      if (upProgress) {
         new ViewFinder(null, null, holder.getItemView(), R.id.animator_action_up).showChild(R.id.progress_action_up);
      } else {
         AdvertUpEntity upEntity;
         Integer upTimeout;
         // Only a timeout of exactly 0 shows the up button; a null or non-zero timeout shows the
         // countdown instead.
         if (advert != null && (upEntity = advert.upEntity) != null && (upTimeout = upEntity.upTimeout) != null
               && upTimeout.intValue() == 0) {
            new ViewFinder(null, null, holder.getItemView(), R.id.animator_action_up).showChild(R.id.container_action_up);
         } else {
            AdvertShortEntity statusEntity = advert != null ? advert.shortEntity : null;
            // A null isPremium counts as not premium and gets the plain up title.
            if (statusEntity != null && Objects.equals(statusEntity.isPremium, Boolean.TRUE)) {
               holder.getUpTimeoutTitle().setText(R.string.user_advert_auto_up);
            } else {
               holder.getUpTimeoutTitle().setText(R.string.button_up);
            }

            TextView timeView = holder.getUpTimeout();
            DateFormat dateFormat = DateFormatter.dateFormat;
            AdvertUpEntity upInfo = advert != null ? advert.upEntity : null;
            Integer timeout = upInfo != null ? upInfo.upTimeout : null;
            // Remaining up timeout in seconds, shown as hours:minutes
            TimeUnit unit = TimeUnit.SECONDS;
            // Splits the seconds into whole hours, then minutes from the rest; seconds are
            // dropped. For 5430 s: hours = 1, 5430 - 3600 = 1830 s gives 30 minutes, shown as
            // "01:30".
            long hours = unit.toHours(timeout != null ? timeout.intValue() : 0L);
            long minutes = unit.toMinutes(timeout != null ? timeout.intValue() - TimeUnit.HOURS.toSeconds(hours) : 0L);
            // A fixed locale keeps the digits and the zero padding the same on every device.
            Locale locale = Locale.US;
            timeView.setText(String.format(locale, "%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes)));
            new ViewFinder(null, null, holder.getItemView(), R.id.animator_action_up).showChild(R.id.container_action_up_time);
         }
      }

      // New listeners are created on every bind, so they always hold the current listener field.
      holder.getActionClose().setOnClickListener(new ActionClickListener(listener, 0));
      holder.getActionEditActive().setOnClickListener(new ActionClickListener(listener, 1));
      holder.getActionEditInactive().setOnClickListener(new ActionClickListener(listener, 2));
      holder.getActionOpen().setOnClickListener(new ActionClickListener(listener, 3));
      holder.getActionUp().setOnClickListener(new ActionClickListener(listener, 4));
   }

   @Override
   public final void handlePostBind(Object holder_, int pos) {
      AdvertActionsHolder holder = (AdvertActionsHolder) holder_;
      // Reports a model whose fields changed between being added to the controller and being bound
      // at this position.
      t(pos, "The model was changed between being added to the controller and being bound.");
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder_, int a) {
      AdvertActionsHolder holder = (AdvertActionsHolder) holder_;
      t(a, "The model was changed during the bind call.");
   }

   @Override
   public final void c(EpoxyController controller) {
      super.c(controller);
      // Runs the base-class handling of the controller first, then d with the same controller.
      d(controller);
   }

   @Override
   public final void e(Object holder_) {
      bindViews((AdvertActionsHolder) holder_);
   }

   @Override
   public final String toString() {
      // Lists every field that equals compares, and the base class's string at the end.
      return "ActionsButtonsModel_{advertEntity=" + this.advert + ", openProgress=" + this.openProgress + ", closeProgress=" + this.closeProgress + ", upProgress=" + this.upProgress + ", listener=" + this.listener + "}" + super.toString();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionsButtonsModel)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         ActionsButtonsModel that = (ActionsButtonsModel) other;
         if (this.advert == null) {
            if (that.advert != null) {
               return false;
            }
         } else if (!this.advert.equals(that.advert)) {
            return false;
         }
         if (this.openProgress != that.openProgress) {
            return false;
         } else if (this.closeProgress != that.closeProgress) {
            return false;
         } else if (this.upProgress != that.upProgress) {
            return false;
         } else {
            // Listeners count as equal when both are null or both are non-null; their identity is
            // ignored.
            return (this.listener == null) == (that.listener == null);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the fields in the same order and by the same rules as equals, so models that are
      // equal always get equal hashes.
      int result = super.hashCode() * 28629151;
      AdvertEntity advert = this.advert;
      return ((((result + (advert != null ? advert.hashCode() : 0)) * 31 + (this.openProgress ? 1 : 0)) * 31
            + (this.closeProgress ? 1 : 0)) * 31 + (this.upProgress ? 1 : 0)) * 31 + (this.listener != null ? 1 : 0);
   }
}
