/*
 * Describes one chat message row through chained setters that fill the message, user, listener and
 * selection fields declared in MessageModel. Each setter calls p() before it assigns and returns
 * this. equals and hashCode combine those fields with the superclass result so rows can be told
 * apart, and toString prints the same fields. Both bind hooks cast the holder to MessageViewHolder
 * and pass the position with a message to t().
 */
package chat;

import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.chat.core.entity.message.response.MessageResponse;
import by.dorrinix.chat.feature.messaging.MessagingViewMarker;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Row model for one chat message. Its equality covers the message, the user and the two selection
 * flags. The two listeners count only as present or absent.
 */
public final class ChatMessageModel extends MessageModel implements GeneratedModel {

    /**
     * The response goes into the field named model, which equals, hashCode and toString read under
     * that name.
     */
    public final ChatMessageModel response(MessageResponse response) {
        p();
        this.model = response;
        return this;
    }

    public final ChatMessageModel user(User user) {
        p();
        this.user = user;
        return this;
    }

    public final ChatMessageModel clickListener(MessagingViewMarker clickListener) {
        p();
        this.clickListener = clickListener;
        return this;
    }

    public final ChatMessageModel seenListener(MessagingViewMarker seenListener) {
        p();
        this.seenListener = seenListener;
        return this;
    }

    public final ChatMessageModel checkBoxChecked(boolean checkBoxChecked) {
        p();
        this.checkBoxChecked = checkBoxChecked;
        return this;
    }

    public final ChatMessageModel showCheckBox(boolean showCheckBox) {
        p();
        this.showCheckBox = showCheckBox;
        return this;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        // The cast throws ClassCastException before t() runs if the holder is not a
        // MessageViewHolder.
        MessageViewHolder holder = (MessageViewHolder) obj;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        MessageViewHolder holder = (MessageViewHolder) obj;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController epoxyController) {
        // super.c runs first and d second, both with the same controller.
        super.c(epoxyController);
        d(epoxyController);
    }

    @Override
    public final void s(Object obj) {
        MessageViewHolder holder = (MessageViewHolder) obj;
    }

    @Override
    public final String toString() {
        // The response is printed under the key model, and the superclass text follows the closing
        // brace.
        return "ChatMessageModel_{model=" + this.model + ", user=" + this.user + ", clickListener=" + this.clickListener + ", seenListener=" + this.seenListener + ", checkBoxChecked=" + this.checkBoxChecked + ", showCheckBox=" + this.showCheckBox + "}" + super.toString();
    }

    @Override
    public final BaseViewHolder v() {
        // Each call creates a fresh MessageViewHolder; none is reused here.
        return new MessageViewHolder();
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        // Returns this model itself rather than whatever super.l returns.
        super.l(id);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChatMessageModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ChatMessageModel chatMessageModel = (ChatMessageModel) obj;
        chatMessageModel.getClass();
        MessageResponse messageResponse = this.model;
        // Null-safe comparison: two null messages match, while a null and a non-null one differ.
        if (messageResponse == null ? chatMessageModel.model != null : !messageResponse.equals(chatMessageModel.model)) {
            return false;
        }
        User user = this.user;
        if (user == null ? chatMessageModel.user != null : !user.equals(chatMessageModel.user)) {
            return false;
        }
        // Two models with different non-null listeners still compare equal, so only adding or
        // removing a listener makes the row differ.
        if ((this.clickListener == null) != (chatMessageModel.clickListener == null)) {
            return false;
        }
        // seenListener gets the same presence-only check, and the two flags must match by value.
        if ((this.seenListener == null) != (chatMessageModel.seenListener == null) || this.checkBoxChecked != chatMessageModel.checkBoxChecked || this.showCheckBox != chatMessageModel.showCheckBox) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31^5. Listeners and flags enter as 0 or 1, matching what equals compares;
        // keep both methods in step when adding a field.
        int hashCode = (super.hashCode() * 28629151) + (this.model != null ? this.model.hashCode() : 0);
        User user = this.user;
        // Worked example: super.hashCode() and model give 0, user is null, a click listener is
        // set, there is no seen listener and both flags are false. The running value goes 0, 0, 1,
        // 31, 961, 29791. Int multiplication wraps on overflow without any error.
        return ((((((((hashCode * 31) + (user != null ? user.hashCode() : 0)) * 31) + (this.clickListener != null ? 1 : 0)) * 31) + (this.seenListener != null ? 1 : 0)) * 31) + (this.checkBoxChecked ? 1 : 0)) * 31 + (this.showCheckBox ? 1 : 0);
    }
}
