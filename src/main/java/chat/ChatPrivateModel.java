/*
 * Epoxy model for one row of a chat list that renders a ChatFull into a GroupChatViewHolder built
 * from the model_chat layout. A single bind pass does all the view work. It picks the chat partner
 * from the participants using the current user. It loads that partner's avatar as a circle with
 * Coil, shows their name, and hands the user and chat to the third-line status view. It then
 * formats the last message time and attaches a row click handler. The participant field is written
 * and read inside the same bind and keeps its value between binds, while equals and hashCode cover
 * model, user and listener presence, which is what Epoxy compares between builds.
 */
package chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.epoxy_holders.advert.AdvertClickDispatcher;
import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.chat.core.entity.Participant;
import by.dorrinix.chat.core.entity.chat.ChatFull;
import by.dorrinix.chat.core.entity.message.response.MessageResponse;
import by.dorrinix.chat.ui.view.ChatGroupStatusLine;
import by.dorrinix.chat.ui.view.ChatPrivateStatusLine;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import app.chat.callback.ChatListener;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import common.ResultUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.Arrays;
import java.util.Iterator;

import app.util.LocaleConstants;

import coil.transform.CircleCropTransformation;
import coil.transform.Transformation;


import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChatPrivateModel extends com.airbnb.epoxy.w implements GeneratedModel {

    /**
     * Chat shown by this row; bind throws UninitializedPropertyAccessException if it is still null
     * when the row is bound, so it must be set before the model reaches a view.
     */
    public ChatFull model;

    /**
     * Used to tell the partner apart from the current user; when null the partner search is
     * skipped and participant keeps whatever it held before.
     */
    public User user;

    /**
     * Resolved during bind and absent from equals, hashCode and toString; it supplies both the
     * avatar image and the displayed name.
     */
    public Participant participant;

    /**
     * Only its presence counts in equals and hashCode, so replacing one non-null listener with
     * another does not make two models differ.
     */
    public ChatListener itemClickListener;

    /**
     * Layout resource inflated for this row.
     */
    @Override
    public final int i() {
        return R.layout.model_chat;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        GroupChatViewHolder holder = (GroupChatViewHolder) obj;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        GroupChatViewHolder holder = (GroupChatViewHolder) obj;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController epoxyController) {
        super.c(epoxyController);
        d(epoxyController);
    }

    @Override
    public final void s(Object obj) {
        GroupChatViewHolder holder = (GroupChatViewHolder) obj;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChatPrivateModel_{model=");
        sb.append(this.model);
        sb.append(", user=");
        sb.append(this.user);
        sb.append(", itemClickListener=");
        sb.append(this.itemClickListener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        // Both this and e route into the same bind, so the holder passed in must be a
        // GroupChatViewHolder or the cast throws ClassCastException.
        bind((GroupChatViewHolder) baseViewHolder);
    }

    @Override
    public final BaseViewHolder v() {
        // Creates exactly the holder type that bind casts to.
        return new GroupChatViewHolder();
    }

    @Override
    public final void e(Object obj) {
        bind((GroupChatViewHolder) obj);
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        // Passes the id to the superclass and returns this model so calls can be chained.
        super.l(id);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChatPrivateModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ChatPrivateModel chatPrivateModel = (ChatPrivateModel) obj;
        chatPrivateModel.getClass();
        ChatFull chatFull = this.model;
        // Null-safe comparison: two null models are equal, a null and a non-null one are not.
        if (chatFull == null ? chatPrivateModel.model != null : !chatFull.equals(chatPrivateModel.model)) {
            return false;
        }
        User user = this.user;
        if (user == null ? chatPrivateModel.user != null : !user.equals(chatPrivateModel.user)) {
            return false;
        }
        // Listeners are compared only by whether each side has one set.
        if ((this.itemClickListener == null) != (chatPrivateModel.itemClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mirrors equals by hashing model and user, then adding 1 or 0 for the listener. For
        // example, with a null model, a null user and a listener set, the result is
        // super.hashCode() * 28629151 * 961 + 1.
        int hashCode = (super.hashCode() * 28629151) + (this.model != null ? this.model.hashCode() : 0);
        User user = this.user;
        return (((hashCode * 31) + (user != null ? user.hashCode() : 0)) * 31) + (this.itemClickListener != null ? 1 : 0);
    }

    public final void bind(GroupChatViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        User user = this.user;
        String time = null;
        // The partner is only searched for when a user is known.
        if (user != null) {
            ChatFull chatFull = this.model;
            if (chatFull == null) {
                // throwUninitializedPropertyAccessException always throws; the following throw
                // null only marks the branch as ending.
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            List<Participant> list = chatFull.participants;
            // A null participant list leaves participant unchanged.
            if (list != null) {
                // The last participant that is not the current user is the chat partner
                for (Participant other : list) {
                    // A participant with a null id counts as not the current user; for example,
                    // with ids self, 7 and null in that order, the loop ends holding the null-id
                    // participant.
                    Long id = other.getId();
                    if (id == null || id.longValue() != user.id) {
                        this.participant = other;
                    }
                }
            }
        }
        Participant avatarOwner = this.participant;
        // Avatar and name both come from participant, which may still be null if no partner was
        // ever found.
        String image = avatarOwner != null ? avatarOwner.getImage() : null;
        // A missing or empty image starts no load and clears the avatar view.
        if (image != null && image.length() > 0) {
            ImageView view = holder.getGroupChatAvatar();
            // The request targets the avatar view directly and applies a circle crop; enqueue
            // starts the load in the background and returns at once.
            coil.ImageLoader imageLoader = coil.Coil.imageLoader(view.getContext());
            coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(view.getContext());
            builder.data(image);
            builder.target(view);
            builder.transformations(ResultUtils.toTransformations(kotlin.collections.ArraysKt.toList(new Transformation[]{new CircleCropTransformation()})));
            imageLoader.enqueue(builder.build());
        } else {
            holder.getGroupChatAvatar().setImageDrawable(null);
        }
        Participant nameOwner = this.participant;
        String name = nameOwner != null ? nameOwner.getName() : null;
        // A missing or empty name clears the name view's text.
        if (name != null && name.length() > 0) {
            holder.getFirstLine().setText(name);
        } else {
            holder.getFirstLine().setText("");
        }
        // The user is set on the status line before the chat is bound to it, so when
        // bind(chatFull) runs the line already holds this row's user rather than one from a
        // previous bind.
        holder.getThirdLine().user = this.user;
        ChatGroupStatusLine line = holder.getThirdLine();
        ChatFull chatFull = this.model;
        if (chatFull == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        line.bind(chatFull);
        ChatFull lastChat = this.model;
        if (lastChat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        // A chat with no last message, or a message with no creation time, leaves time null, which
        // hides the date view below.
        MessageResponse lastMessage = lastChat.lastMessage;
        Date createdAt = lastMessage != null ? lastMessage.getCreatedAt() : null;
        if (createdAt != null) {
            // Messages from before today show their date, today's ones their time
            Calendar calendar = Calendar.getInstance();
            // The calendar is moved to midnight at the start of today in the default time zone,
            // and only times strictly before that instant count as earlier days. For example, a
            // message at 23:50 yesterday shows dd.MM.yyyy, one at 00:00 today shows 00:00, and a
            // time later than now still shows HH:mm.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            if (createdAt.before(calendar.getTime())) {
                time = new SimpleDateFormat("dd.MM.yyyy", LocaleConstants.RUSSIAN_BELARUS).format(createdAt);
            } else {
                time = new SimpleDateFormat("HH:mm", LocaleConstants.RUSSIAN_BELARUS).format(createdAt);
            }
        }
        TextView timeView = holder.getDate();
        // An empty string counts as no time, and the date view is then set to GONE so it takes no
        // space in the row.
        if (time != null && time.length() != 0) {
            timeView.setText(time);
            // The loop over a one-element list only calls setVisibility when the view is non-null
            // and not already in the target state.
            Iterator iterator = Arrays.asList(new View[]{timeView}).iterator();
            while (iterator.hasNext()) {
                View view = (View) iterator.next();
                if (view != null && view.getVisibility() == View.VISIBLE || view == null) {
                    continue;
                }
                view.setVisibility(View.VISIBLE);
            }
        } else {
            Iterator iterator = Arrays.asList(new View[]{timeView}).iterator();
            while (iterator.hasNext()) {
                View view = (View) iterator.next();
                if (view != null && view.getVisibility() == View.GONE || view == null) {
                    continue;
                }
                view.setVisibility(View.GONE);
            }
        }
        // A new AdvertClickDispatcher wrapping this model is installed on every bind, replacing
        // whatever click listener the recycled row had.
        holder.getItemView().setOnClickListener(new AdvertClickDispatcher(this, 24));
    }
}
