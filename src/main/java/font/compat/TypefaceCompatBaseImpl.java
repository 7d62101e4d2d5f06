/*
 * Creates typefaces by choosing the candidate closest to the requested style and loading it
 * through a temporary file. createFromFontFamily loads the chosen resource through
 * TypefaceCompatHelper.impl and stores the result in TypefaceCompatHelper.typefaceCache. It also
 * records, in fontFamilyCache, which family produced each typeface, keyed by its native instance.
 * createFromFontInfo opens the chosen font's content Uri and hands the stream to
 * createFromInputStream.
 */
package font.compat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;

import app.net.ProtoWriterWrapper;
import views.ViewFinder;
import handlers.ClickHandler;
import provider.FontInfo;
import support.FontFamilyEntry;
import support.FontFileEntry;

public class TypefaceCompatBaseImpl {
    /**
     * Maps a typeface's native_instance value to the FontFamilyEntry it was built from; it is
     * filled only in createFromFontFamily.
     */
    public final ConcurrentHashMap fontFamilyCache;

    // Returns the candidate with the smallest weight difference, preferring a matching italic flag.
    public static Object selectBestMatch(Object[] fonts, int style, FontAttributes fontAttributes) {
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object candidate : fonts) {
            // An italic mismatch costs 1 and each unit of weight difference costs 2, so weight
            // dominates. For a target of 700 italic, a 700 upright font scores 1 and a 600 italic
            // one scores 200.
            int score = (fontAttributes.isItalic(candidate) == italic ? 0 : 1) + (Math.abs(fontAttributes.getWeight(candidate) - targetWeight) * 2);
            // The strict comparison keeps the first of equal scores; an empty array returns null.
            if (best == null || bestScore > score) {
                bestScore = score;
                best = candidate;
            }
        }
        return best;
    }

    public Typeface createFromFontFamily(Context context, FontFamilyEntry family, Resources resources, int style) {
        // Passed as the FontAttributes reader for the FontFileEntry candidates.
        ClickHandler fontAttributes = new ClickHandler(this, 11);
        FontFileEntry entry = (FontFileEntry) selectBestMatch(family.entries, style, fontAttributes);
        if (entry == null) {
            return null;
        }
        int resourceId = entry.resourceId;
        String fileName = entry.fileName;
        // Goes through the shared TypefaceCompatHelper.impl, which is not necessarily this
        // instance.
        Typeface typeface = TypefaceCompatHelper.impl.createFromResources(context, resources, resourceId, fileName, style);
        if (typeface != null) {
            String key = TypefaceCompatHelper.createResourceUid(resources, resourceId, fileName, 0, style);
            TypefaceCompatHelper.typefaceCache.put(key, typeface);
        }
        long nativeInstance;
        if (typeface != null) {
            try {
                // Reads Typeface's declared native_instance field by reflection; a missing or
                // inaccessible field is logged and treated as 0.
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                nativeInstance = ((Number) declaredField.get(typeface)).longValue();
            } catch (NoSuchFieldException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                nativeInstance = 0L;
            } catch (IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                nativeInstance = 0L;
            }
        } else {
            nativeInstance = 0L;
        }
        // A zero handle, from a null typeface or a failed read, is never cached.
        if (nativeInstance != 0L) {
            this.fontFamilyCache.put(nativeInstance, family);
        }
        return typeface;
    }

    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        InputStream inputStream = null;
        // Returns early because findBestFontInfo would yield null for an empty array.
        if (fonts.length < 1) {
            return null;
        }
        FontInfo font = findBestFontInfo(style, fonts);
        try {
            inputStream = context.getContentResolver().openInputStream(font.uri);
            return createFromInputStream(context, inputStream);
        } catch (IOException e) {
            return null;
        } finally {
            ViewFinder.closeQuietly(inputStream);
        }
    }

    public Typeface createFromInputStream(Context context, InputStream is) {
        File tmpFile = ViewFinder.getTempFile(context);
        Typeface typeface = null;
        // Without a temp file there is nowhere to copy the data, so null is returned.
        if (tmpFile == null) {
            return null;
        }
        try {
            // A failed copy leaves typeface null, and a RuntimeException from createFromFile also
            // returns null. The temp file is deleted on every path past the check above.
            if (ViewFinder.copyStreamToFile(tmpFile, is)) {
                typeface = Typeface.createFromFile(tmpFile.getPath());
            }
            return typeface;
        } catch (RuntimeException e) {
            return typeface;
        } finally {
            tmpFile.delete();
        }
    }

    public Typeface createFromResources(Context context, Resources resources, int i, String path, int style) {
        File tmpFile = ViewFinder.getTempFile(context);
        Typeface typeface = null;
        if (tmpFile == null) {
            return null;
        }
        try {
            // Follows the same temp-file steps as createFromInputStream, but copies resource i
            // instead of a stream.
            if (ViewFinder.copyResourceToFile(tmpFile, resources, i)) {
                typeface = Typeface.createFromFile(tmpFile.getPath());
            }
            return typeface;
        } catch (RuntimeException e) {
            return typeface;
        } finally {
            tmpFile.delete();
        }
    }

    public FontInfo findBestFontInfo(int style, FontInfo[] fonts) {
        // ProtoWriterWrapper supplies the weight and italic flag for FontInfo candidates.
        return (FontInfo) selectBestMatch(fonts, style, new ProtoWriterWrapper(this, 12));
    }

    public TypefaceCompatBaseImpl(int i) {
        // Either value of i gives a new, empty cache.
        if (i != 1) {
            this.fontFamilyCache = new ConcurrentHashMap();
        } else {
            this.fontFamilyCache = new ConcurrentHashMap();
        }
    }
}
