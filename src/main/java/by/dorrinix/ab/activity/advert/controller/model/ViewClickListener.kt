/*
 * Routes a click to one of many unrelated actions, chosen by the integer actionType fixed at
 * construction. Each branch casts target and payload to the types it expects, so the code that
 * creates the listener must pair an action number with matching objects; a mismatched pair fails
 * with a ClassCastException only when the view is clicked. Actions include opening links, copying
 * text, launching activities, updating presenter state and toggling chat or gallery selection.
 * Numbers outside 0 to 22 reach the else branch, which does nothing.
 */
package by.dorrinix.ab.activity.advert.controller.model

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import app.advert.entity.AdvertEntity
import app.advert.entity.ReviewAdvertEntity
import author.CarAuthor
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.comments_list.CommentsListActivity
import by.dorrinix.ab.activity.favorites.search.FavoriteSearchesFragment
import by.dorrinix.ab.activity.notification_settings.NotificationSettingsActivity
import by.dorrinix.ab.activity.profile.ProfileActivity
import by.dorrinix.ab.activity.profile.ProfileEntity
import by.dorrinix.ab.activity.profile.user_adverts.UserAdvertsFragment
import by.dorrinix.ab.activity.review.ReviewDetailsActivity
import by.dorrinix.ab.activity.review.controller.model.ReviewActionsListener
import by.dorrinix.ab.activity.review.controller.model.ReviewAdvertListener
import by.dorrinix.ab.activity.review_stats.ReviewStatsActivity
import by.dorrinix.ab.epoxy_holders.advert.AdvertBookmarkListener
import by.dorrinix.ab.repository.model.Page
import by.dorrinix.ab.repository.model.comments.Comment
import by.dorrinix.abtest.util.AnalyticsTracker
import by.dorrinix.chat.core.entity.message.ImageContent
import by.dorrinix.chat.core.entity.message.PhotoContent
import by.dorrinix.chat.feature.messaging.DirectChatActivity
import by.dorrinix.chat.feature.messaging.DirectChatImageOpener
import by.dorrinix.chat.ui.view.MessageEditorView
import by.dorrinix.core.common.widget.RatingBar
import chat.ChatImageModel
import chat.ImageMessageViewHolder
import chat.MessageModel
import chat.MessageViewHolder
import app.util.CustomTabsHelper
import app.equipment.EquipmentMultiple
import app.equipment.EquipmentMultipleListener
import app.gallery.ui.GalleryPhotoViewHolder
import app.gallery.ui.PhotoItemModel
import app.leasing.LeasingEntity
import app.notification.entity.NotificationChannel2
import settings.NotificationSettings2
import app.review.entity.ReviewShortEntity
import app.ui.layout.SkeletonType
import app.advert.reviews.ReviewStatsMore
import app.feature.entity.OptionEntity
import options.OptionListener
import java.io.Serializable
import by.dorrinix.ui.base.ViewHelpers

/**
 * Click listener shared by many views: [actionType] selects the action,
 * [target] and [payload] are the objects it works on.
 */
class ViewClickListener(
        val target: Any?,
        val payload: Any?,
        val actionType: Int
) : View.OnClickListener {

    /**
     * Branches that cast with a nullable type tolerate null and skip their work, while a non-null
     * cast throws if it is given null.
     */
    override fun onClick(view: View) {
        when (actionType) {
            // Opens the leasing offer's link and logs a leasing_click event with the company name.
            // Nothing happens when the entity is null or its link is null or empty.
            0 -> {
                val leasing = target as LeasingEntity?
                val holder = payload as AdvertLeasingHolder

                if (leasing != null) {
                    val link = leasing.link

                    if (link != null && link.isNotEmpty()) {
                        CustomTabsHelper.openUrlInCustomTab(ViewHelpers.contextOf(holder), link)
                        val bundle = Bundle()
                        bundle.putString("company", leasing.companyName)
                        // AnalyticsTracker.instance must already be set; otherwise a
                        // RuntimeException is thrown, after the link has already been opened.
                        val analytics = AnalyticsTracker.instance
                                ?: throw RuntimeException("Firebase Analytics wa not set up")
                        analytics.logEvent("leasing_click", "ad_view", bundle)
                    }
                }
            }
            // Copies the string payload to the system clipboard as plain text, then shows a long
            // toast. The context comes from the VinHolder passed as target.
            1 -> {
                val vin = target as VinHolder
                val value = payload as String
                val context = ViewHelpers.contextOf(vin)
                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                val clip = ClipData.newPlainText("Acme VM", value)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, R.string.message_vin_copied, Toast.LENGTH_LONG).show()
            }
            // Opens the notification settings for a saved search through the fragment's result
            // launcher, so the result is delivered back to the fragment. The click is ignored
            // while the fragment has no activity.
            2 -> {
                val fragment = target as FavoriteSearchesFragment
                val notificationSettings = payload as NotificationSettings2
                val activity = fragment.activity
                if (activity != null) {
                    val launcher = fragment.resultLauncher
                    val intent = Intent(activity, NotificationSettingsActivity::class.java)
                    intent.putExtra("SETTINGS", notificationSettings)
                    launcher.launch(intent)
                    // Called right after the launch so that the fade replaces the default
                    // transition for this activity start.
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
            }
            // Selects one notification period and pushes the rebuilt settings to the view.
            3 -> {
                val activity = target as NotificationSettingsActivity
                val entity = payload as NotificationChannel2
                val period = entity.value
                val presenter = activity.presenter
                // Mark only the clicked period as selected
                val periods = ArrayList<NotificationChannel2>()
                for (item in presenter.settings.otherChannels) {
                    // The flag passed to copy is true for every channel whose value equals the
                    // clicked one, so two channels that share a value would both be marked. For
                    // example, values 1, 6 and 24 with 6 clicked give false, true, false.
                    periods.add(NotificationChannel2.copy(item, item.value == period, null, false, 24))
                }
                // presenter.settings is reassigned before updateValues reads it, so the view
                // receives the rebuilt channel list.
                presenter.settings = NotificationSettings2.copy(presenter.settings, null, periods, null, 5)
                presenter.viewState.updateValues(presenter.settings)
            }
            // Opens the profile of the review's author, built from the author's id, name and
            // avatar. Nothing happens when the author, their id or the activity is null.
            4 -> {
                val user = target as CarAuthor?
                val listener = payload as ReviewDetailsActivity?
                if (user != null) {
                    val userId = user.userId
                    if (userId != null && listener != null) {
                        val profile = ProfileEntity(userId, user.name, user.avatar, null, false)
                        val intent = Intent(listener, ProfileActivity::class.java)
                        intent.putExtra("PROFILE", profile)
                        // The cast picks the Serializable overload of putExtra, since a bare null
                        // would be ambiguous. The tab key is therefore stored with a null value.
                        intent.putExtra("PROFILE_TAB", null as Serializable?)
                        listener.startActivity(intent)
                    }
                }
            }
            // Forwards a delete request with the item position, which may itself be null. A null
            // listener makes the click do nothing.
            5 -> {
                val listener = target as ReviewActionsListener?
                val position = payload as Int?
                listener?.onDelete(position)
            }
            // The payload cast is non-null and runs before the listener is checked, so a null
            // ReviewAdvertEntity throws even when the listener is null.
            6 -> {
                val listener = target as ReviewAdvertListener?
                val reviewAdvert = payload as ReviewAdvertEntity
                listener?.onAdvertClick(reviewAdvert.advertId)
            }
            // Requests the next page of reviews for a stat by advancing only currentPosition by
            // one; for example, position 2 loads with 3. Without a ReviewStatsMore payload, the
            // call falls back to a blank stat id, a null type and a Page built from zeros and
            // null.
            7 -> {
                val listener = target as ReviewStatsActivity?
                val more = payload as ReviewStatsMore?
                if (listener != null) {
                    val reviewStatId = more?.reviewStatId ?: ""
                    val reviewType = more?.reviewType
                    val page = more?.page ?: Page(0, 0, null, 0)
                    listener.presenter.loadReviews(reviewStatId, reviewType,
                            page.copy(currentPosition = page.currentPosition + 1))
                }
            }
            // Opens the details of the clicked short review. A null review still launches the
            // activity, with review id 0.
            8 -> {
                val listener = target as ReviewStatsActivity?
                val review = payload as ReviewShortEntity?
                if (listener != null) {
                    val reviewId = review?.reviewId ?: 0
                    val intent = Intent(listener, ReviewDetailsActivity::class.java)
                    intent.putExtra("REVIEW_ID", reviewId)
                    listener.startActivity(intent)
                }
            }
            // Hands the option id to the callback held by the listener's controller. A null
            // listener or a null callback turns the click into a no-op, but the payload must be
            // non-null.
            9 -> {
                val listener = target as OptionListener?
                val option = payload as OptionEntity
                if (listener != null) {
                    listener.controller.listener?.invoke(option.id)
                }
            }
            // The activity must be non-null. The presenter is read at click time, so whichever
            // presenter the activity holds then does the loading.
            10 -> {
                val activity = target as ReviewDetailsActivity
                val type = payload as SkeletonType
                val presenter = activity.presenter

                // This dispatches on ordinal position, so reordering SkeletonType changes
                // which list loads. Ordinals above 2 do nothing.
                when (type.ordinal) {
                    0 -> presenter.loadAdverts()
                    1 -> presenter.loadLikeState()
                    2 -> presenter.loadComments()
                }
            }
            // Both UserAdvertsFragment branches require a non-null fragment and payload.
            11 -> {
                val fragment = target as UserAdvertsFragment
                val advert = payload as AdvertEntity
                fragment.onAdvertIdClick(advert.id)
            }
            // Opens the link in a custom tab with the fragment's context. A fragment that has no
            // context ignores the click.
            12 -> {
                val fragment = target as UserAdvertsFragment
                val link = payload as String
                val context = fragment.context
                if (context != null) {
                    CustomTabsHelper.openUrlInCustomTab(context, link)
                }
            }
            // Passes the whole advert to the bookmark listener, not just its id.
            13 -> {
                val listener = target as AdvertBookmarkListener
                val advert = payload as AdvertEntity
                listener.onBookmarkClick(advert)
            }
            // Updates the expanded state of one comment in the activity's comments controller. A
            // null comment, activity or controller ends the click without any change.
            14 -> {
                val comment = target as Comment?
                val commentsActivity = payload as CommentsListActivity?
                if (comment == null || commentsActivity == null) return
                commentsActivity.commentsController?.updateExpandedStates(comment)
            }
            // Reports the equipment group's id, title, full list and current selection to the
            // listener. A null listener skips the call, but the payload must be non-null.
            15 -> {
                val listener = target as EquipmentMultipleListener?
                val equipment = payload as EquipmentMultiple

                listener?.onMultipleChanged(
                        equipment.equipmentId,
                        equipment.title,
                        equipment.equipmentList,
                        equipment.selectedEquipmentList
                )
            }
            // Toggles a gallery photo's selection by passing the inverse of the checkbox's checked
            // state at click time. Nothing happens when the item has no listener.
            16 -> {
                val item = target as PhotoItemModel
                val holder = payload as GalleryPhotoViewHolder
                val listener = item.listener
                if (listener != null) {
                    listener.gallery.addOrRemoveSelectedPhoto(item.galleryPhoto, !holder.galleryPhotoCheckbox.isChecked)
                }
            }
            // Toggles selection of an image message. The controller's listener must be the
            // DirectChatActivity and the message must be non-null, otherwise the cast or the !!
            // operator throws. The activity receives the inverse of the model's current selection.
            17 -> {
                val model = target as ChatImageModel
                val holder = payload as ImageMessageViewHolder
                val listener = model.listener
                if (listener != null) {
                    val message = model.message
                    (listener.controller.listener as DirectChatActivity).selectMessage(message!!, !model.isMessageSelected)
                }
                // This line sits outside the listener check, so the check icon is updated even
                // when no listener is attached.
                ChatImageModel.setCheckIcon(!model.isMessageSelected, holder)
            }
            // Opens the gallery with the content's large image. A null content passes null, and a
            // null opener ignores the click.
            18 -> {
                val listener = target as DirectChatImageOpener?
                val fileContent = payload as ImageContent?
                listener?.openGallery(fileContent?.large)
            }
            // Works like the image branch, but reads the URL of the large photo. A null content or
            // a null large photo passes null.
            19 -> {
                val listener = target as DirectChatImageOpener?
                val photoContent = payload as PhotoContent?
                listener?.openGallery(photoContent?.large?.url)
            }
            // Toggles selection of a text message using the same pattern as the image branch, but
            // with no null check. The click listener must be the DirectChatActivity.
            20 -> {
                val item = target as MessageModel
                val itemViewHolder = payload as MessageViewHolder
                val listener = item.clickListener
                val response = item.model
                (listener as DirectChatActivity).selectMessage(response, !item.checkBoxChecked)
                // The icon receives the same inverted flag that selectMessage was given.
                MessageModel.setCheckBoxIcon(!item.checkBoxChecked, itemViewHolder)
            }
            // Leaves message edit mode. The editor view is reset first, and then the activity
            // cancels the edit.
            21 -> {
                val editorView = target as MessageEditorView
                val chatActivity = payload as DirectChatActivity
                editorView.resetEditMode()
                chatActivity.cancelEditMessage()
                /* Left out: another version's editor state (reply message, send button state, chat presenter); the activity's cancelEditMessage clears the input and edit mode here.
                val editor = chatActivity.messageEditor
                editor.input.setText("")
                editor.replyMessage = null
                if (editor.isEditMode) {
                    editor.resetEditMode()
                }
                val sendButtonState = chatActivity.sendButtonState
                if (sendButtonState != null) {
                    val canSend = chatActivity.canSend
                    // The send button is updated only when its enabled state actually changes.
                    if (sendButtonState.enabled != canSend) {
                        sendButtonState.enabled = canSend
                        sendButtonState.update()
                    }
                }
                // The presenter is told last, after the editor state has been reset.
                chatActivity.chatPresenter.onReplyCancelled()
                */
            }
            // Sets the rating to the clicked star's value, read from its view tag, which must hold
            // an Int. For example, a star tagged 3 calls updateRating(3).
            22 -> {
                val star: ImageView = target as ImageView
                val ratingBar: RatingBar = payload as RatingBar
                ratingBar.updateRating(star.tag as Int)
            }
            else -> {
                /* Left out: Material's Snackbar.setAction as the build had it inlined (dispatchDismiss is the library's own); its one caller, PermissionRequester, hands on to setAction instead.
                val model = target as app.snackbar.Snackbar
                val holder = payload as View.OnClickListener
                // The wrapped listener runs before the bar is dismissed as an action (event 1).
                holder.onClick(view)
                model.dispatchDismiss(1)
                */
            }
        }
    }

}
