/*
 * Holds five static int arrays of identifiers, with 5, 7, 10, 12 and 2 entries, each listed in
 * ascending order. The fields are final but the arrays are not, so writing to any element changes
 * it for every reader.
 */
package app.styleable;

public abstract class StyleableIds {
    public static final int[] groupAttrs =
            new int[] { 16843173, 16843551, 16844359, 2130968623, 2130969201 };

    public static final int[] itemAttrs =
            new int[] { 2130969095, 2130969096, 2130969097, 2130969098,
                    2130969099, 2130969100, 2130969101 };

    public static final int[] paddingAttrs =
            new int[] { 16844082, 16844083, 16844095,
                    16844143, 16844144, 2130969092, 2130969102,
                    2130969103, 2130969104, 2130969862 };

    public static final int[] labelAttrs =
            new int[] { 16843165, 16843166, 16843169,
                    16843170, 16843171, 16843172, 16843265,
                    16843275, 16844048, 16844049, 16844050, 16844051 };

    /**
     * Its first value is also the first value in groupAttrs.
     */
    public static final int[] checkAttrs = new int[] { 16843173, 16844052 };

}
