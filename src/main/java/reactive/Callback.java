package reactive;

/**
 * The callback that NoOpCallback stands for; no caller invokes a member of it.
 */
public interface Callback {
}
