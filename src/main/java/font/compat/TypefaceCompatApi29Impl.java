/*
 * Builds typefaces with the android.graphics.fonts Font and FontFamily builders. The resource path
 * and the content-provider path each turn every readable entry into a Font and add it to one
 * FontFamily. They then build a Typeface through CustomFallbackBuilder, using the style of the
 * family member closest to the requested style bits. Entries that fail with IOException are
 * skipped, and a family with no readable entry gives null. The stream-based and FontInfo-selection
 * methods of the base class throw instead.
 */
package font.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

import provider.FontInfo;
import support.FontFamilyEntry;
import support.FontFileEntry;

public final class TypefaceCompatApi29Impl extends TypefaceCompatBaseImpl {
    // Picks the font of the family whose weight and slant are closest to the requested style.
    public static Font findBestFont(FontFamily family, int style) {
        // Bit 1 of style asks for weight 700 instead of 400, and bit 2 asks for slant 1 instead of
        // 0.
        FontStyle targetStyle = new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0);
        // Each caller below builds the family from at least one font, so font 0 exists and is the
        // starting best.
        Font bestFont = family.getFont(0);
        int bestDistance = getStyleDistance(targetStyle, bestFont.getStyle());
        for (int index = 1; index < family.getSize(); index++) {
            Font candidate = family.getFont(index);
            int distance = getStyleDistance(targetStyle, candidate.getStyle());
            // The strict comparison keeps the earlier font on a tie.
            if (distance < bestDistance) {
                bestFont = candidate;
                bestDistance = distance;
            }
        }
        return bestFont;
    }

    public static int getStyleDistance(FontStyle s1, FontStyle s2) {
        // A slant mismatch costs 2, and each full 100 of weight difference costs 1, using integer
        // division. For a target of 700 upright, a 400 upright font scores 3 and a 700 italic one
        // scores 2, so the italic bold font wins.
        return (s1.getSlant() == s2.getSlant() ? 0 : 2) + (Math.abs(s1.getWeight() - s2.getWeight()) / 100);
    }

    @Override
    public final Typeface createFromFontFamily(Context context, FontFamilyEntry family, Resources resources, int style) {
        Typeface typeface = null;
        try {
            FontFileEntry[] fonts = family.entries;
            FontFamily.Builder builder = null;
            for (FontFileEntry font : fonts) {
                try {
                    // An entry whose Font build throws IOException is dropped, and the loop goes
                    // on with the next entry.
                    Font builtFont = new Font.Builder(resources, font.resourceId)
                            .setWeight(font.weight)
                            .setSlant(font.italic ? 1 : 0)
                            .setTtcIndex(font.ttcIndex)
                            .setFontVariationSettings(font.variationSettings)
                            .build();
                    // The first readable font seeds the builder; later ones are added to it.
                    if (builder == null) {
                        builder = new FontFamily.Builder(builtFont);
                    } else {
                        builder.addFont(builtFont);
                    }
                } catch (IOException ex) {
                }
            }
            if (builder == null) {
                return null;
            }
            FontFamily fontFamily = builder.build();
            // Any exception while building leaves typeface null.
            typeface = new Typeface.CustomFallbackBuilder(fontFamily).setStyle(findBestFont(fontFamily, style).getStyle()).build();
        } catch (Exception ex) {
        }
        return typeface;
    }

    @Override
    public final Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily.Builder builder = null;
            for (FontInfo font : fonts) {
                try {
                    ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(font.uri, "r", null);
                    // An entry for which the provider returns no descriptor is skipped, like a
                    // failed font.
                    if (descriptor == null) {
                        continue;
                    }
                    try {
                        Font builtFont = new Font.Builder(descriptor).setWeight(font.weight).setSlant(font.italic ? 1 : 0).setTtcIndex(font.ttcIndex).build();
                        if (builder == null) {
                            builder = new FontFamily.Builder(builtFont);
                        } else {
                            builder.addFont(builtFont);
                        }
                    } catch (Throwable th) {
                        // Closes the descriptor on failure, keeping any close error as suppressed,
                        // then rethrows. An IOException then drops only this font, while other
                        // Exceptions end in the null return below.
                        try {
                            descriptor.close();
                        } catch (Throwable suppressed) {
                            th.addSuppressed(suppressed);
                        }
                        throw th;
                    }
                    descriptor.close();
                } catch (IOException ex) {
                }
            }
            if (builder == null) {
                return null;
            }
            FontFamily family = builder.build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(findBestFont(family, style).getStyle()).build();
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public final Typeface createFromInputStream(Context context, InputStream is) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromResources(Context context, Resources resources, int id, String path, int style) {
        Font font = null;
        try {
            font = new Font.Builder(resources, id).build();
            FontFamily family = new FontFamily.Builder(font).build();
            // The single font's own style is used, so no matching is needed.
            return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public final FontInfo findBestFontInfo(int style, FontInfo[] fonts) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    public TypefaceCompatApi29Impl(int i) {
        super(i);
    }
}
