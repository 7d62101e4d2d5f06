/*
 * Chainable setters for a private chat row's model: each calls p() before writing its field and
 * returns this, so the chat, user and tap listener can be set in one expression.
 */
package chat;

import app.chat.callback.ChatListener;
import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.chat.core.entity.chat.ChatFull;

public final class ChatPrivateModel_ extends ChatPrivateModel {
  public final ChatPrivateModel_ chat(ChatFull chat) {
    p();
    // The chat goes into the inherited field named model.
    this.model = chat;
    return this;
  }

  public final ChatPrivateModel_ user(User user) {
    p();
    this.user = user;
    return this;
  }

  public final ChatPrivateModel_ itemClickListener(ChatListener itemClickListener) {
    p();
    this.itemClickListener = itemClickListener;
    return this;
  }

  @Override
  public final ChatPrivateModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
