/*
 * Empty-list placeholder model. bind reads the required screenType and sets the holder's text view
 * to one of two string resources. Equality and the hash depend on screenType plus the superclass
 * part. Both bind hooks cast the holder to EmptyViewHolder before calling t().
 */
package chat;

import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

/**
 * Placeholder row for a chat list with no messages. The text depends on screenType.
 */
public class MessagesEmptyModel extends com.airbnb.epoxy.w implements GeneratedModel {
    /**
     * Must be non-null before bind. It is the only field that equals, hashCode and toString use.
     */
    public ChatScreenType screenType;

    @Override
    public final int i() {
        return R.layout.view_chat_empty;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        EmptyViewHolder holder = (EmptyViewHolder) obj;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        EmptyViewHolder holder = (EmptyViewHolder) obj;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController epoxyController) {
        // super.c runs before d, with the same controller.
        super.c(epoxyController);
        d(epoxyController);
    }

    @Override
    public final void s(Object obj) {
        EmptyViewHolder holder = (EmptyViewHolder) obj;
    }

    @Override
    public final String toString() {
        return "MessagesEmptyModel_{screenType=" + this.screenType + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        // Casts to EmptyViewHolder and hands off to bind; any other holder type throws
        // ClassCastException.
        bind((EmptyViewHolder) baseViewHolder);
    }

    @Override
    public final BaseViewHolder v() {
        // A new EmptyViewHolder is created on each call.
        return new EmptyViewHolder();
    }

    @Override
    public final void e(Object obj) {
        // Same path as u: cast the holder, then bind.
        bind((EmptyViewHolder) obj);
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        // Returns this model rather than the result of super.l.
        super.l(id);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MessagesEmptyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MessagesEmptyModel messagesEmptyModel = (MessagesEmptyModel) obj;
        messagesEmptyModel.getClass();
        ChatScreenType chatType2 = this.screenType;
        // ChatScreenType is an enum, so equals here compares identity.
        if (chatType2 == null ? messagesEmptyModel.screenType != null : !chatType2.equals(messagesEmptyModel.screenType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31^5. Enum hash codes are identity-based and can differ between runs.
        int hashCode = (super.hashCode() * 28629151) + (this.screenType != null ? this.screenType.hashCode() : 0);
        return hashCode;
    }

    public final void bind(EmptyViewHolder emptyViewHolder) {
        // A null holder throws here, before screenType is checked.
        Intrinsics.checkNotNullParameter(emptyViewHolder, "holder");
        ChatScreenType chatType2 = this.screenType;
        // screenType must be set before bind, otherwise bind ends in an exception.
        if (chatType2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screenType");
            throw null;
        }
        // Both cases write the same text view, so a recycled holder always gets its text replaced.
        TextView emptyText = emptyViewHolder.getEmptyTextView();
        // Only CHAT gets the direct-chat text. Every other ChatScreenType value, including values added
        // later, gets the general text.
        switch (chatType2) {
            case CHAT:
                // The string is looked up through the holder's context on each bind and is not
                // cached in the model.
                emptyText.setText(ViewHelpers.contextOf(emptyViewHolder).getString(R.string.empty_direct_chat_text));
                // Each case returns at once, so no case falls through into the general text.
                return;
            default:
                emptyText.setText(ViewHelpers.contextOf(emptyViewHolder).getString(R.string.empty_chat_text));
                return;
        }
    }
}
