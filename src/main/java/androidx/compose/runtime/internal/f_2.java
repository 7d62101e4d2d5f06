/*
 * Map builder limited to v0_2 keys and b4_2 values. Each Object-typed lookup or removal checks the
 * key type first, and for other types it returns false, null or the given default instead of
 * casting. build returns the g_2 cached in F while the builder's trie node is that map's node.
 * Otherwise it replaces the ownership token and wraps the current node and size in a new g_2,
 * which becomes the cache.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.b4_2;
import androidx.compose.runtime.v0_2;

import ownership.OwnershipToken;
import persistent.PersistentMap;
import persistent.PersistentMapBuilder;
import persistent.TrieNode;

public final class f_2 extends PersistentMapBuilder {
    public g_2 F;

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof v0_2)) {
            return false;
        }
        return super.containsKey((v0_2) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof b4_2)) {
            return false;
        }
        return super.containsValue((b4_2) value);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof v0_2)) {
            return null;
        }
        return (b4_2) super.get((v0_2) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof v0_2)) {
            return defaultValue;
        }
        // With a v0_2 key, defaultValue must be null or a b4_2, or this cast throws
        // ClassCastException.
        return (b4_2) super.getOrDefault((v0_2) key, (b4_2) defaultValue);
    }

    // Reuses the last built map while the underlying node is unchanged.
    @Override
    public final g_2 build() {
        TrieNode currentNode = this.node;
        g_2 built = F;
        // F must be set before the first build, because its node is read here; reuse is decided by
        // object identity, not map contents.
        if (currentNode != built.a) {
            ownership = new OwnershipToken();
            built = new g_2(this.node, getSize());
        }
        F = built;
        return built;
    }

    @Override
    public final Object remove(Object key) {
        if (!(key instanceof v0_2)) {
            return null;
        }
        return (b4_2) super.remove((v0_2) key);
    }

    public f_2(PersistentMap map) {
        super(map);
    }
}
