/*
 * Wraps an InputConnection so that content committed by an input method reaches the
 * FilterClickListener first. The wrapped connection handles it only when the listener declines.
 */
package inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import by.dorrinix.ab.activity.reviews_filter.FilterClickListener;

import handler.ClickHandler;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final FilterClickListener listener;

    public ContentCommitConnection(InputConnection inputConnection, FilterClickListener filterClickListener) {
        // Passing false makes the wrapper non-mutable, so setTarget cannot later swap the wrapped
        // connection.
        super(inputConnection, false);
        this.listener = filterClickListener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        // InputContentInfo exists only from API 25. On older devices, or when the info is null,
        // the listener receives a null handler.
        ClickHandler clickHandler = inputContentInfo != null && Build.VERSION.SDK_INT >= 25 ?
                new ClickHandler(new ContentInfoImpl(inputContentInfo), 17) : null;
        // The || short-circuits, so the wrapped connection's commitContent runs only when the
        // listener returns false.
        return (listener.onCommitContent(clickHandler, flags, bundle) || super.commitContent(inputContentInfo, flags, bundle));
    }
}
