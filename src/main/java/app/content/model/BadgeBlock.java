/*
 * A titled content item carrying an optional numeric badge and an optional action block; title and
 * type must be non-null, while badge and action may be null.
 */
package app.content.model;

import app.search.model.TitledItem;

import kotlin.jvm.internal.Intrinsics;

public final class BadgeBlock extends TitledItem {
    public final Integer badge;
    public final Block action;

    public BadgeBlock(String title, String type, Integer num, Block block) {
        super(title, type);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        this.badge = num;
        this.action = block;
    }
}
