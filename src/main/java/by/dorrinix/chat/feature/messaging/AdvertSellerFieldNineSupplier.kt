/*
 * Inflates the direct chat layout and binds it by hand, looking up each required child view by id
 * and building ActivityDirectChatBinding from them. The lookups are nested in a fixed order, and
 * id is set to each view's id just before that view is searched. So when a lookup returns null,
 * control falls through with id naming the first missing view. The binding is built only if every
 * lookup succeeds; otherwise a NullPointerException naming the missing resource is thrown.
 */
package by.dorrinix.chat.feature.messaging

import android.view.View
import android.widget.ProgressBar
import android.widget.ViewAnimator
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.advert.R
import by.dorrinix.chat.ui.view.ChatBlockView
import by.dorrinix.chat.ui.view.ChatObjectItem
import by.dorrinix.chat.ui.view.ChatSpamView
import by.dorrinix.chat.ui.view.GalleryChooser
import by.dorrinix.chat.ui.view.MessageEditorView
import by.dorrinix.chat.ui.view.NotSmsValidatedView
import by.dorrinix.chat.ui.view.RecyclerScrollButton
import by.dorrinix.chat.ui.view.UntrustedChatView
import databinding.ActivityDirectChatBinding
import app.binding.ViewStateBinding
import androidx.viewbinding.ViewBindings

class AdvertSellerFieldNineSupplier(private val activity: DirectChatActivity) : Function0<ActivityDirectChatBinding> {
    public override fun invoke(): ActivityDirectChatBinding {
        // The layout is inflated with no parent and attachToRoot false, so the returned view is
        // the layout's own root, which is later cast to ConstraintLayout as the binding root.
        val view: View = activity.layoutInflater.inflate(R.layout.activity_direct_chat, null, false)
        // id starts at the first view checked and is read only after a lookup fails, to name that
        // view in the exception.
        var id = R.id.animator
        // animator, bottom_content, content and progress are only checked for presence and are not
        // passed into the binding.
        if (ViewBindings.findChildViewById<ViewAnimator>(view, R.id.animator) != null) {
            id = R.id.bottom_content
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottom_content) != null) {
                id = R.id.chat_block_view
                val chatBlockView = ViewBindings.findChildViewById<ChatBlockView>(view, R.id.chat_block_view)
                if (chatBlockView != null) {
                    id = R.id.chat_object_item
                    val chatObjectItem = ViewBindings.findChildViewById<ChatObjectItem>(view, R.id.chat_object_item)
                    if (chatObjectItem != null) {
                        id = R.id.chat_spam_view
                        val chatSpamView = ViewBindings.findChildViewById<ChatSpamView>(view, R.id.chat_spam_view)
                        if (chatSpamView != null) {
                            id = R.id.content
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.content) != null) {
                                id = R.id.error
                                val errorView = ViewBindings.findChildViewById<View>(view, R.id.error)
                                if (errorView != null) {
                                    // The error child is passed as the binding produced here
                                    // rather than as the raw view, and it is built before the
                                    // later views are searched.
                                    val errorBinding = ViewStateBinding.bindError(errorView)
                                    id = R.id.gallery_chooser
                                    val galleryChooser = ViewBindings.findChildViewById<GalleryChooser>(view, R.id.gallery_chooser)
                                    if (galleryChooser != null) {
                                        id = R.id.message_editor_view
                                        val messageEditorView = ViewBindings.findChildViewById<MessageEditorView>(view, R.id.message_editor_view)
                                        if (messageEditorView != null) {
                                            id = R.id.progress
                                            if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress) != null) {
                                                id = R.id.recycler
                                                val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
                                                if (recycler != null) {
                                                    id = R.id.scroll_button
                                                    val scrollButton = ViewBindings.findChildViewById<RecyclerScrollButton>(view, R.id.scroll_button)
                                                    if (scrollButton != null) {
                                                        id = R.id.sms_validation_view
                                                        val smsValidationView = ViewBindings.findChildViewById<NotSmsValidatedView>(view, R.id.sms_validation_view)
                                                        if (smsValidationView != null) {
                                                            id = R.id.toolbar
                                                            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                                                            if (toolbar != null) {
                                                                id = R.id.untrusted_chat_view
                                                                val untrustedChatView = ViewBindings.findChildViewById<UntrustedChatView>(view, R.id.untrusted_chat_view)
                                                                if (untrustedChatView != null) {
                                                                    // The root comes first, then the views found above
                                                                    // in lookup order, with the error binding in place
                                                                    // of the error view.
                                                                    return ActivityDirectChatBinding(
                                                                        view as ConstraintLayout, chatBlockView,
                                                                        chatObjectItem, chatSpamView, errorBinding, galleryChooser,
                                                                        messageEditorView, recycler, scrollButton,
                                                                        smsValidationView, toolbar, untrustedChatView
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if recycler is missing, id was set to R.id.recycler just before the failed
        // lookup, so the message ends with that id's full resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

}
