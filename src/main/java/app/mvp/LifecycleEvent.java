package app.mvp;

/**
 * When a presenter lets go of a subscription: once its view detaches, or once it is destroyed.
 */
public enum LifecycleEvent {
    DETACH,
    DESTROY
}
