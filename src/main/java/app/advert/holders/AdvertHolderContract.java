/*
 * Groups the filter store, click, boolean, map-schema and array-schema listener contracts into one
 * interface that adds no members of its own.
 */
package app.advert.holders;

import advert.items.ArraySchemaListener;
import advert.items.BooleanListener;
import advert.items.ClickListener;
import advert.items.FilterStore;
import advert.items.MapSchemaListener;

public interface AdvertHolderContract extends FilterStore, ClickListener, BooleanListener, MapSchemaListener, ArraySchemaListener {}
