/*
 * Chainable setter for a comment's sticker part: calls p() before storing the sticker, then
 * returns this.
 */
package comment;

public final class CommentUserStickerPartModel_ extends CommentUserStickerPartModel {
  public final CommentUserStickerPartModel_ sticker(Sticker sticker) {
    p();
    this.sticker = sticker;
    return this;
  }

  @Override
  public final CommentUserStickerPartModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
