/*
 * Maps stream results into RxUtils success or failure values typed with EquipmentsList, through
 * one of two shared instances chosen by kind.
 */
package by.dorrinix.ab.fragment.equipment_filter;

import functional.UnaryFunction;

import advert.equipment.EquipmentsList;

import util.RxUtils;

public final class EquipmentMapper
        implements UnaryFunction {
    public final int kind;
    public static final EquipmentMapper ITEMS_MAPPER = new EquipmentMapper(0);
    public static final EquipmentMapper ERRORS_MAPPER = new EquipmentMapper(1);

    public EquipmentMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return RxUtils.success(obj, "it", EquipmentsList.class, obj);
        }
        // Any kind other than 0 reaches this cast, so a non-Throwable input throws
        // ClassCastException.
        Throwable it = (Throwable) obj;
        return RxUtils.failure(it, "it", it, EquipmentsList.class);
    }
}
