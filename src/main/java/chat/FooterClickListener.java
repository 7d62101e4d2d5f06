/*
 * Single-method callback interface whose method takes no arguments and returns nothing, for
 * reacting to a footer click.
 */
package chat;

public interface FooterClickListener {

    void onFooterClick();
}
