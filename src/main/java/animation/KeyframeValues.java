/*
 * Mutable holder of start and end objects, x and y coordinates, and a progress value.
 */
package animation;

public final class KeyframeValues {
    public Object endObject;
    public float endX;
    public float endY;
    public float progress;
    public float startX;
    public float startY;
    public Object startObject;
}
