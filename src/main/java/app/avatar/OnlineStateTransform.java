/*
 * Glide bitmap transformation that center-crops an avatar and, when the online flag is set, cuts a
 * transparent circle near the bottom-right corner and paints a green dot inside it. The cache key
 * string and the online flag together define identity: equals, hashCode and updateDiskCacheKey all
 * use only these two values, so Glide reuses a cached result only for the same key and state. The
 * context is used only to read dimension and colour resources while drawing.
 */
package app.avatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import by.dorrinix.advert.R;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class OnlineStateTransform extends BitmapTransformation {

    public final boolean online;

    public final Context context;

    public final String cacheKey;

    /**
     * Fixed prefix that is written first into every disk cache key; it is set once in the static
     * block.
     */
    public static final byte[] ID_BYTES;

    public OnlineStateTransform(Context context, String key, boolean online) {
        super();
        this.online = online;
        this.context = context;
        this.cacheKey = key;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update((byte) (this.online ? 1 : 0));
        if (this.cacheKey != null) messageDigest.update(this.cacheKey.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap scaled = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = scaled.getWidth();
        int height = scaled.getHeight();
        // Draws into a pooled ARGB_8888 bitmap of the cropped size, marked as having alpha so the
        // pixels cleared below count as transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(scaled, 0.0F, 0.0F, new Paint());
        if (this.online) {
            // Cut a transparent hole in the bottom-right corner, then draw the online dot inside it.
            Context context = this.context;
            float straightenX = (float) context.getResources().getDimensionPixelSize(R.dimen.profile_avatar_online_transparent_state_radius);
            // The centre's offset from the right and bottom edges is twice the margin plus the
            // hole radius; e.g. margin 4 px and radius 10 px give 18, so on a 100 px square the
            // hole is centred at (82, 82).
            float straightenY = (float) (2 * context.getResources().getDimensionPixelSize(R.dimen.profile_avatar_online_state_margin)) + straightenX;
            Path transparentPath = new Path();
            transparentPath.addCircle((float) width - straightenY, (float) height - straightenY, straightenX, Path.Direction.CW);
            Paint transparentPaint = new Paint();
            transparentPaint.setColor(ContextCompat.getColor(context, android.R.color.transparent));
            // CLEAR mode zeroes every pixel under the circle, removing the avatar there.
            transparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPath(transparentPath, transparentPaint);
            Context stateContext = this.context;
            float straightenX3 = (float) stateContext.getResources().getDimensionPixelSize(R.dimen.profile_avatar_online_transparent_state_radius);
            float straightenX1 = (float) stateContext.getResources().getDimensionPixelSize(R.dimen.profile_avatar_online_state_radius);
            // The dot shares the hole's centre, which is derived from the transparent radius, but
            // is drawn with the state radius; if that is smaller, a transparent ring is left
            // around the dot.
            float straightenY1 = (float) (2 * stateContext.getResources().getDimensionPixelSize(R.dimen.profile_avatar_online_state_margin)) + straightenX3;
            Path statePath = new Path();
            statePath.addCircle((float) width - straightenY1, (float) height - straightenY1, straightenX1, Path.Direction.CCW);
            Paint statePaint = new Paint();
            statePaint.setColor(ContextCompat.getColor(stateContext, R.color.green_a700));
            canvas.drawPath(statePath, statePaint);
        }

        return result;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal;
        // Context is not compared, so transforms with the same key and flag are equal whatever
        // context they hold.
        if (other instanceof OnlineStateTransform) equal = java.util.Objects.equals(this.cacheKey, ((OnlineStateTransform) other).cacheKey) && this.online == ((OnlineStateTransform) other).online;
        else equal = false;
        return equal;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false; adding the key
        // hash (0 for null) keeps hashing consistent with equals.
        int onlineHash = this.online ? 1231 : 1237;
        int keyHash = this.cacheKey != null ? this.cacheKey.hashCode() : 0;
        return keyHash + onlineHash;
    }

    static {
        ID_BYTES = "com.bumptech.glide.transformations.FillSpace".getBytes(StandardCharsets.UTF_8);
    }
}
