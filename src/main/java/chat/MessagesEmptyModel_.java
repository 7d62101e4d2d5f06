/*
 * Chainable setter for the empty-list row, with id narrowed to return this class.
 */
package chat;

public final class MessagesEmptyModel_ extends MessagesEmptyModel {
  public final MessagesEmptyModel_ screenType(ChatScreenType screenType) {
    p();
    this.screenType = screenType;
    return this;
  }

  @Override
  public final MessagesEmptyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
