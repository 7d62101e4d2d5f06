/*
 * Chainable setters for SkeletonModel's progress, error, section type and listener; each calls p()
 * before changing its field and returns this, and id is narrowed to return SkeletonModel_ so
 * chains keep this type.
 */
package app.ui.layout;

public final class SkeletonModel_ extends SkeletonModel {
  public final SkeletonModel_ showProgress(boolean showProgress) {
    p();
    this.showProgress = showProgress;
    return this;
  }

  public final SkeletonModel_ errorMessage(Throwable errorMessage) {
    p();
    this.errorMessage = errorMessage;
    return this;
  }

  public final SkeletonModel_ type(SkeletonType type) {
    p();
    this.type = type;
    return this;
  }

  public final SkeletonModel_ listener(SkeletonListener listener) {
    p();
    this.listener = listener;
    return this;
  }

  @Override
  public final SkeletonModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
