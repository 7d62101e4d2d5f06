/*
 * Chainable setters for the fields of an enum range row model (RangeEnumSchemaModel). Each setter
 * first calls p(), then writes its one field and returns this, so the key, both lists, both
 * selections, both labels and the listener can be set in one expression.
 */
package app.advert.range;

import java.util.List;

public final class RangeEnumSchemaModel_ extends RangeEnumSchemaModel {
  public final RangeEnumSchemaModel_ optionKey(String optionKey) {
    p();
    this.optionKey = optionKey;
    return this;
  }

  public final RangeEnumSchemaModel_ fromSelected(String fromSelected) {
    p();
    this.fromSelected = fromSelected;
    return this;
  }

  /**
   * The list reference itself is stored, not a copy, so later changes to the caller's list show
   * through the model.
   */
  public final RangeEnumSchemaModel_ from(List<String> from) {
    p();
    this.from = from;
    return this;
  }

  public final RangeEnumSchemaModel_ fromText(String fromText) {
    p();
    this.fromText = fromText;
    return this;
  }

  public final RangeEnumSchemaModel_ tillSelected(String tillSelected) {
    p();
    this.tillSelected = tillSelected;
    return this;
  }

  public final RangeEnumSchemaModel_ till(List<String> till) {
    p();
    this.till = till;
    return this;
  }

  public final RangeEnumSchemaModel_ tillText(String tillText) {
    p();
    this.tillText = tillText;
    return this;
  }

  public final RangeEnumSchemaModel_ listener(RangeEnumListener listener) {
    p();
    this.listener = listener;
    return this;
  }

  /**
   * Overrides id only to narrow the return type: super.id does the work, and returning this keeps
   * a chain on RangeEnumSchemaModel_ so setters such as optionKey can follow it.
   */
  @Override
  public final RangeEnumSchemaModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
