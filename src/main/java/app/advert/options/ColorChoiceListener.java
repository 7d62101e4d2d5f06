package app.advert.options;

/**
 * The listener of the colour choice list; its holders apply the selection through OptionValuesFragment, which implements it.
 */
public interface ColorChoiceListener {
}
