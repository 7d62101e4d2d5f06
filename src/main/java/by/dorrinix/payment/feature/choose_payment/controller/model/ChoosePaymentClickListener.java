package by.dorrinix.payment.feature.choose_payment.controller.model;

/* Left out: the imports of kinds 5 to 8 and the default kind (see onClick), classes no file defines.
import photo.PhotoPageCallback;
*/

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.input.CreditCardUtils.CardTypes;
import by.dorrinix.payment.feature.choose_payment.controller.ChoosePaymentController;
import by.dorrinix.payment.feature.payment.PaymentActivity;
import by.dorrinix.payment.feature.payment.PaymentViewModel;
import by.dorrinix.payment.feature.payment.PaymentTasks;
import by.dorrinix.payment.feature.payment.controller.PaymentChoose;
import by.dorrinix.payment.feature.payment.controller.model.PayButtonListener;
import by.dorrinix.payment.feature.payment.controller.model.PayButtonHolder;
import by.dorrinix.payment.feature.payment_timeout.PaymentTimeoutActivity;
import cards.CreditCardEntity;
import app.input.CreditCardUtils;
import common.ReviewsWithStats;
import handlers.CashlessUnavailableClickHandler;
import handlers.ModelClickHandler;
/* Left out: see onClick's kinds 5 to 8 and the default kind.
import inputs.CommentsInputState;
import inputs.CommentsPager;
import inputs.PasswordVisibilityHolder;
*/
import app.util.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.time.LocalDate;
import util.ListUtils;

import java.util.ArrayList;

/**
 * One click listener shared by several views. classId picks the branch, and target must be the
 * type that branch casts to, or the cast throws ClassCastException. Any classId other than 0 to 4
 * does nothing (the other kinds are left out, see onClick).
 */
public final class ChoosePaymentClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;

    public ChoosePaymentClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Cases 0, 1 and 3 accept a null target. Every other branch dereferences target directly
        // and needs it non-null.
        switch (this.classId) {
            case 0: {
                ChoosePaymentListener choosePaymentListener = (ChoosePaymentListener) this.target;
                if (choosePaymentListener != null) {
                    ((ModelClickHandler) choosePaymentListener).controller.getListener();
                }
                return;
            }
            case 1: {
                CashlessUnavailableClickHandler cashlessUnavailableClickHandler = (CashlessUnavailableClickHandler) this.target;
                if (cashlessUnavailableClickHandler != null) {
                    cashlessUnavailableClickHandler.listener.getListener();
                }
                return;
            }
            case 2: {
                PaymentActivity paymentActivity = (PaymentActivity) this.target;
                int defaultCode = PaymentActivity.DEFAULT_CODE;
                PaymentViewModel viewModel = paymentActivity.getViewModel();
                viewModel.checkSubscription();
                PaymentTasks.launchCards(viewModel);
                return;
            }
            case 3: {
                PayButtonListener activityRef = (PayButtonListener) this.target;
                if (activityRef != null) {
                    PaymentActivity paymentActivity = (PaymentActivity) activityRef;
                    KeyboardUtils.INSTANCE.hideKeyboard(paymentActivity);
                    PaymentViewModel viewModel = paymentActivity.getViewModel();
                    // Every failing field adds its own key, and checks do not stop at the first
                    // failure, so one press can report several errors together.
                    ArrayList errors = new ArrayList<>();
                    boolean hasErrors;
                    // With nothing selected, none of the later branches match, so this key is the
                    // only error reported.
                    if (viewModel.paymentChoice == null) {
                        errors.add(new ReviewsWithStats("sender_card", ""));
                        hasErrors = true;
                    } else {
                        hasErrors = false;
                    }
                    if (viewModel.paymentChoice == PaymentChoose.CREDIT_CARD) {
                        CreditCardEntity card = null;
                        // If no saved card has selectedCardId, card stays null and both CVV checks
                        // below are skipped.
                        for (Object item : viewModel.pendingItems) {
                            if (Intrinsics.areEqual(((CreditCardEntity) item).id, viewModel.merchantName)) {
                                card = (CreditCardEntity) item;
                                break;
                            }
                        }
                        String cvv = viewModel.returnUrl;
                        // Empty and too-short CVV exclude each other. Empty gives
                        // "verification_value" and one or two characters give
                        // "verification_value_lenght". Both apply only when the card has
                        // cvvRequired.
                        if ((cvv == null || cvv.length() == 0) && card != null && card.cvvRequired) {
                            errors.add(new ReviewsWithStats("sender_card.verification_value", ""));
                            hasErrors = true;
                        } else {
                            String currentCvv = viewModel.returnUrl;
                            int length = currentCvv != null ? currentCvv.length() : 0;
                            if (length < 3 && card != null && card.cvvRequired) {
                                errors.add(new ReviewsWithStats("sender_card.verification_value_lenght", ""));
                                hasErrors = true;
                            }
                        }
                    }
                    if (viewModel.paymentChoice == PaymentChoose.ADD_CREDIT_CARD) {
                        String cardNumber = viewModel.currency;
                        // The type is detected again from the current number on every press, so
                        // the minimum length always matches the number as typed. A null number is
                        // detected as "".
                        viewModel.cardType = CreditCardUtils.detectCardType(cardNumber == null ? "" : cardNumber);
                        String number = viewModel.currency;
                        if (number != null && number.length() != 0) {
                            String currentNumber = viewModel.currency;
                            CardTypes cardType = viewModel.cardType;
                            // With no detected type the minimum is 12, so an 11-digit number gets
                            // "number_length".
                            if ((currentNumber != null ? currentNumber.length() : 0) < (cardType != null ? cardType.getMinLength() : 12)) {
                                errors.add(new ReviewsWithStats("sender_card.number_length", ""));
                                hasErrors = true;
                            }
                        } else {
                            errors.add(new ReviewsWithStats("sender_card.number", ""));
                            hasErrors = true;
                        }
                        String expMonth = viewModel.amount;
                        String expYear = viewModel.orderNumber;
                        // "exp_empty" only when both fields are empty. If only one is filled, or
                        // month has fewer than 2 characters or year fewer than 4, "exp_month" is
                        // added.
                        if ((expMonth == null || expMonth.length() == 0) && (expYear == null || expYear.length() == 0)) {
                            errors.add(new ReviewsWithStats("sender_card.exp_empty", ""));
                            hasErrors = true;
                        } else if (expMonth != null && expMonth.length() >= 2 && expYear != null && expYear.length() >= 4) {
                            // Compares the card's MM and two-digit year with the current month and year.
                            expiry: {
                                String yearSuffix;
                                // Every break out of this block skips the "expired" error. A year
                                // or month that fails to parse leaves the card unflagged.
                                try {
                                    yearSuffix = expYear.substring(2, 4);
                                } catch (StringIndexOutOfBoundsException e) {
                                    break expiry;
                                }
                                LocalDate now = LocalDate.now();
                                int currentMonth = now.getMonth().getValue();
                                // Only the last two digits of each year are compared, so "2031"
                                // becomes 31 and is compared with the current year's two-digit
                                // form.
                                int currentYear = Integer.parseInt(String.valueOf(now.getYear()).substring(2, 4));
                                int year;
                                try {
                                    year = Integer.parseInt(yearSuffix);
                                } catch (Exception e) {
                                    break expiry;
                                }
                                try {
                                    int month = Integer.parseInt(expMonth);
                                    // Valid when the year is later, or the year is the same and
                                    // the month is at least the current month. A card expiring
                                    // this month still passes.
                                    if (year >= currentYear && (year != currentYear || month >= currentMonth)) {
                                        break expiry;
                                    }
                                } catch (Exception e) {
                                    break expiry;
                                }
                                errors.add(new ReviewsWithStats("sender_card.expired", ""));
                                hasErrors = true;
                            }
                        } else {
                            errors.add(new ReviewsWithStats("sender_card.exp_month", ""));
                            hasErrors = true;
                        }
                        String cvv = viewModel.returnUrl;
                        // A new card always needs a CVV of at least 3 characters. The saved-card
                        // branch only checks it when cvvRequired.
                        if (cvv != null && cvv.length() != 0) {
                            if (cvv.length() < 3) {
                                errors.add(new ReviewsWithStats("sender_card.verification_value_lenght", ""));
                                hasErrors = true;
                            }
                        } else {
                            errors.add(new ReviewsWithStats("sender_card.verification_value", ""));
                            hasErrors = true;
                        }
                    }
                    // Showing errors and starting the order are independent steps. A failed press
                    // only shows errors.
                    if (!errors.isEmpty()) {
                        PaymentTasks.launchValidationErrors(viewModel, errors);
                    }
                    // The order is loaded only when every check passed and orderId is set. With a
                    // null orderId a valid press does nothing more.
                    if (!hasErrors) {
                        Long orderId = viewModel.userId;
                        if (orderId != null) {
                            long id = orderId;
                            PaymentTasks.launchOrder(viewModel, id);
                        }
                    }
                }
                return;
            }
            case 4: {
                PaymentTimeoutActivity paymentTimeoutActivity = (PaymentTimeoutActivity) this.target;
                paymentTimeoutActivity.hideSnackbar();
                return;
            }
            /* Left out: kinds 5 to 8 and the default kind, another version's photo pager, Facebook login
               dialog, comment input and password field clicks merged into this listener, on classes no
               file defines (photo.PhotoPageCallback, inputs.*); nothing constructs them.
            case 5: {
                PhotoPageCallback photoPageCallback = (PhotoPageCallback) this.target;
                int pageId = PhotoPageCallback.ID;
                photoPageCallback.cancel();
                return;
            }
            case 6: {
                com.facebook.login.i_2 login = (com.facebook.login.i_2) this.target;
                int loginCode = com.facebook.login.i_2.X0;
                login.u5();
                return;
            }
            case 7: {
                CommentsPager commentsPager = (CommentsPager) this.target;
                EditText input = commentsPager.input;
                if (input != null) {
                    Editable text = input.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // refresh runs after the text is cleared, so it sees the empty input.
                    commentsPager.refresh();
                }
                return;
            }
            case 8:
                ((CommentsInputState) this.target).reset();
                return;
            default: {
                PasswordVisibilityHolder passwordVisibilityHolder = (PasswordVisibilityHolder) this.target;
                TextView input = passwordVisibilityHolder.input;
                if (input != null) {
                    // The caret position is read before the toggle and restored after it. A
                    // negative value means no selection and is not restored.
                    int selectionEnd = input.getSelectionEnd();
                    TextView currentInput = passwordVisibilityHolder.input;
                    // Text that is masked gets shown by removing the transformation. Any other
                    // state, including none, gets password masking.
                    if (currentInput != null && currentInput.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordVisibilityHolder.input.setTransformationMethod(null);
                    } else {
                        passwordVisibilityHolder.input.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordVisibilityHolder.input.setSelection(selectionEnd);
                    }
                    passwordVisibilityHolder.refresh();
                }
                return;
            }
            */
            default:
                return;
        }
    }
}
