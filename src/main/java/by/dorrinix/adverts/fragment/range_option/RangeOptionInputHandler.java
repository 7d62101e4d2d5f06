/*
 * Turns text typed into a range field into updates of the presenter's initial range, and saves
 * that range when a request reports success. apply() takes a String, writes the parsed number into
 * the range's from or till through setInitialRange, and returns Unit. accept() takes a Result and
 * calls saveRange only on a Success, so typing alone never saves. The kind set at construction
 * picks the bound, and two handlers of different kinds can edit one presenter's range.
 */
package by.dorrinix.adverts.fragment.range_option;

import by.dorrinix.ab.repository.model.AdvertsOptionRange;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import kotlin.jvm.internal.Intrinsics;
import functional.Consumer;
import functional.UnaryFunction;
import kotlin.Unit;

/**
 * Reads and replaces presenter.getInitialRange() directly instead of going through presenter methods, so both
 * kinds edit the same shared range.
 */
public final class RangeOptionInputHandler implements UnaryFunction, Consumer {

    // Kind 0 updates the first value of the range, any other kind the second.
    public final int kind;
    public final AdvertsOptionRangePresenter presenter;

    public RangeOptionInputHandler(AdvertsOptionRangePresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void accept(Object result) {
        // Both branches do the same thing; an argument that is not a Result fails with
        // ClassCastException before handleResult runs.
        switch (kind) {
            case 0:
                handleResult((Result) result);
                return;
            default:
                handleResult((Result) result);
                return;
        }
    }

    @Override
    public Object apply(Object p1) {
        // Both branches go through applyRangeInput; a non-String argument fails the cast, and
        // Unit.INSTANCE is returned only to satisfy the UnaryFunction return type.
        switch (kind) {
            case 0:
                applyRangeInput((String) p1);
                return Unit.INSTANCE;
            default:
                applyRangeInput((String) p1);
                return Unit.INSTANCE;
        }
    }

    /**
     * Only a Success saves, and any other Result is dropped without a retry. The range saved is
     * whatever presenter.getInitialRange() holds when the result arrives, including edits made after the
     * request began.
     */
    public void handleResult(Result it) {
        switch (kind) {
            case 0:
                // A null result throws here instead of being treated as a failure.
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof Success) {
                    presenter.saveRange(presenter.getInitialRange());
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof Success) {
                    presenter.saveRange(presenter.getInitialRange());
                }
                return;
        }
    }

    /**
     * Sets one bound of the initial range from raw text: a parseable number replaces that bound
     * and keeps the other, while empty text or text that Double.parseDouble rejects sets it to
     * null. For example, with from 5.0 and till 50.0, kind 0 with "8" gives 8.0 to 50.0, and "x"
     * gives null to 50.0. Empty or invalid text leaves a null range null; only a valid number
     * creates one.
     */
    public void applyRangeInput(String it) {
        switch (kind) {
            case 0:
                // A null string throws here, so callers must pass empty text, not null, to clear
                // the bound.
                Intrinsics.checkNotNull(it);
                // Double.parseDouble trims surrounding whitespace, so " 7 " gives 7.0, while "  "
                // passes this check and then clears the bound through the catch.
                if (it.length() > 0) {
                    try {
                        AdvertsOptionRange range = presenter.getInitialRange();
                        // A null range is created from this bound, with the other bound unset.
                        if (range != null) {
                            range = range.copy(Double.parseDouble(it), range.till);
                        } else {
                            // parseDouble can also throw here; the catch then finds the range
                            // still null and passes null to setInitialRange.
                            range = new AdvertsOptionRange(Double.parseDouble(it), null);
                        }
                        presenter.setInitialRange(range);
                    } catch (NumberFormatException nfe) {
                        AdvertsOptionRange range = presenter.getInitialRange();
                        if (range != null) {
                            range = range.copy(null, range.till);
                        }
                        presenter.setInitialRange(range);
                    }
                } else {
                    AdvertsOptionRange range = presenter.getInitialRange();
                    if (range != null) {
                        range = range.copy(null, range.till);
                    }
                    presenter.setInitialRange(range);
                }
                return;
            default:
                // Same steps as kind 0, applied to till while from is kept.
                Intrinsics.checkNotNull(it);
                if (it.length() > 0) {
                    try {
                        AdvertsOptionRange range = presenter.getInitialRange();
                        if (range != null) {
                            range = range.copy(range.from, Double.parseDouble(it));
                        } else {
                            // With a null range, kind 1 and the text "100" build a range with from
                            // null and till 100.0.
                            range = new AdvertsOptionRange(null, Double.parseDouble(it));
                        }
                        presenter.setInitialRange(range);
                    } catch (NumberFormatException nfe) {
                        AdvertsOptionRange range = presenter.getInitialRange();
                        if (range != null) {
                            range = range.copy(range.from, null);
                        }
                        presenter.setInitialRange(range);
                    }
                } else {
                    AdvertsOptionRange range = presenter.getInitialRange();
                    if (range != null) {
                        range = range.copy(range.from, null);
                    }
                    presenter.setInitialRange(range);
                }
                return;
        }
    }
}
