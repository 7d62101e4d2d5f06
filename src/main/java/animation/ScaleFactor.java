/*
 * Mutable width and height scale pair, 1 by 1 by default; toString gives e.g. 2.0x1.5.
 */
package animation;

public final class ScaleFactor {
    public float height;
    public float width;

    public ScaleFactor(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }

    public ScaleFactor() {
        this(1.0f, 1.0f);
    }
}
