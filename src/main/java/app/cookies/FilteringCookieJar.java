/*
 * Returns the cookies the parent persistent jar would send for a URL, minus any that the session
 * cookie selector matches, copied into a new list.
 */
package app.cookies;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;

import okhttp3.HttpUrl;

public final class FilteringCookieJar extends PersistentCookieJar {
    @Override
    public final List loadForRequest(HttpUrl url) {
        Sequence cookies = CollectionsKt.asSequence(super.loadForRequest(url));
        Function1 selector = SessionCookieSelectorKt.getSessionCookieSelector();
        // keeps only the cookies the selector does not match
        FilteringSequence filtered = new FilteringSequence(cookies, false, selector);
        // The filtering sequence is lazy, so the loop below is where the selector actually runs;
        // the result is empty when every cookie matches.
        ArrayList list = new ArrayList<>();
        Iterator iterator = filtered.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
