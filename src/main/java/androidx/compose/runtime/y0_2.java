package androidx.compose.runtime;

/**
 * Interface whose constant f refers to the shared x0_2 instance.
 */
public interface y0_2 {
    x0_2 f = x0_2.a;
}
