/*
 * Fluent setters for a boolean option row's fields. Each one assigns one field inherited from
 * BooleanSchemaModel and returns this, so calls can chain in any order.
 */
package advert.items;

public final class BooleanSchemaModel_ extends BooleanSchemaModel {
  public final BooleanSchemaModel_ optionKey(String optionKey) {
    p();
    this.optionKey = optionKey;
    return this;
  }

  public final BooleanSchemaModel_ title(String title) {
    p();
    this.title = title;
    return this;
  }

  public final BooleanSchemaModel_ selected(boolean selected) {
    p();
    this.selected = selected;
    return this;
  }

  public final BooleanSchemaModel_ count(int count) {
    p();
    this.count = count;
    return this;
  }

  public final BooleanSchemaModel_ listener(BooleanListener listener) {
    p();
    this.listener = listener;
    return this;
  }

  /**
   * Calls the inherited id and narrows the return type to this class, so a chain that starts with
   * id can go on to the setters above.
   */
  @Override
  public final BooleanSchemaModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  public final BooleanSchemaModel_ setExtra(boolean setExtra) {
    p();
    this.setExtra = setExtra;
    return this;
  }
}
