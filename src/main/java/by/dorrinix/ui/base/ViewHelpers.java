package by.dorrinix.ui.base;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import io.reactivex.rxjava3.core.Observable;

/**
 * The app's view and context helpers: visibility, enabled state, the text of input fields, the
 * soft keyboard and short messages at the bottom of an activity.
 */
public final class ViewHelpers {

    private ViewHelpers() {
    }

    /**
     * The context of the holder's item view.
     */
    public static Context contextOf(BaseViewHolder holder) {
        return holder.getItemView().getContext();
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void makeInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static boolean isGone(View view) {
        return view.getVisibility() == View.GONE;
    }

    public static boolean isInvisible(View view) {
        return view.getVisibility() == View.INVISIBLE;
    }

    public static void enable(View view) {
        view.setEnabled(true);
    }

    public static void disable(View view) {
        view.setEnabled(false);
    }

    /**
     * The field's text as typed.
     */
    public static String textOf(TextView view) {
        return String.valueOf(view.getText());
    }

    /**
     * The field's text without the blanks around it.
     */
    public static String trimmedTextOf(TextView view) {
        return textOf(view).trim();
    }

    /**
     * True when the field holds nothing but blanks.
     */
    public static boolean isBlank(TextView view) {
        return trimmedTextOf(view).length() == 0;
    }

    /**
     * The field's text now and after each change, until the subscription is disposed.
     */
    public static Observable<String> textChanges(TextView view) {
        return Observable.create(emitter -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    emitter.onNext(String.valueOf(s));
                }
            };
            emitter.setCancellable(() -> view.removeTextChangedListener(watcher));
            view.addTextChangedListener(watcher);
            emitter.onNext(textOf(view));
        });
    }

    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        View view = focused != null ? focused : activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Opens the keyboard for the focused field.
     */
    public static void showKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused != null) {
            manager.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
        } else {
            activity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public static void showMessage(Activity activity, int messageRes) {
        showMessage(activity, activity.getString(messageRes));
    }

    public static void showMessage(Activity activity, String message) {
        showMessage(activity, message, Snackbar.LENGTH_LONG, null);
    }

    /**
     * A message on a bar of the given colour.
     */
    public static void showColoredMessage(Activity activity, String message, int colorRes) {
        Snackbar snackbar = make(activity, message, Snackbar.LENGTH_LONG, null);
        snackbar.setBackgroundTint(ContextCompat.getColor(activity, colorRes));
        snackbar.show();
    }

    /**
     * A null anchor puts the bar over the activity's content.
     */
    public static void showMessage(Activity activity, String message, int duration, Integer anchorId) {
        make(activity, message, duration, anchorId).show();
    }

    private static Snackbar make(Activity activity, String message, int duration, Integer anchorId) {
        View parent = activity.findViewById(anchorId != null ? anchorId : android.R.id.content);
        return Snackbar.make(parent, message, duration);
    }
}
