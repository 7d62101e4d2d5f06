/*
 * Immutable dictionary entry made of a required id and an optional name, url and extra text.
 * equals, hashCode and toString cover all four fields in order, and toString prints dictionaryId
 * under the label "id".
 */
package app.advert.entity;

import kotlin.jvm.internal.Intrinsics;
import util.RxUtils;

public final class DictionaryEntity {

    public final String dictionaryId;

    public final String name;

    public final String url;

    public final String additionalText;

    public DictionaryEntity(String dictionaryId, String name, String url, String additionalText) {
        // Throws on a null dictionaryId before anything is assigned; the message names it "id".
        Intrinsics.checkNotNullParameter(dictionaryId, "id");
        this.dictionaryId = dictionaryId;
        this.name = name;
        this.url = url;
        this.additionalText = additionalText;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DictionaryEntity)) {
            return false;
        }
        DictionaryEntity other = (DictionaryEntity) o;
        if (!Intrinsics.areEqual(dictionaryId, other.dictionaryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(additionalText, other.additionalText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // dictionaryId needs no null check because of the constructor; the other fields add 0 when
        // null. Example: with only the id set, the result is id.hashCode() * 29791, which is 31^3.
        int result = dictionaryId.hashCode() * 31;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        result = (result + (url == null ? 0 : url.hashCode())) * 31;
        return result + (additionalText != null ? additionalText.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return RxUtils.appendAndBuild(new StringBuilder("DictionaryEntity(id=").append(dictionaryId)
                .append(", name=").append(name).append(", url=").append(url).append(", additionalText="),
                additionalText, ")");
    }
}
