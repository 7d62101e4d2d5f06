/*
 * Shows a group chat row made of a rounded group avatar, a user avatar and text lines, all bound
 * by id in setupViews. Images load through Coil, with rounded corners for the group avatar and a
 * circle crop for the user avatar. A view with nothing to show is hidden.
 */
package by.dorrinix.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseLayoutView
import coil.load
import coil.transform.RoundedCornersTransformation
import kotlin.math.roundToInt
import by.dorrinix.ui.base.ViewHelpers
import coil.transform.CircleCropTransformation as UserAvatarTransformation

open class ChatGroupItem(context: Context, attrs: AttributeSet) : BaseLayoutView(context, attrs) {

  lateinit var groupChatAvatar: AppCompatImageView
  lateinit var groupChatUserAvatar: AppCompatImageView
  lateinit var firstLine: TextView
  lateinit var date: TextView
  lateinit var secondLine: TextView
  lateinit var thirdLine: ChatGroupStatusLine

  /**
   * Open so subclasses can change the radius that loadGroupAvatar uses; the pixel dimension is
   * scaled by density and rounded to a whole pixel.
   */
  open fun getRoundedCornersValue(): Int {
    val res = context.resources
    val medium = res.getDimension(R.dimen.group_avatar_corners_radius_medium)
    // densityDpi / 160f keeps the fractional factor. At 420 dpi it is 2.625, and a 10 px
    // dimension becomes 26.
    return (medium * (res.displayMetrics.densityDpi / 160f)).roundToInt()
  }

  override fun setupViews(context: Context, attrs: AttributeSet?) {
    groupChatAvatar = findViewById(R.id.group_chat_avatar)
    groupChatUserAvatar = findViewById(R.id.group_chat_user_avatar)
    firstLine = findViewById(R.id.first_line)
    date = findViewById(R.id.date)
    secondLine = findViewById(R.id.second_line)
    thirdLine = findViewById(R.id.third_line)
  }

  /**
   * The corner radius is read from resources again on every call and passed to Coil as a Float.
   */
  fun loadGroupAvatar(url: String?) {
    groupChatAvatar.scaleType = ImageView.ScaleType.CENTER_CROP
    groupChatAvatar.load(url) {
      transformations(RoundedCornersTransformation(getRoundedCornersValue().toFloat()))
    }
  }

  /**
   * Null or empty text sets the line to GONE, so the row collapses; any other text is set and the
   * line made VISIBLE. Visibility is written only when it differs from the target.
   */
  fun setSecondLineText(text: String?) {
    if (!text.isNullOrEmpty()) {
      secondLine.setText(text)
      arrayListOf(secondLine).forEach {
        if (it?.visibility == View.VISIBLE || it == null) {
          return@forEach
        } else {
          it.visibility = View.VISIBLE
        }
      }
    } else {
      arrayListOf(secondLine).forEach {
        if (it?.visibility == View.GONE || it == null) {
          return@forEach
        } else {
          it.visibility = View.GONE
        }
      }
    }
  }

  /**
   * Staff rows always get the fixed group icon and ignore url. Other rows load url with a circle
   * crop, or hide the avatar when url is null or empty.
   */
  fun loadUserAvatar(url: String?, isStaff: Boolean) {
    // The white background is set in every branch, even when the avatar ends up hidden.
    groupChatUserAvatar.setBackgroundResource(R.drawable.ic_shape_white)
    if (isStaff) {
      groupChatUserAvatar.setImageDrawable(
          ContextCompat.getDrawable(
              groupChatUserAvatar.context, R.drawable.ic_group_avatar
          )
      )
      ViewHelpers.show(groupChatUserAvatar)
    } else {
      if (!url.isNullOrEmpty()) {
        groupChatUserAvatar.load(url) {
          transformations(UserAvatarTransformation())
        }
        ViewHelpers.show(groupChatUserAvatar)
      } else {
        ViewHelpers.hide(groupChatUserAvatar)
      }
    }
  }

  override fun getViewLayout() = R.layout.view_chat_group
}
