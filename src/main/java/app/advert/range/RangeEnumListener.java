package app.advert.range;

/**
 * The listener of an enum range row (RangeEnumSchemaModel). It declares nothing: the row's handlers cast it to the reviews filter
 * fragment that implements it.
 */
public interface RangeEnumListener {
}
