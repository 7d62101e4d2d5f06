/*
 * Inflates view_chat_block and keeps a reference to its accept view so callers can attach a click
 * handler.
 */
package by.dorrinix.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseLayoutView

class ChatBlockView(context: Context, attrs: AttributeSet) : BaseLayoutView(context, attrs) {

  lateinit var acceptButton: View

  override fun setupViews(context: Context, attrs: AttributeSet?) {
    acceptButton = findViewById(R.id.accept)
  }

  /**
   * acceptButton is lateinit, so this throws until setupViews has assigned it.
   */
  fun setUpAcceptButton(listener: View.OnClickListener) = acceptButton.setOnClickListener(listener)

  override fun getViewLayout() = R.layout.view_chat_block
}
