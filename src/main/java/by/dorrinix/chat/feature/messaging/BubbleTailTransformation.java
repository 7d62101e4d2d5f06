/*
 * Cuts a message bitmap into a speech-bubble shape by building a closed Path and drawing the
 * source bitmap through it as a clip. The outline uses only relative moves, so each segment starts
 * where the last one ended, and its lengths are the bitmap size minus corner and tail pieces. The
 * outgoing shape is sized with dpToPixels, and the other shape is sized from dimension resources.
 */
package by.dorrinix.chat.feature.messaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.DeviceIdHelper;
import by.dorrinix.advert.R;
import kotlin.jvm.internal.Intrinsics;

public final class BubbleTailTransformation implements imaging.BitmapTransformation {

    public final Boolean outgoing;
    public final Context context;
    public final String cacheKey;

    public BubbleTailTransformation(Context context,
                                    Boolean outgoing,
                                    String cacheKey) {
        this.outgoing = outgoing;
        this.context = context;
        this.cacheKey = cacheKey;
    }

    @Override
    public String getCacheKey() {
        // The direction is part of the key because the same image gives a different shape in each
        // branch. A null outgoing prints as null and still picks the non-outgoing shape.
        return BubbleTailTransformation.class.getName() + "-" + cacheKey + "," + outgoing;
    }


    @Override
    public Bitmap transform(Bitmap bitmap) {
        Path path;
        final float bitmapWidth = bitmap.getWidth();
        final float bitmapHeight = bitmap.getHeight();

        // areEqual is null-safe, so a null outgoing falls through to the else branch.
        if (Intrinsics.areEqual(outgoing, Boolean.TRUE)) {
            float tailWidth = DeviceIdHelper.dpToPixels(3f);
            float tailHeight = DeviceIdHelper.dpToPixels(3f);
            float offset = DeviceIdHelper.dpToPixels(1f);
            float offset2x = DeviceIdHelper.dpToPixels(0.5f);
            path = new Path();
            // Trace in dp for a W by H bitmap: start (0.5, 0), top edge to (W-0.5, 0), curve to
            // (W-0.5, 1), tail step to (W-3.5, 4), right edge to (W-3.5, H-1), corner to (W-4.5,
            // H), bottom to (1, H), corner to (0, H-1), left edge to (0, 1), corner to (1, 0),
            // then close.
            float fromX = offset - offset2x;
            float fromY = 0;
            path.rMoveTo(fromX, fromY);

            float O1X = bitmapWidth - offset;
            fromX = O1X;
            fromY = 0;
            path.rLineTo(fromX, fromY);

            float t1x = offset;
            float t1y = offset2x;
            float t2x = 0;
            float t2y = 0 + 2 * offset2x;
            path.rQuadTo(t1x, t1y, t2x, t2y);

            float t3x = -tailWidth;
            float t3y = tailHeight;
            path.rLineTo(t3x, t3y);

            float q1x = 0;
            float q1y = bitmapHeight - tailHeight - offset - offset2x - offset2x;
            path.rLineTo(q1x, q1y);

            float q2x = 0;
            float q2y = offset;
            float x1 = -offset;
            float y1 = offset;
            path.rQuadTo(q2x, q2y, x1, y1);

            float f = -(bitmapWidth - offset - offset - tailWidth - offset2x);
            float r = 0;
            path.rLineTo(f, r);

            r = -offset;
            float t = -offset;
            path.rQuadTo(r, 0, t, t);

            float h = -(bitmapHeight - offset - offset);
            path.rLineTo(0, h);

            float g = -offset;
            path.rQuadTo(0, g, offset, g);

            path.close();

        } else {
            path = new Path();
            // Tail sizes are half their resource values. With tail width tw, tail height th,
            // corner rc and offset o, the left edge sits at x = tw+o, and the tail runs up-left
            // from (tw+o, th+2o) to (o, 2o) before curving up to the start point (o, 0).
            final float tailWidth = context.getResources().getDimensionPixelSize(R.dimen.message_tail_width) / 2f;
            final float tailHeight = context.getResources().getDimensionPixelSize(R.dimen.message_tail_height) / 2f;
            final float roundCornerSize = context.getResources().getDimensionPixelSize(R.dimen.message_round_corner);
            final float offset = context.getResources().getDimensionPixelSize(R.dimen.message_half_of_tail_narrow_height);

            float startX = offset;
            float startY = 0;

            path.rMoveTo(startX, startY);

            float O1X = bitmapWidth;
            O1X = O1X - offset - roundCornerSize;
            float fromX = O1X;
            float fromY = 0;

            path.rLineTo(fromX, fromY);

            path.rQuadTo(roundCornerSize, 0, roundCornerSize, roundCornerSize);


            float q1x = 0;
            float q1y = bitmapHeight - roundCornerSize - roundCornerSize;

            path.rLineTo(q1x, q1y);

            float q2x = 0;
            float q2y = roundCornerSize;
            float x1 = -roundCornerSize;
            float y1 = roundCornerSize;

            path.rQuadTo(q2x, q2y, x1, y1);

            float f = -(bitmapWidth - roundCornerSize - roundCornerSize - tailWidth - offset);
            float r = 0;
            path.rLineTo(f, r);


            r = -roundCornerSize;
            float t = -roundCornerSize;
            path.rQuadTo(r, 0, t, t);

            float h = -(bitmapHeight - tailHeight - roundCornerSize - offset - offset);
            path.rLineTo(0, h);


            path.rLineTo(-tailWidth, -tailHeight);

            float g = -roundCornerSize;
            path.rQuadTo(g, -offset, 0, -(offset + offset));

            path.close();
        }


        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Bitmap output = Bitmap.createBitmap(width, height, bitmap.getConfig());
        // Marking the output as having alpha keeps the undrawn area outside the clip transparent.
        output.setHasAlpha(true);
        final Canvas canvas = new Canvas(output);
        // The clip must be set before drawing, so drawBitmap at (0, 0) copies only the pixels
        // inside the bubble outline.
        canvas.clipPath(path);
        canvas.drawBitmap(bitmap, 0, 0, new Paint());

        return output;
    }

}
