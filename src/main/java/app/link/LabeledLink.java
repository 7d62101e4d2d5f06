/*
 * A Block that keeps its first constructor string as label. Block receives both strings swapped.
 */
package app.link;

import app.content.model.Block;

public final class LabeledLink extends Block {
    public final String label;

    public LabeledLink(String str, String str2) {
        super(str2, str);
        this.label = str;
    }
}
