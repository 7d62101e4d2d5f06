package wo;

/**
 * Thin hand-on: the minified name of Timber itself; {@code a} is its companion tree (Timber.Forest).
 */
public final class d_2 {
    public static final b_2 a = new b_2();

    private d_2() {
    }
}
