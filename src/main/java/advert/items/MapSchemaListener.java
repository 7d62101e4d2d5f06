package advert.items;

/**
 * The listener of the array option rows with values; their clicks reach the reviews filter's option list. It declares nothing: the click handlers cast it to the fragment that
 * implements it.
 */
public interface MapSchemaListener {
}
