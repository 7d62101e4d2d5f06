package by.dorrinix.adverts.fragment.option_car;

/**
 * The level of a car option row. The order is the ordinal order that OrderCarItemModel and
 * OptionClickListener switch on: manufacturer, model, generation.
 */
public enum OptionType {
    MANUFACTURER,
    MODEL,
    GENERATIONS
}
