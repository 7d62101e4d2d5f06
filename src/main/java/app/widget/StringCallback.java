/*
 * Single-method callback that receives one string, so a lambda can implement it.
 */
package app.widget;

public interface StringCallback {
    void accept(String text);
}
