/*
 * Chainable setters for a comment's name part: each calls p() before storing the listener or name
 * in the inherited field, then returns this.
 */
package comment;

import app.mvp.contract.CommentUserNameListener;

public final class CommentUserNamePartModel_ extends CommentUserNamePartModel {
  public final CommentUserNamePartModel_ listener(CommentUserNameListener listener) {
    p();
    this.listener = listener;
    return this;
  }

  public final CommentUserNamePartModel_ name(String name) {
    p();
    this.name = name;
    return this;
  }

  @Override
  public final CommentUserNamePartModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
