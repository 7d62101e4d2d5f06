/*
 * Three variance kinds; toString gives "in", "out", or an empty string for INV.
 */
package typesystem;

public enum Variance {
   IN("in"),
   OUT("out"),
   INV("");

   private final String presentation;

   private Variance(String presentation) {
      this.presentation = presentation;
   }

   public final String toString() {
      return this.presentation;
   }
}
