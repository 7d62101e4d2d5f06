package com.github.chrisbanes.photoview;

// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served here): an ImageView that
// shows its image fitted and centred, zooms with a pinch or a double tap, pans the zoomed image
// with a drag (leaving the swipe to a parent pager at the image's edge) and reports single taps.
// d is its zoom state: G the view, e(scale, x, y, animate) sets the zoom.

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public final Zoom d;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        d = new Zoom(this);
        // The image is always fitted and centred, because the scale type is forced to matrix after
        // the layout's own has been read, unlike PhotoView, which fits the image by whatever scale
        // type it is given.
        super.setScaleType(ScaleType.MATRIX);
    }

    public float getMinimumScale() {
        return d.minScale;
    }

    public void setOnViewTapListener(md.i_2 listener) {
        d.tapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (d != null) d.reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        d.reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return d.onTouch(event);
    }

    /** The zoom and pan of one PhotoView over its fitted image. */
    public static final class Zoom extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
        public final ImageView G;
        final float minScale = 1f, midScale = 1.75f, maxScale = 3f;
        md.i_2 tapListener;
        private final Matrix base = new Matrix(), user = new Matrix(), shown = new Matrix();
        private final float[] values = new float[9];
        private final GestureDetector gestures;
        private final ScaleGestureDetector scaling;
        private ValueAnimator animator;

        Zoom(ImageView view) {
            G = view;
            gestures = new GestureDetector(view.getContext(), this);
            gestures.setOnDoubleTapListener(this);
            scaling = new ScaleGestureDetector(view.getContext(), this);
        }

        /** Fits the image into the view, centred, and drops any zoom. */
        void reset() {
            Drawable drawable = G.getDrawable();
            int width = G.getWidth() - G.getPaddingLeft() - G.getPaddingRight();
            int height = G.getHeight() - G.getPaddingTop() - G.getPaddingBottom();
            base.reset();
            user.reset();
            if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && width > 0 && height > 0) {
                base.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                        new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
            }
            apply();
        }

        float scale() {
            user.getValues(values);
            return values[Matrix.MSCALE_X];
        }

        /** Sets the zoom to scale (clamped to min..max), keeping the point x, y in place. */
        public void e(float scale, float x, float y, boolean animate) {
            // An out-of-range scale is clamped here, unlike PhotoView, whose setScale throws
            // IllegalArgumentException for a scale outside min..max.
            float target = Math.max(minScale, Math.min(maxScale, scale));
            if (animator != null) animator.cancel();
            if (!animate) {
                scaleBy(target / scale(), x, y);
                return;
            }
            animator = ValueAnimator.ofFloat(scale(), target);
            animator.setDuration(200);
            animator.addUpdateListener(a -> scaleBy((Float) a.getAnimatedValue() / scale(), x, y));
            animator.start();
        }

        private void scaleBy(float factor, float x, float y) {
            user.postScale(factor, factor, x, y);
            apply();
        }

        /** Keeps the image on screen: centred where smaller than the view, edge to edge where larger. */
        private void apply() {
            Drawable drawable = G.getDrawable();
            if (drawable != null) {
                shown.set(base);
                shown.postConcat(user);
                RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                shown.mapRect(rect);
                float width = G.getWidth() - G.getPaddingLeft() - G.getPaddingRight();
                float height = G.getHeight() - G.getPaddingTop() - G.getPaddingBottom();
                user.postTranslate(shift(rect.left, rect.right, width), shift(rect.top, rect.bottom, height));
            }
            shown.set(base);
            shown.postConcat(user);
            G.setImageMatrix(shown);
        }

        private static float shift(float start, float end, float size) {
            if (end - start <= size) return (size - (end - start)) / 2 - start;
            if (start > 0) return -start;
            if (end < size) return size - end;
            return 0;
        }

        private RectF shownRect() {
            Drawable drawable = G.getDrawable();
            RectF rect = new RectF(0, 0, drawable == null ? 0 : drawable.getIntrinsicWidth(), drawable == null ? 0 : drawable.getIntrinsicHeight());
            shown.mapRect(rect);
            return rect;
        }

        boolean onTouch(MotionEvent event) {
            ViewParent parent = G.getParent();
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && parent != null) {
                // a zoomed image takes the drag; at its base size the pager may swipe
                parent.requestDisallowInterceptTouchEvent(scale() > minScale);
            }
            scaling.onTouchEvent(event);
            gestures.onTouchEvent(event);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            if (scaling.isInProgress()) return true;
            // The pan ends when the finger lifts, with no fling afterwards, unlike PhotoView,
            // which lets the image glide on after a quick drag.
            user.postTranslate(-dx, -dy);
            apply();
            RectF rect = shownRect();
            ViewParent parent = G.getParent();
            boolean atEdge = (dx < 0 && rect.left >= 0) || (dx > 0 && rect.right <= G.getWidth() - G.getPaddingLeft() - G.getPaddingRight());
            if (parent != null && atEdge && Math.abs(dx) > Math.abs(dy)) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (tapListener != null) tapListener.b(G);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            float scale = scale();
            e(scale < midScale ? midScale : scale < maxScale ? maxScale : minScale, e.getX(), e.getY(), true);
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float factor = detector.getScaleFactor();
            float scale = scale();
            float target = Math.max(minScale, Math.min(maxScale, scale * factor));
            scaleBy(target / scale, detector.getFocusX(), detector.getFocusY());
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }
}
