package app.viewmodel;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates view models only through the extras-taking overload; the no-extras overload always
 * throws.
 */
public final class InitializerFactory implements b1_2 {
  public final ViewModelInitializer[] initializers;

  public InitializerFactory(ViewModelInitializer... initializers) {
    Intrinsics.checkNotNullParameter(initializers, "initializers");
    this.initializers = initializers;
  }

  @Override
  public final ViewModel g(Class modelClass) {
    throw new UnsupportedOperationException(
        "Factory.create(String) is unsupported.  This Factory requires "
            + "`CreationExtras` to be passed into `create` method.");
  }

  /**
   * Every initializer is scanned and the last match wins. A match whose result is not a ViewModel
   * resets the result to null. So does finding no match at all, and both end in
   * IllegalArgumentException.
   */
  @Override
  public final ViewModel s(Class modelClass, MutableCreationExtras extras) {
    ViewModel viewModel = null;
    for (ViewModelInitializer initializer : this.initializers) {
      if (Intrinsics.areEqual(initializer.modelClass, modelClass)) {
        final Object invoke = initializer.initializer.invoke(extras);
        viewModel = invoke instanceof ViewModel ? (ViewModel) invoke : null;
      }
    }
    if (viewModel == null) {
      throw new IllegalArgumentException(
          "No initializer set for given class " + modelClass.getName());
    }
    return viewModel;
  }
}
