package display;

/**
 * The system bars' state on the full-screen photo screen; it starts with the bars shown.
 */
public final class ImmersiveMode {
    public static final int INITIAL_STATE = 0;

    private ImmersiveMode() {
    }
}
