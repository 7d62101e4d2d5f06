/*
 * Holds a list of TrimPath entries and applies each visible one to an android Path. The
 * constructor's kind picks the list type. applyTo walks the list from last to first and skips null
 * or hidden entries.
 */
package app.viewmodel;

import android.graphics.Path;

import androidx.compose.ui.platform.f1_2;

import by.dorrinix.ab.activity.advert.controller.model.ModelCasts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import paths.PathUtils;

import trim.TrimPath;

public final class TrimPathGroup {
    public List items;

    public TrimPathGroup(int kind) {
        // Only kind 1 gets a CopyOnWriteArrayList. Every other kind, including 0 and 4, gets an
        // ArrayList.
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 5) {
                        items = new ArrayList<>();
                        return;
                    }
                    items = new ArrayList<>();
                    return;
                }
                items = new ArrayList<>();
                return;
            }
            items = new ArrayList<>();
            return;
        }
        items = new CopyOnWriteArrayList<>();
    }

    // Hands the first element on; this path always ends in an exception.
    public static void castAll(List list) {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            ModelCasts.cast(iterator.next());
            throw null;
        }
    }

    public final void applyTo(Path path) {
        // Walks backwards, so the last entry is applied first.
        for (int i = this.items.size() - 1; i >= 0; i--) {
            TrimPath trimPath = (TrimPath) this.items.get(i);
            f1_2 cache = PathUtils.cache;
            if (trimPath != null && !trimPath.hidden) {
                // start and end are divided by 100 and offset by 360, so values 25, 75 and 90
                // become 0.25, 0.75 and 0.25.
                PathUtils.applyTrim(path, trimPath.start.getFloatValue() / 100.0F,
                        trimPath.end.getFloatValue() / 100.0F, trimPath.offset.getFloatValue() / 360.0F);
            }
        }
    }

    /**
     * With this constructor, items must be assigned before applyTo is called.
     */
    public TrimPathGroup() {}
}
