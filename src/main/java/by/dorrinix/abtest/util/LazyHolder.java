/*
 * Holds one shared LazyValue, created when the class initializes, with ApproveRulesHolder.INSTANCE
 * as its initializer.
 */
package by.dorrinix.abtest.util;

import lazy.LazyValue;

public abstract class LazyHolder {

    public static final LazyValue lazyValue;

    static {
        final ApproveRulesHolder initializer = ApproveRulesHolder.INSTANCE;
        lazyValue = new LazyValue(initializer);
    }
}
