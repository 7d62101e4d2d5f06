/*
 * Epoxy row model for one saved card. Each setter calls onMutation, writes through the parent's
 * setter and returns this for chaining. Epoxy inflates the card_view layout into a new
 * CardViewHolder. equals and hashCode cover the entity, the error, whether a listener is set and
 * the clear flag, which decides when Epoxy sees the row as changed. The bind hooks compare the
 * model against its state when it was added.
 */
package by.dorrinix.payment.feature.payment.controller.model;

import android.view.ViewParent;

import by.dorrinix.advert.R;
import by.dorrinix.payment.feature.payment.controller.model.base.CardError;

import cards.CreditCardEntity;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class CardModel_ extends CardModel implements GeneratedModel<CardViewHolder> {
  @Override
  public final void handlePreBind(EpoxyViewHolder holder, CardViewHolder object, int position) {
    // Before binding, the model's state is compared with the state recorded when it was added to
    // the controller; a difference fails with this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(CardViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation records the added state that the pre-bind and post-bind checks
    // compare against.
    addWithDebugValidation(controller);
  }

  public final CardModel_ creditCardEntity(CreditCardEntity creditCardEntity) {
    // onMutation comes first, so Epoxy can reject a change made after the model was added.
    onMutation();
    super.setCreditCardEntity(creditCardEntity);
    return this;
  }

  public final CardModel_ cardError(CardError cardError) {
    onMutation();
    super.setCardError(cardError);
    return this;
  }

  public final CardModel_ listener(PaymentCardListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public final CardModel_ clear(boolean clear) {
    onMutation();
    super.setClear(clear);
    return this;
  }

  /**
   * The override only narrows the return type so that id can be chained with the setters.
   */
  @Override
  public final CardModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected final int getDefaultLayout() {
    return R.layout.card_view;
  }

  @Override
  protected final CardViewHolder createNewHolder(ViewParent parent) {
    return new CardViewHolder();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CardModel_)) return false;
    if (!super.equals(o)) return false;
    CardModel_ that = (CardModel_) o;
    // The entity is compared without a null check, so it must be set before equals or hashCode
    // runs.
    if (!getCreditCardEntity().equals(that.getCreditCardEntity())) return false;
    if (getCardError() != null ? !getCardError().equals(that.getCardError()) : that.getCardError() != null) return false;
    // Listeners count only by whether one is set, so swapping one listener for another leaves the
    // models equal and does not force a rebind.
    if ((getListener() == null) != (that.getListener() == null)) return false;
    if (getClear() != that.getClear()) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 31 * result + getCreditCardEntity().hashCode();
    result = 31 * result + (getCardError() != null ? getCardError().hashCode() : 0);
    // The hash follows equals: a listener adds 1 or 0. For example, two models with the same
    // entity, no error, a listener each and clear false are equal and hash alike.
    result = 31 * result + (getListener() != null ? 1 : 0);
    result = 31 * result + (getClear() ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "CardModel_{creditCardEntity=" + getCreditCardEntity() + ", cardError=" + getCardError() + ", listener=" + getListener() + ", clear=" + getClear() + "}" + super.toString();
  }
}
