package callback;

/**
 * Declares no methods: what a review image model holds for its clicks; ImageListenerCallback
 * carries the screen's listener with the pager's images.
 */
public interface ImageListener {}
