/*
 * Maps a value to an equipments-list result for Rx code. Mode 0 passes the value to
 * RxUtils.success, and any other mode casts it to Throwable and passes it to RxUtils.failure; both
 * calls are tagged "it" with EquipmentsList.class. ZERO and ONE are shared, ready-made instances.
 */
package by.dorrinix.adverts.fragment.equipment;

import advert.equipment.EquipmentsList;
import functional.UnaryFunction;
import util.RxUtils;

public final class EquipmentFunction implements UnaryFunction {
  public static final EquipmentFunction ZERO = new EquipmentFunction(0);

  public static final EquipmentFunction ONE = new EquipmentFunction(1);

  public final int mode;

  public EquipmentFunction(int mode) {
    this.mode = mode;
  }

  @Override
  public final Object apply(Object value) {
    switch (this.mode) {
      case 0:
        return RxUtils.success(value, "it", EquipmentsList.class, value);
      default:
        {
          // Any non-zero mode expects a Throwable argument; any other type throws
          // ClassCastException here.
          Throwable error = (Throwable) value;
          return RxUtils.failure(error, "it", error, EquipmentsList.class);
        }
    }
  }
}
