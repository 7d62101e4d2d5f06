package app.advert.range;

/**
 * The listener of a number range row (RangeNumberSchemaModel). It declares nothing: the row's handlers cast it to the reviews filter
 * fragment that implements it.
 */
public interface RangeListener {
}
