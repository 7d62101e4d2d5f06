/*
 * Orders strings or map entries by length, with the rule chosen by the kind given at construction.
 */
package chrono;

import java.util.Comparator;
import java.util.Map;

public final class LengthComparator implements Comparator {
  public final int kind;

  public LengthComparator(int k) {
    this.kind = k;
  }

  @Override
  public final int compare(Object o1, Object o2) {
    switch (this.kind) {
      case 1:
        String str1 = (String) o1;
        String str2 = (String) o2;
        // Shorter strings come first, and ties are broken alphabetically: "ab" precedes "abc", and
        // "ab" precedes "ac".
        return str1.length() == str2.length() ? str1.compareTo(str2) : str1.length() - str2.length();
      default:
        // Longer keys first.
        return ((String) ((Map.Entry) o2).getKey()).length() - ((String) ((Map.Entry) o1).getKey()).length();
    }
  }
}
