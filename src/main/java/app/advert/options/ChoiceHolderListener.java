package app.advert.options;

/**
 * Lets a choice row ask its adapter to rebind it after a tap.
 */
public final class ChoiceHolderListener {
    public final AdvertOptionsAdapter adapter;

    public ChoiceHolderListener(AdvertOptionsAdapter adapter) {
        this.adapter = adapter;
    }
}
