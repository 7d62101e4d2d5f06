package factory;

/**
 * The view factory that the app component hands the adverts screen (AppComponentImpl.viewFactoryProvider).
 * The screen only keeps it; no member of it is called.
 */
public final class ViewFactory {
}
