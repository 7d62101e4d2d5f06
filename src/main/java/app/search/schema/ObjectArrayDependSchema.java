/*
 * Holds a search schema whose options depend on other keys: a key, title, type, optional search
 * text, the keys it depends on, a source URL and a dictionary. Title and type go to the superclass
 * and are also kept in this class's own fields, which the getters return. equals and hashCode both
 * use all seven fields, so two schemas built from equal values compare equal and hash alike.
 */
package app.search.schema;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;
import by.dorrinix.ab.repository.model.Dictionary;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import util.RxUtils;

public final class ObjectArrayDependSchema extends SearchSchema {

    public final String key;
    public final String title;
    public final String type;
    public final String search;
    /**
     * Stored as the caller's list, not copied, so later changes to that list also change what
     * equals and hashCode return.
     */
    public final List<String> dependKeys;
    public final String sourceUrl;
    public final Dictionary searchDictionary;

    public ObjectArrayDependSchema(String key, String title, String type, String search, ArrayList<String> dependKeys, String sourceUrl, Dictionary searchDictionary) {
        super(title, type);
        this.key = key;
        this.title = title;
        this.type = type;
        this.search = search;
        this.dependKeys = dependKeys;
        this.sourceUrl = sourceUrl;
        this.searchDictionary = searchDictionary;
    }

    /**
     * Shorthand that leaves search null. A null search equals only another null in equals and adds
     * 0 to the hash.
     */
    public ObjectArrayDependSchema(String key, String title, String type, ArrayList<String> dependKeys, String sourceUrl, Dictionary searchDictionary) {
        this(key, title, type, null, dependKeys, sourceUrl, searchDictionary);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ( !( o instanceof ObjectArrayDependSchema ) ) {
            return false;
        }
        // The other schema's key, title and type are read through its getters, which in this final
        // class return the same fields.
        ObjectArrayDependSchema other = (ObjectArrayDependSchema) o;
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
        if (!Intrinsics.areEqual(this.dependKeys, other.dependKeys)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceUrl, other.sourceUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchDictionary, other.searchDictionary)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = ToStringHelper.hash(title, key.hashCode() * 31, 31);
        hash = ToStringHelper.hash(type, hash, 31);
        String search = this.search;
        // A null search adds 0 here. The sum is then multiplied by 31 before the next field is
        // mixed in, so a hash of 10 and a search hash of 5 give 465.
        hash = (31 * (hash + (search == null ? 0 : search.hashCode())));
        hash = RxUtils.combineHash(this.dependKeys, hash, 31);
        hash = ToStringHelper.hash(this.sourceUrl, hash, 31);
        // The dictionary hash is added last, with no further multiply by 31.
        return this.searchDictionary.hashCode() + hash;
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
        return "ObjectArrayDependSchema(" +
                "key=" + key + ", " +
                "title=" + title + ", " +
                "type=" + type + ", " +
                "search=" + search + ", " +
                "dependKeys=" + dependKeys + ", " +
                "sourceUrl=" + sourceUrl + ", " +
                "searchDictionary=" + searchDictionary + ")";
    }
}
