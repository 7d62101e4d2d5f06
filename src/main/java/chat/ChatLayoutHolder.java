/*
 * View binding for the chat photo gallery screen. inflate builds the view tree and stores its root
 * draggable layout, photo pager, photo text and toolbar in final fields. getRoot returns that root
 * for the caller to show.
 */
package chat;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import by.dorrinix.chat.ui.viewpager.ViewPager;
import by.dorrinix.core.common.widget.DraggableLayout;

import androidx.viewbinding.ViewBinding;

import by.dorrinix.advert.R;

public final class ChatLayoutHolder implements ViewBinding {

    public final DraggableLayout draggableLayout;

    public final ViewPager viewPager;

    public final TextView textView;

    public final Toolbar toolbar;

    public ChatLayoutHolder(DraggableLayout draggableLayout, ViewPager viewPager, TextView textView, Toolbar toolbar) {
        this.draggableLayout = draggableLayout;
        this.viewPager = viewPager;
        this.textView = textView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.draggableLayout;
    }

    /**
     * Inflates layout/activity_chat_gallery.xml, the chat photo gallery's screen.
     */
    public static ChatLayoutHolder inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller must attach the root
        // returned by getRoot.
        View root = inflater.inflate(R.layout.activity_chat_gallery, null, false);
        // A root that is not a DraggableLayout fails with ClassCastException. Child lookups are
        // not null-checked.
        return new ChatLayoutHolder((DraggableLayout) root, root.findViewById(R.id.pager_photos),
                root.findViewById(R.id.text_photos), root.findViewById(R.id.toolbar));
    }
}
