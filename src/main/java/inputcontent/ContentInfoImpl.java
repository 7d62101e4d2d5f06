/*
 * Forwards every ContentInfo call to the single InputContentInfo it holds.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoImpl implements ContentInfo {
    public final InputContentInfo contentInfo;

    /**
     * Builds a new platform InputContentInfo from the parts, which needs API 25 or later.
     */
    public ContentInfoImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        contentInfo = new InputContentInfo(contentUri, description, linkUri);
    }

    /**
     * The cast makes an argument of the wrong type fail at construction with ClassCastException,
     * not at first use.
     */
    public ContentInfoImpl(Object info) {
        contentInfo = (InputContentInfo) info;
    }

    @Override
    public final ClipDescription getDescription() {
        return contentInfo.getDescription();
    }

    @Override
    public final Object unwrap() {
        // Returns the held platform object itself, so callers can hand it back to platform APIs.
        return contentInfo;
    }

    @Override
    public final Uri getContentUri() {
        return contentInfo.getContentUri();
    }

    @Override
    public final void requestPermission() {
        contentInfo.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return contentInfo.getLinkUri();
    }
}
