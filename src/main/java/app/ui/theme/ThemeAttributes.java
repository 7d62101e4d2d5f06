/*
 * Holds one fixed table of twelve attribute resource ids, filled once when the class is
 * initialised.
 */
package app.ui.theme;

public abstract class ThemeAttributes {
    public static final int[] attributeIds;

    static
    {
        attributeIds = (new int[] {
            0x10100c4, 0x10100eb, 0x10100f1, 0x7f0401d9, 0x7f0401da, 0x7f0401db, 0x7f0401dc, 0x7f0401dd,
            0x7f04027a, 0x7f0403e1, 0x7f040421, 0x7f04042c
        });
    }
}
