/*
 * A chat toolbar entry that shows an avatar, a title line and a status line, plus a small action
 * area that holds either a loading indicator or a writing icon. Callers set isLoading or isWriting
 * first and then call updateStatus, which reads those flags to choose what the second line and the
 * action area show. loadAvatar loads the participant's image into the avatar with a circle crop.
 */
package by.dorrinix.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.chat.core.entity.Participant
import by.dorrinix.ui.base.BaseLayoutView
import coil.load
import by.dorrinix.ui.base.ViewHelpers
import coil.transform.CircleCropTransformation as AvatarTransformation

internal class ChatToolbarItem(context: Context, attrs: AttributeSet) : BaseLayoutView(context, attrs) {

    /**
     * Each view reference below is looked up once in setupViews and can only be reassigned from
     * inside this class.
     */
    lateinit var groupChatAvatar: ImageView
        private set
    lateinit var firstLine: TextView
        private set
    lateinit var secondLine: TextView
        private set
    lateinit var internetLine: View
        private set
    lateinit var actionLayout: View
        private set
    lateinit var actionIcon: View
        private set
    lateinit var loadingIcon: LoadingView
        private set

    /**
     * Changing this flag or isLoading does not redraw anything by itself; the next updateStatus
     * call applies it. Loading wins over writing when both are set.
     */
    var isWriting: Boolean = false
    var isLoading: Boolean = false
    /**
     * Keeps the last plain status shown, or the fallback string. Loading and writing texts are
     * never stored here.
     */
    var statusText: String? = null
        private set

    override fun getViewLayout(): Int {
        return R.layout.view_chat_toolbar_item
    }

    override fun setupViews(context: Context, attrs: AttributeSet?) {
        groupChatAvatar = findViewById(R.id.group_chat_avatar)
        firstLine = findViewById(R.id.first_line)
        secondLine = findViewById(R.id.second_line)
        internetLine = findViewById(R.id.internet_line)
        actionLayout = findViewById(R.id.actionLayout)
        actionIcon = findViewById(R.id.actionIcon)
        loadingIcon = findViewById(R.id.loadingIcon)
    }

    fun updateStatus(status: String?) {
        // The internet line is hidden on every call, whichever branch runs next.
        ViewHelpers.hide(internetLine)
        var statusString = status
        if (isLoading) {
            ViewHelpers.show(actionLayout)
            ViewHelpers.show(loadingIcon)
            ViewHelpers.hide(actionIcon)
            statusString = resources.getString(R.string.loading)
        } else if (isWriting) {
            ViewHelpers.show(actionLayout)
            ViewHelpers.hide(loadingIcon)
            ViewHelpers.show(actionIcon)
            statusString = resources.getString(R.string.writing)
        } else {
            ViewHelpers.hide(actionLayout)
            // A null or empty status falls back to the "been online recently" string. For example,
            // updateStatus("") with both flags false shows that string and stores it in
            // statusText.
            if (statusString == null || statusString.length <= 0) {
                statusString = context.getString(R.string.been_online_recently)
            }
            statusText = statusString
        }
        secondLine.text = statusString
    }

    /**
     * A null participant, or a null or empty image URL, leaves the current avatar in place.
     * Nothing is cleared.
     */
    fun loadAvatar(participant: Participant?) {
        val url = participant?.image
        if (url != null && url.isNotEmpty()) {
            groupChatAvatar.load(url) {
                transformations(AvatarTransformation())
            }
        }
    }
}
