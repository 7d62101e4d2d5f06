/*
 * Holds one shared IndexedLambda, built with argument 2, as defaultValue.
 */
package advert.summary;

import lambda.IndexedLambda;

public abstract class Constants {
    public static final IndexedLambda defaultValue = new IndexedLambda(2);
}
