/*
 * Creation extras that start with the entries of another extras' map, or with
 * EmptyExtras.INSTANCE's entries when no argument is given. get looks the key up in this object's
 * own map.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class MutableCreationExtras extends CreationExtras {

  public MutableCreationExtras() {
    this(EmptyExtras.INSTANCE);
  }

  @Override
  public final Object get(ExtrasKey key) {
    return map.get(key);
  }

  public MutableCreationExtras(CreationExtras initialExtras) {
    super();
    Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
    this.map.putAll(initialExtras.map);
  }
}
