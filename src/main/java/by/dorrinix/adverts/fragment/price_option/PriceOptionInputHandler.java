/*
 * Turns text typed into a price field into updates of the presenter's price, and saves that price
 * when a request reports success. apply() takes a String, writes the parsed number into the
 * price's from or till through setPrice, and returns Unit. accept() takes a Result and calls
 * savePrice only on a Success, so typing alone never saves. The kind fixed at construction chooses
 * which value is edited, and two handlers with different kinds can share one presenter.
 */
package by.dorrinix.adverts.fragment.price_option;

import by.dorrinix.ab.repository.model.AdvertsOptionPrice;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import kotlin.jvm.internal.Intrinsics;
import functional.Consumer;
import functional.UnaryFunction;
import kotlin.Unit;

/**
 * Reads and replaces presenter.getPrice() directly instead of going through presenter methods, so both
 * kinds edit the same shared price.
 */
public final class PriceOptionInputHandler implements UnaryFunction, Consumer {

    // Kind 0 updates the first value of the price, any other kind the second.
    public final int kind;
    public final AdvertsOptionPricePresenter presenter;

    public PriceOptionInputHandler(AdvertsOptionPricePresenter presenter, int kind) {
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
        // Both branches go through applyPriceInput; a non-String argument fails the cast, and
        // Unit.INSTANCE is returned only to satisfy the UnaryFunction return type.
        switch (kind) {
            case 0:
                applyPriceInput((String) p1);
                return Unit.INSTANCE;
            default:
                applyPriceInput((String) p1);
                return Unit.INSTANCE;
        }
    }

    /**
     * Only a Success saves, and any other Result is dropped without a retry. The price saved is
     * whatever presenter.getPrice() holds when the result arrives, including edits made after the
     * request began.
     */
    public void handleResult(Result it) {
        switch (kind) {
            case 0:
                // A null result throws here instead of being treated as a failure.
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof Success) {
                    presenter.savePrice(presenter.getPrice());
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof Success) {
                    presenter.savePrice(presenter.getPrice());
                }
                return;
        }
    }

    /**
     * Sets one value of the presenter's price from raw text: a parseable number is stored, while
     * empty text or text that Double.parseDouble rejects sets that value to null, and the other
     * value and the currency are kept. For example, with from 10.0 and till 20.0, kind 0 with
     * "12.5" gives from 12.5, and "abc" gives from null, till 20.0. When the price is null, null
     * is passed back to setPrice and nothing is parsed.
     */
    public void applyPriceInput(String it) {
        switch (kind) {
            case 0:
                // A null string throws here, so callers must pass empty text, not null, to clear
                // the value.
                Intrinsics.checkNotNull(it);
                // Double.parseDouble trims surrounding whitespace, so " 7 " gives 7.0, while "  "
                // passes this length check and then clears the value through the catch.
                if (it.length() > 0) {
                    try {
                        AdvertsOptionPrice price = presenter.getPrice();
                        // parseDouble runs only inside this null check, so with no price the catch
                        // is never reached.
                        if (price != null) {
                            price = price.copy(Double.parseDouble(it), price.till, price.currency);
                        }
                        presenter.setPrice(price);
                    } catch (NumberFormatException nfe) {
                        AdvertsOptionPrice price = presenter.getPrice();
                        if (price != null) {
                            price = price.copy(null, price.till, price.currency);
                        }
                        presenter.setPrice(price);
                    }
                } else {
                    AdvertsOptionPrice price = presenter.getPrice();
                    if (price != null) {
                        price = price.copy(null, price.till, price.currency);
                    }
                    presenter.setPrice(price);
                }
                return;
            default:
                Intrinsics.checkNotNull(it);
                // Same steps as kind 0 but on till, keeping from and currency; with from 10.0, the
                // text "25" gives till 25.0.
                if (it.length() > 0) {
                    try {
                        AdvertsOptionPrice price = presenter.getPrice();
                        if (price != null) {
                            price = price.copy(price.from, Double.parseDouble(it), price.currency);
                        }
                        presenter.setPrice(price);
                    } catch (NumberFormatException nfe) {
                        AdvertsOptionPrice price = presenter.getPrice();
                        if (price != null) {
                            price = price.copy(price.from, null, price.currency);
                        }
                        presenter.setPrice(price);
                    }
                } else {
                    AdvertsOptionPrice price = presenter.getPrice();
                    if (price != null) {
                        price = price.copy(price.from, null, price.currency);
                    }
                    presenter.setPrice(price);
                }
                return;
        }
    }
}
