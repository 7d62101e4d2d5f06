package by.dorrinix.ab.activity.comments_list;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.KeyboardUtils;

import by.dorrinix.core.common.widget.inputlayout.InputLayoutListener;
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout;
import by.dorrinix.core.common.widget.inputlayout.PasswordStrengthListener;
import by.dorrinix.ui.base.ViewHelpers;

// import inputwidget.CommentsInputState;  (left out with the kinds below: no file defines it)
// import inputwidget.CommentsPager;  (left out with the kinds below: no file defines it)

/** The `FocusChangeHandler` to handle focus change. */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
  /**
   * Picks how target is cast and handled: 0 activity, 1 input layout, 2 pager, any other value
   * input state. Target must match the kind, or the cast throws.
   */
  public final int kind;
  public final Object target;

  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    switch (kind) {
      /* Left out: kind 0 is another version's comments screen (rules text shown while the input has focus); CommentsListActivity sets its own focus listener and nothing constructs this kind.
      case 0:
        {
          var activity = (CommentsListActivity) target;
          var rulesText = (TextView) activity.rulesText.getValue();
          // 0 is View.VISIBLE and 8 is View.GONE, so the rules text shows only while the input has
          // focus.
          byte visibility = 0;
          if (!hasFocus) visibility = 8;
          rulesText.setVisibility(visibility);
          if (hasFocus) {
            ViewHelpers.showKeyboard(activity);
          } else {
            KeyboardUtils.hideKeyboard(activity);
          }
          activity.inputFocused = hasFocus;
          break;
        }
      */
      case 1:
        {
          var layout = (OnlinerInputLayout) target;
          InputLayoutListener listener = layout.textChangeListener;
          Editable editable = null;
          if (listener != null) {
            EditText editText = layout.getEditText();
            // A missing EditText gives the string "null" here, not an empty string.
            String text = String.valueOf(editText == null ? null : editText.getText());
            listener.onFocusChanged(hasFocus, text, layout);
          }
          if (layout.focusChangeListener != null) {
            String text;
            EditText editText = layout.getEditText();
            if (editText != null) editable = editText.getText();
            text = String.valueOf(editable);
            // The strength label is refreshed only on focus loss.
            if (!hasFocus) {
              PasswordStrengthListener.updateStrengthLabel(text, layout);
            }
          }
          break;
        }
      /* Left out: kind 2 and the default work on a comments pager and input state that no file defines, and nothing constructs these kinds.
      case 2:
        {
          var pager = (CommentsPager) target;
          pager.updateState(pager.computeState());
          break;
        }
      default:
        {
          var state = (CommentsInputState) target;
          state.focused = hasFocus;
          state.refresh();
          // Losing focus also clears the active and pending flags; gaining focus leaves them as
          // they were.
          if (!hasFocus) {
            state.setActive(false);
            state.pending = false;
          }
          break;
        }
      */
    }
  }

  public FocusChangeHandler(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
