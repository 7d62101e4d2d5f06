/*
 * Chainable setters for the footer row that shows an error or progress; each calls p() first and
 * returns this.
 */
package chat;

public final class ErrorOrProgressModel_ extends ErrorOrProgressModel {
  public final ErrorOrProgressModel_ error(ErrorOrProgress error) {
    p();
    this.error = error;
    return this;
  }

  public final ErrorOrProgressModel_ footerClickListener(FooterClickListener footerClickListener) {
    p();
    // The setter's name differs from its field's: onFooterClickListener.
    this.onFooterClickListener = footerClickListener;
    return this;
  }

  @Override
  public final ErrorOrProgressModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
