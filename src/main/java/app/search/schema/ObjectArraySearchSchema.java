/*
 * Holds a search schema made of a key, title, type, optional search text and two dictionary lists,
 * the popular entries and all items. Title and type also go to the superclass, and the getters
 * return this class's own fields. equals and hashCode both cover all six fields, which keeps the
 * two consistent.
 */
package app.search.schema;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;
import by.dorrinix.ab.repository.model.Dictionary;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import util.RxUtils;

public final class ObjectArraySearchSchema extends SearchSchema {

    public final String key;
    public final String title;
    public final String type;
    public final String search;
    /**
     * Both lists are stored as the caller passed them, so changing them afterwards changes
     * equality and the hash.
     */
    public final List<Dictionary> popular;
    public final List<Dictionary> items;

    public ObjectArraySearchSchema(String key, String title, String type, String search, ArrayList<Dictionary> popular, ArrayList<Dictionary> items) {
        super(title, type);
        this.key = key;
        this.title = title;
        this.type = type;
        this.search = search;
        this.popular = popular;
        this.items = items;
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false. A null field
     * equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ( !( o instanceof ObjectArraySearchSchema ) ) {
            return false;
        }
        // Key, title and type are read through the getters, which here return the same fields as
        // this instance's.
        ObjectArraySearchSchema other = (ObjectArraySearchSchema) o;
        String otherKey = other.getKey();
        String otherTitle = other.getTitle();
        String otherType = other.getType();
        if (!Intrinsics.areEqual(this.key, otherKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, otherTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, otherType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.search, other.search)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.popular, other.popular)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = ToStringHelper.hash(this.title, this.key.hashCode() * 31, 31);
        hash = ToStringHelper.hash(this.type, hash, 31);
        hash = ToStringHelper.hash(this.search, hash, 31);
        hash = RxUtils.combineHash(this.popular, hash, 31);
        // items is added last, with no further multiply by 31, unlike the fields before it.
        return this.items.hashCode() + hash;
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final String getType() {
        return type;
    }

    @Override
    public final String toString() {
        return "ObjectArraySearchSchema(" +
                "key=" + key + ", " +
                "title=" + title + ", " +
                "type=" + type + ", " +
                "search=" + search + ", " +
                "popular=" + popular + ", " +
                "items=" + items + ")";
    }
}
