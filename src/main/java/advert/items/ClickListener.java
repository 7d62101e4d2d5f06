package advert.items;

/**
 * The listener of the order option row. It declares nothing: the click handlers cast it to the fragment that
 * implements it.
 */
public interface ClickListener {
}
