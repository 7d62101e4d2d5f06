/*
 * Holds the direct chat screen's views: inflate builds the layout, and bind finds the chat's
 * block, object, spam, gallery, editor, list, scroll button, SMS-validation, toolbar and
 * untrusted-chat views. It also finds the error state, which ViewStateBinding.bindError wraps in
 * its own binding. The constructor stores them all and takes the error state's content root as
 * actionButton, so callers reach that button without going through error. getRoot returns the
 * ConstraintLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ViewStateBinding;
import by.dorrinix.advert.R;
import by.dorrinix.chat.ui.view.ChatBlockView;
import by.dorrinix.chat.ui.view.ChatObjectItem;
import by.dorrinix.chat.ui.view.ChatSpamView;
import by.dorrinix.chat.ui.view.GalleryChooser;
import by.dorrinix.chat.ui.view.MessageEditorView;
import by.dorrinix.chat.ui.view.NotSmsValidatedView;
import by.dorrinix.chat.ui.view.RecyclerScrollButton;
import by.dorrinix.chat.ui.view.UntrustedChatView;

/**
 * View binding of layout/activity_direct_chat.xml.
 */
public final class ActivityDirectChatBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ChatBlockView chatBlock;

  public final ChatObjectItem chatObject;

  public final ChatSpamView chatSpam;

  public final ViewStateBinding error;

  public final GalleryChooser galleryChooser;

  public final MessageEditorView messageEditor;

  public final RecyclerView recyclerView;

  public final RecyclerScrollButton scrollButton;

  public final NotSmsValidatedView notSmsValidated;

  public final Toolbar toolbar;

  public final UntrustedChatView untrustedChat;

  /**
   * The error state's button (retry_btn), which bindError keeps in contentRoot.
   */
  public final Button actionButton;

  public ActivityDirectChatBinding(final ConstraintLayout root,
      final ChatBlockView chatBlock,
      final ChatObjectItem chatObject,
      final ChatSpamView chatSpam,
      final ViewStateBinding error,
      final GalleryChooser galleryChooser,
      final MessageEditorView messageEditor,
      final RecyclerView recyclerView,
      final RecyclerScrollButton scrollButton,
      final NotSmsValidatedView notSmsValidated,
      final Toolbar toolbar,
      final UntrustedChatView untrustedChat) {
    this.root = root;
    this.chatBlock = chatBlock;
    this.chatObject = chatObject;
    this.chatSpam = chatSpam;
    this.error = error;
    this.galleryChooser = galleryChooser;
    this.messageEditor = messageEditor;
    this.recyclerView = recyclerView;
    this.scrollButton = scrollButton;
    this.notSmsValidated = notSmsValidated;
    this.toolbar = toolbar;
    this.untrustedChat = untrustedChat;
    // The cast requires the error state's contentRoot to be a Button. Any other view type throws
    // ClassCastException when the binding is built, so bind fails even when every view was found.
    this.actionButton = (Button) error.contentRoot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ActivityDirectChatBinding inflate(final LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  public static ActivityDirectChatBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, so the parent only
    // supplies layout params. The root is added by hand afterwards, and bind always runs on the
    // layout's own root. A null parent with attachToParent true throws at addView.
    final View root = inflater.inflate(R.layout.activity_direct_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ActivityDirectChatBinding bind(final View rootView) {
    int id;
    // id is assigned before each lookup, so a break out of missingId leaves it naming the first
    // view not found. For example, a layout lacking scroll_button passes the first seven lookups
    // and reports R.id.scroll_button.
    missingId: {
      id = R.id.chat_block_view;
      final ChatBlockView chatBlock = ViewBindings.findChildViewById(rootView, id);
      if (chatBlock == null) {
        break missingId;
      }
      id = R.id.chat_object_item;
      final ChatObjectItem chatObject = ViewBindings.findChildViewById(rootView, id);
      if (chatObject == null) {
        break missingId;
      }
      id = R.id.chat_spam_view;
      final ChatSpamView chatSpam = ViewBindings.findChildViewById(rootView, id);
      if (chatSpam == null) {
        break missingId;
      }
      id = R.id.error;
      final View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The error view is wrapped as soon as it is found, before the remaining lookups. If a later
      // view is missing, this binding is built and then discarded with the throw.
      final ViewStateBinding error = ViewStateBinding.bindError(errorView);
      id = R.id.gallery_chooser;
      final GalleryChooser galleryChooser = ViewBindings.findChildViewById(rootView, id);
      if (galleryChooser == null) {
        break missingId;
      }
      id = R.id.message_editor_view;
      final MessageEditorView messageEditor = ViewBindings.findChildViewById(rootView, id);
      if (messageEditor == null) {
        break missingId;
      }
      id = R.id.recycler;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.scroll_button;
      final RecyclerScrollButton scrollButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollButton == null) {
        break missingId;
      }
      // Layout ids differ from the field names here: sms_validation_view fills notSmsValidated,
      // and recycler fills recyclerView.
      id = R.id.sms_validation_view;
      final NotSmsValidatedView notSmsValidated = ViewBindings.findChildViewById(rootView, id);
      if (notSmsValidated == null) {
        break missingId;
      }
      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.untrusted_chat_view;
      final UntrustedChatView untrustedChat = ViewBindings.findChildViewById(rootView, id);
      if (untrustedChat == null) {
        break missingId;
      }
      // rootView must be a ConstraintLayout or the cast throws ClassCastException.
      return new ActivityDirectChatBinding((ConstraintLayout) rootView, chatBlock, chatObject, chatSpam, error, galleryChooser, messageEditor, recyclerView, scrollButton, notSmsValidated, toolbar, untrustedChat);
    }
    // getResourceName gives the missing id as package:id/name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
