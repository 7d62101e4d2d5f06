/*
 * Chainable setters for the fields of a number range row model (RangeNumberSchemaModel). Each
 * setter calls onMutation before it writes its field and returns this, so both sides, their labels
 * and length limits, the listener, the integer flag and the preferred list can be set in one
 * chain.
 */
package app.advert.range;

import java.util.ArrayList;

public final class RangeNumberSchemaModel_ extends RangeNumberSchemaModel {
  public final RangeNumberSchemaModel_ optionKey(String optionKey) {
    onMutation();
    this.optionKey = optionKey;
    return this;
  }

  public final RangeNumberSchemaModel_ from(String from) {
    onMutation();
    this.from = from;
    return this;
  }

  public final RangeNumberSchemaModel_ fromText(String fromText) {
    onMutation();
    this.fromText = fromText;
    return this;
  }

  /**
   * Takes an Integer rather than an int, so null can be stored as well as a number; tillMaxLength
   * below works the same way.
   */
  public final RangeNumberSchemaModel_ fromMaxLength(Integer fromMaxLength) {
    onMutation();
    this.fromMaxLength = fromMaxLength;
    return this;
  }

  public final RangeNumberSchemaModel_ till(String till) {
    onMutation();
    this.till = till;
    return this;
  }

  public final RangeNumberSchemaModel_ tillText(String tillText) {
    onMutation();
    this.tillText = tillText;
    return this;
  }

  public final RangeNumberSchemaModel_ tillMaxLength(Integer tillMaxLength) {
    onMutation();
    this.tillMaxLength = tillMaxLength;
    return this;
  }

  public final RangeNumberSchemaModel_ listener(RangeListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public final RangeNumberSchemaModel_ integerEnable(boolean integerEnable) {
    onMutation();
    this.integerEnable = integerEnable;
    return this;
  }

  /**
   * The parameter is a raw ArrayList, so its element type is not checked here, and the list object
   * itself is stored rather than a copy.
   */
  public final RangeNumberSchemaModel_ preferred(ArrayList preferred) {
    onMutation();
    this.preferred = preferred;
    return this;
  }

  /**
   * Narrows the return type only: super.id stores the id, and returning this lets
   * RangeNumberSchemaModel_ setters follow in the same chain.
   */
  @Override
  public final RangeNumberSchemaModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
