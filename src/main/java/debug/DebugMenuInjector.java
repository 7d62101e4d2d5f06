package debug;

/**
 * The screens' debug menu hook. The release build wires no debug menu, so it holds nothing; the
 * screens only require that it is injected.
 */
public final class DebugMenuInjector {
}
