package app.di;

/**
 * The app's helpers merged under this name: a string joined with a value (h). Its type also
 * selects constructor overloads of the injector factories, passed as a typed null. The
 * component's two-dependency bindings (b_2.l) are app.di.b_2.
 */
public final class b_2 {

    public static String h(String text, Object value) {
        return text + value;
    }
}
