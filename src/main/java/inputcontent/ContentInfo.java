/*
 * Lets callers read the content and link URIs and the description, request permission, or get the
 * wrapped platform object back through unwrap.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

/** Provides access to [InputContentInfo] functionality. */
public interface ContentInfo {
    ClipDescription getDescription();

    Object unwrap();

    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();
}
