package app.cache;

import android.util.Base64;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;

import modelloader.ByteArrayConverter;

import transientbar.DisplayManager;
import transientbar.TransientBar;

/**
 * Adapter for many callback roles: kind picks the role and target holds the object each method
 * casts to, so a target of another type fails with ClassCastException.
 */
public final class ObjectAdapter implements ByteArrayConverter, SwipeDismissBehavior.OnDismissListener {
    /**
     * Set by the constructors, for example 22 for a side sheet and 24 for a field; getType
     * branches on it.
     */
    public int kind;
    public Object target;

    public ObjectAdapter(int kind, int marker) {
        this.kind = kind;
    }

    /**
     * Decodes a URL such as "data:image/png;base64,<payload>" into a stream over the decoded
     * bytes. A missing prefix, comma or ";base64" marker throws IllegalArgumentException.
     */
    public static ByteArrayInputStream dataUrlToStream(String dataUrl) {
        String IMAGE_PREFIX = "data:image";

        if(!dataUrl.startsWith(IMAGE_PREFIX)) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }

        int commaLocation = dataUrl.indexOf(',');
        if(commaLocation == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }

        // Only the header before the first comma is tested, so commas later in the payload do not
        // affect this check.
        if(!dataUrl.substring(0, commaLocation).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }

        String encodedString = dataUrl.substring(commaLocation + 1);
        // Malformed base64 makes Base64.decode throw IllegalArgumentException.
        byte[] decodeString = Base64.decode(encodedString, Base64.DEFAULT);

        return new ByteArrayInputStream(decodeString);
    }

    @Override
    public final Class getType() {
        // Kind 1 converts to ByteBuffer through wrapBuffer; every other kind reports InputStream.
        switch(kind){
            case 1:
                return ByteBuffer.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void onDismiss(View view) {
        // The view is hidden only while still attached; the bar is dismissed either way.
        if(view.getParent() != null) {
            view.setVisibility(8);
        }

        ((TransientBar) target).dismiss(0);
    }

    @Override
    public final void onDragStateChanged(int state) {
        // States 1 and 2 pause the bar's timeout so it cannot vanish while dragged; 0 resumes it
        // and other values are ignored.
        if(state != 0) {
            if(state == 1 || state == 2) {
                DisplayManager.getInstance().pauseTimeout(((TransientBar) target).callback);
            }
        } else {
            DisplayManager.getInstance().resumeTimeout(((TransientBar) target).callback);
        }
    }

    @Override
    public final Object wrapBuffer(byte[] bArr) {
        // Wraps without copying, so later changes to the array show through the buffer.
        return ByteBuffer.wrap(bArr);
    }

    public ObjectAdapter(SideSheetBehavior sideSheetBehavior) {
        this.kind = 22;
        this.target = sideSheetBehavior;
    }

    public ObjectAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ObjectAdapter() {
        this(29, 0);
    }

    /**
     * Kind 6 leaves target null; every other kind gets an empty ArrayDeque, the queue recycle
     * offers to.
     */
    public ObjectAdapter(int kind) {
        this.kind = kind;

        if(kind != 6) {
            this.target = new ArrayDeque(0);
            return;
        }

        this.target = null;
    }

    public ObjectAdapter(Field field, int marker) {
        this(field);
    }

    public ObjectAdapter(Field field) {
        this.kind = 24;
        this.target = field;
        // Makes the field usable even when it is not public.
        field.setAccessible(true);
    }

}
