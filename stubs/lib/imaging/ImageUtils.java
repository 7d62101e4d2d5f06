package imaging;

import android.content.Context;
import android.graphics.Bitmap;

import blur.BlurOptions;

/**
 * Stand-in for the Blurry library's blur (not served here): scales the image down by the sampling
 * factor, then box-blurs it twice over (across, then down) with the given radius.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    public static Bitmap blur(Context context, Bitmap source, BlurOptions options) {
        int sampling = Math.max(1, options.sampling);
        int width = Math.max(1, (options.width > 0 ? options.width : source.getWidth()) / sampling);
        int height = Math.max(1, (options.height > 0 ? options.height : source.getHeight()) / sampling);
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        int radius = Math.max(1, options.radius);
        int[] pass = new int[pixels.length];
        boxBlur(pixels, pass, width, height, radius, true);
        boxBlur(pass, pixels, width, height, radius, false);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    // Each output pixel is the mean of the source pixels within radius along one axis, per channel.
    private static void boxBlur(int[] source, int[] target, int width, int height, int radius, boolean across) {
        int lines = across ? height : width;
        int length = across ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                long a = 0, r = 0, g = 0, b = 0;
                int count = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int color = source[across ? line * width + k : k * width + line];
                    a += color >>> 24;
                    r += (color >> 16) & 0xFF;
                    g += (color >> 8) & 0xFF;
                    b += color & 0xFF;
                    count++;
                }
                target[across ? line * width + i : i * width + line] =
                        (int) (a / count) << 24 | (int) (r / count) << 16 | (int) (g / count) << 8 | (int) (b / count);
            }
        }
    }
}
