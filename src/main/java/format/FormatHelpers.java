package format;

/**
 * The app's own small helpers of its display texts and date code: capitalizing, and the null
 * checks that name the parameter.
 */
public final class FormatHelpers {
    private FormatHelpers() {
    }

    /** The text with its first letter in upper case. */
    public static String capitalize(String text) {
        if (text.length() > 0 && Character.isLowerCase(text.charAt(0))) {
            return text.substring(0, 1).toUpperCase() + text.substring(1);
        }
        return text;
    }

    /** The object, or NullPointerException naming the parameter when it is null. */
    public static <T> T requireNonNull(T object, String parameterName) {
        if (object == null) {
            throw new NullPointerException(parameterName + " must not be null");
        }
        return object;
    }
}
