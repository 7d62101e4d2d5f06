package com.androidadvance.topsnackbar;

// Stand-in for TopSnackbar (com.androidadvance:topsnackbar, not served here). The tree carries the
// bar's own logic (app/snackbar: its manager, timeouts, show and hide animations); of the library it
// uses only the bar's view, SnackbarLayout: a dark strip at the top of its parent with the message
// (id snackbar_text) and an action button (id snackbar_action, hidden until given a text), which
// tells its owner when it has been laid out and when it is attached or detached.

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TSnackbar {
    private TSnackbar() {
    }

    public static class SnackbarLayout extends LinearLayout {
        public interface OnLayoutChangeListener {
            void onLayoutChange(View view, int left, int top, int right, int bottom);
        }

        public interface OnAttachStateChangeListener {
            void onViewAttachedToWindow(View view);

            void onViewDetachedFromWindow(View view);
        }

        private OnLayoutChangeListener onLayoutChangeListener;
        private OnAttachStateChangeListener onAttachStateChangeListener;

        public SnackbarLayout(Context context) {
            this(context, null);
        }

        public SnackbarLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            setPadding(padding, padding, padding, padding);
            setBackgroundColor(0xFF323232);
            TextView messageView = new TextView(context);
            messageView.setId(com.google.android.material.R.id.snackbar_text);
            messageView.setTextColor(Color.WHITE);
            addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            Button actionView = new Button(context);
            actionView.setId(com.google.android.material.R.id.snackbar_action);
            actionView.setVisibility(View.GONE);
            addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }

        public void setOnLayoutChangeListener(OnLayoutChangeListener listener) {
            onLayoutChangeListener = listener;
        }

        public void setOnAttachStateChangeListener(OnAttachStateChangeListener listener) {
            onAttachStateChangeListener = listener;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (changed && onLayoutChangeListener != null) {
                onLayoutChangeListener.onLayoutChange(this, left, top, right, bottom);
            }
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (onAttachStateChangeListener != null) onAttachStateChangeListener.onViewAttachedToWindow(this);
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (onAttachStateChangeListener != null) onAttachStateChangeListener.onViewDetachedFromWindow(this);
        }
    }
}
