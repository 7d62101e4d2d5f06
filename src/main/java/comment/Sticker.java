package comment;

/**
 * Holds three Android resource ids for one sticker. The fields never change after construction.
 */
public final class Sticker {
  // string resource id
  public final int text;
  // colour resource id
  public final int color;
  // drawable resource id
  public final int background;

  public Sticker(int text, int color, int background) {
    this.text = text;
    this.color = color;
    this.background = background;
  }
}
