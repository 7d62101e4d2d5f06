package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import by.dorrinix.ui.base.BaseViewHolder;

import com.google.android.material.snackbar.Snackbar;

import io.reactivex.rxjava3.core.Observable;

/**
 * The app's view and context helpers: visibility, enabled state, the text of input fields, the
 * soft keyboard and short messages at the bottom of an activity.
 */
public final class c_2 {

    private c_2() {
    }

    /**
     * The context of the holder's item view.
     */
    public static Context p(BaseViewHolder holder) {
        return holder.getItemView().getContext();
    }

    public static void m0(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void G(View view) {
        view.setVisibility(View.GONE);
    }

    public static void J(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static boolean P(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static boolean M(View view) {
        return view.getVisibility() == View.GONE;
    }

    public static boolean N(View view) {
        return view.getVisibility() == View.INVISIBLE;
    }

    public static void w(View view) {
        view.setEnabled(true);
    }

    public static void u(View view) {
        view.setEnabled(false);
    }

    /**
     * The field's text as typed.
     */
    public static String E(TextView view) {
        return String.valueOf(view.getText());
    }

    /**
     * The field's text without the blanks around it.
     */
    public static String l0(TextView view) {
        return E(view).trim();
    }

    /**
     * True when the field holds nothing but blanks.
     */
    public static boolean L(TextView view) {
        return l0(view).length() == 0;
    }

    /**
     * The field's text now and after each change, until the subscription is disposed.
     */
    public static Observable<String> z(TextView view) {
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
            emitter.onNext(E(view));
        });
    }

    public static void H(Activity activity) {
        View focused = activity.getCurrentFocus();
        View view = focused != null ? focused : activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Opens the keyboard for the focused field.
     */
    public static void e0(Activity activity) {
        View focused = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused != null) {
            manager.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
        } else {
            activity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public static void g0(Activity activity, int messageRes) {
        h0(activity, activity.getString(messageRes));
    }

    public static void h0(Activity activity, String message) {
        f0(activity, message, Snackbar.LENGTH_LONG, null);
    }

    /**
     * A message on a bar of the given colour.
     */
    public static void i0(Activity activity, String message, int colorRes) {
        Snackbar snackbar = make(activity, message, Snackbar.LENGTH_LONG, null);
        snackbar.setBackgroundTint(ContextCompat.getColor(activity, colorRes));
        snackbar.show();
    }

    /**
     * A null anchor puts the bar over the activity's content.
     */
    public static void f0(Activity activity, String message, int duration, Integer anchorId) {
        make(activity, message, duration, anchorId).show();
    }

    private static Snackbar make(Activity activity, String message, int duration, Integer anchorId) {
        View parent = activity.findViewById(anchorId != null ? anchorId : android.R.id.content);
        return Snackbar.make(parent, message, duration);
    }
}
