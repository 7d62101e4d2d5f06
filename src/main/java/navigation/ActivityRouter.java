package navigation;

/**
 * Hands a screen its presenter or helper when first asked for it, the same instance after that.
 */
public interface ActivityRouter {
    Object get();
}
