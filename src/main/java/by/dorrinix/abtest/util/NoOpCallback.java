/*
 * Declares no members of its own, adding nothing beyond Callback itself.
 */
package by.dorrinix.abtest.util;

import reactive.Callback;

public final class NoOpCallback implements Callback {
}
