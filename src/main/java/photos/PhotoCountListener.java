package photos;

/**
 * The full-screen photo screen as its pages see it: a tap on a photo goes back to it.
 */
public interface PhotoCountListener {
}
