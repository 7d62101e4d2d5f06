/*
 * Keyframe holds one animation segment: a start and end value, optional interpolators and the
 * frames where it begins and ends within a Composition. getStartProgress and getEndProgress turn
 * those frames into fractions of the composition's frame range. Each getter caches its result on
 * the first call, in startProgressCache or endProgressCache, so endFrame and the composition's
 * frames must not change after that. Without a composition the segment spans the whole 0 to 1
 * range. isStatic reports whether no interpolator is set.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import composition.Composition;
import model.KeyframeValue;

public class Keyframe {
    public float startProgress = -3.9876458E6f;
    public float endProgress = -3.9876458E6f;
    public int startFrameCache = 784923401;
    public int endFrameCache = 784923401;
    public float startProgressCache = Float.MIN_VALUE;
    public float endProgressCache = Float.MIN_VALUE;
    public PointF startPathPoint = null;
    public PointF endPathPoint = null;
    public final Composition composition;
    public final Object startValue;
    public Object endValue;
    public final Interpolator startInterpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    public Float endFrame;

    /**
     * Static keyframe with no composition or interpolators. Its frames span Float.MIN_VALUE to
     * Float.MAX_VALUE, and the progress getters return 0 and 1 for it.
     */
    public Keyframe(KeyframeValue startValue, KeyframeValue endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Path keyframe that takes point values and sets both a single interpolator and separate x and
     * y interpolators.
     */
    public Keyframe(Composition composition, PointF startValue, PointF endValue, Interpolator startInterpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = startInterpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    // Float.MIN_VALUE marks a progress value that has not been computed yet.
    public final float getEndProgress() {
        Composition composition = this.composition;
        if (composition == null) {
            return 1.0f;
        }
        if (this.endProgressCache == Float.MIN_VALUE) {
            // A null endFrame makes the segment run to progress 1. Otherwise the frame span is
            // divided by the composition length and added to the start progress, which
            // getStartProgress computes and caches first. With composition frames 0 to 100,
            // startFrame 25 and endFrame 50, the result is 0.25 + 25/100 = 0.5.
            if (this.endFrame == null) {
                this.endProgressCache = 1.0f;
            } else {
                float startProgress = getStartProgress();
                this.endProgressCache = ((this.endFrame - this.startFrame) / (composition.endFrame - composition.startFrame)) + startProgress;
            }
        }
        return this.endProgressCache;
    }

    public final float getStartProgress() {
        Composition composition = this.composition;
        if (composition == null) {
            return 0.0f;
        }
        if (this.startProgressCache == Float.MIN_VALUE) {
            float compositionStart = composition.startFrame;
            // Gives the position of startFrame within the composition's range, e.g. frame 25 of 0
            // to 100 gives 0.25. If the composition's start and end frames are equal, the float
            // division yields infinity or NaN.
            this.startProgressCache = (this.startFrame - compositionStart) / (composition.endFrame - compositionStart);
        }
        return this.startProgressCache;
    }

    public final boolean isStatic() {
        return this.startInterpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.startInterpolator + '}';
    }

    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator startInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = startInterpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Keyframe with separate x and y interpolators and no end frame, so getEndProgress returns 1
     * for it.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(Object value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.startInterpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }
}
