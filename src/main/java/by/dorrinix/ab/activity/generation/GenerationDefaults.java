/*
 * Holds one shared VariantHandler, created with variant 1, as a constant.
 */
package by.dorrinix.ab.activity.generation;

import handlers.VariantHandler;

public abstract class GenerationDefaults {

    public static final VariantHandler DEFAULT_INSTANCE = new VariantHandler(1);
}
