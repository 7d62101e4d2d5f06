package app.functions;

/**
 * The one shared marker value that NullableLambda yields for every kind but 0.
 */
public final class DefaultValue {
    public static final DefaultValue INSTANCE = new DefaultValue();

    private DefaultValue() {
    }
}
