package androidx.percentlayout.widget;

// Stand-in for androidx.percentlayout (not served here): a FrameLayout whose children may take
// their width, height and margins as a share of the layout's own size. A child's layout XML gives
// them as fractions ("50%") in the app attributes layout_widthPercent, layout_heightPercent and
// layout_marginLeftPercent / TopPercent / RightPercent / BottomPercent, read by name where the
// app's resources declare them (format fraction); the other attributes work as in a FrameLayout.

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;

public class PercentFrameLayout extends FrameLayout {
    private static final String[] ATTRS = {"layout_widthPercent", "layout_heightPercent", "layout_marginLeftPercent",
            "layout_marginTopPercent", "layout_marginRightPercent", "layout_marginBottomPercent"};

    public PercentFrameLayout(Context context) {
        super(context);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // an unbounded side (e.g. in a scrolling parent) gives no size to take a share of
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? -1
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? -1
                : MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams) {
                ((LayoutParams) child.getLayoutParams()).resolve(width, height);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        /** The shares read from XML, in ATTRS' order; negative where not given. */
        private final float[] percents = new float[ATTRS.length];

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            Arrays.fill(percents, -1f);
            int[] ids = new int[ATTRS.length];
            int count = 0;
            for (String name : ATTRS) {
                int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
                if (id != 0) ids[count++] = id;
            }
            if (count == 0 || attrs == null) return;
            int[] sorted = Arrays.copyOf(ids, count);
            // obtainStyledAttributes wants the attribute ids in ascending order
            Arrays.sort(sorted);
            TypedArray values = context.obtainStyledAttributes(attrs, sorted);
            for (int i = 0; i < sorted.length; i++) {
                String name = context.getResources().getResourceEntryName(sorted[i]);
                percents[Arrays.asList(ATTRS).indexOf(name)] = values.getFraction(i, 1, 1, -1f);
            }
            values.recycle();
        }

        /** Applies the shares of the given sizes; a negative size leaves that side as it is. */
        void resolve(int width, int height) {
            if (width >= 0) {
                if (percents[0] >= 0) this.width = Math.round(width * percents[0]);
                if (percents[2] >= 0) leftMargin = Math.round(width * percents[2]);
                if (percents[4] >= 0) rightMargin = Math.round(width * percents[4]);
            }
            if (height >= 0) {
                if (percents[1] >= 0) this.height = Math.round(height * percents[1]);
                if (percents[3] >= 0) topMargin = Math.round(height * percents[3]);
                if (percents[5] >= 0) bottomMargin = Math.round(height * percents[5]);
            }
        }
    }
}
