/*
 * Fluent setters for an image option row's fields. Each one assigns one field inherited from
 * ImageBooleanSchemaModel and returns this, so the code that builds the row can chain the setters
 * in any order.
 */
package advert.items;

public final class ImageBooleanSchemaModel_ extends ImageBooleanSchemaModel {
  public final ImageBooleanSchemaModel_ optionKey(String optionKey) {
    p();
    this.optionKey = optionKey;
    return this;
  }

  public final ImageBooleanSchemaModel_ title(String title) {
    p();
    this.title = title;
    return this;
  }

  public final ImageBooleanSchemaModel_ image(String image) {
    p();
    this.image = image;
    return this;
  }

  public final ImageBooleanSchemaModel_ selected(boolean selected) {
    p();
    this.selected = selected;
    return this;
  }

  public final ImageBooleanSchemaModel_ additionalText(String additionalText) {
    p();
    this.additionalText = additionalText;
    return this;
  }

  public final ImageBooleanSchemaModel_ count(int count) {
    p();
    this.count = count;
    return this;
  }

  public final ImageBooleanSchemaModel_ multiModeEnable(boolean multiModeEnable) {
    p();
    this.multiModeEnable = multiModeEnable;
    return this;
  }

  public final ImageBooleanSchemaModel_ listener(ImageBooleanSchemaListener listener) {
    p();
    this.listener = listener;
    return this;
  }

  /**
   * Delegates to the inherited id but returns this class's type, so the row's setters can still
   * follow it in the same chain.
   */
  @Override
  public final ImageBooleanSchemaModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
