package blur;

/**
 * Stand-in for the blur settings of the Blurry library, which no registry serves here: the size
 * of the source image, the blur radius and the factor the image is scaled down by first.
 */
public final class BlurOptions {
    public static final int DEFAULT_RADIUS = 25;
    public static final int DEFAULT_SAMPLING = 1;

    public int width;
    public int height;
    public int radius = DEFAULT_RADIUS;
    public int sampling = DEFAULT_SAMPLING;

    /**
     * The argument only tells which defaults the caller left alone; every field starts at its
     * default.
     */
    public BlurOptions(int defaults) {
    }
}
