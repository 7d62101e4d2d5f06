/*
 * Reads the weight and italic flag of a font candidate, so selectBestMatch can score any candidate
 * type.
 */
package font.compat;

public interface FontAttributes {
    int getWeight(Object obj);

    boolean isItalic(Object obj);
}
