/*
 * A raw ArrayList that also serves as an ArgumentListMarker, with searches and object removal
 * limited to k1_2 elements. Any argument that is not a k1_2 instance, including null, is reported
 * absent without the list being scanned.
 */
package typesystem;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.types.k1_2;

public final class TypeArrayList extends ArrayList implements ArgumentListMarker {
   public final boolean contains(Object element) {
      return !(element instanceof k1_2) ? false : super.contains((k1_2)element);
   }

   public final int indexOf(Object element) {
      return !(element instanceof k1_2) ? -1 : super.indexOf((k1_2)element);
   }

   public final int lastIndexOf(Object element) {
      return !(element instanceof k1_2) ? -1 : super.lastIndexOf((k1_2)element);
   }

   /**
    * Only remove(Object) is guarded; removal by position through remove(int) is inherited
    * unchanged.
    */
   public final boolean remove(Object element) {
      return !(element instanceof k1_2) ? false : super.remove((k1_2)element);
   }

   public TypeArrayList(int initialCapacity) {
      super(initialCapacity);
   }
}
