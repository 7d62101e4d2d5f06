package text;

/**
 * The string building steps that the compiled string concatenations of the app were merged into.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** A builder holding the three parts, to append more to. */
    public static StringBuilder concat(String first, Object second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    /** The builder's text with value and the closing character appended. */
    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
