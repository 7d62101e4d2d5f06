/*
 * Builds the rows of a payment-choice list with Epoxy, from a payment-method container plus flags
 * the screen pushes in. Each setter stores one piece of state and calls requestModelBuild, and
 * buildModels then reads all of it to lay out the rows in a fixed order: an optional error banner,
 * linked cards, a new-card row, the account balance, a block of fill methods, a divider and a
 * confirm button. Two pieces of state last for one build only: clear is reset at the end of
 * buildModels, and amountError is reset once the cashless row has used it.
 */
package by.dorrinix.payment.feature.choose_payment.controller

import by.dorrinix.advert.R
import by.dorrinix.payment.core.entity.payment.PaymentMethodType
import by.dorrinix.payment.feature.choose_payment.controller.model.AccountModel
import by.dorrinix.payment.feature.choose_payment.controller.model.ButtonModel
import by.dorrinix.payment.feature.choose_payment.controller.model.CashlessModel
import by.dorrinix.payment.feature.choose_payment.controller.model.CashlessUnavailableModel
import by.dorrinix.payment.feature.choose_payment.controller.model.ErrorState
import by.dorrinix.payment.feature.choose_payment.controller.model.EripModel
import by.dorrinix.payment.feature.choose_payment.controller.model.FillBottomModel
import by.dorrinix.payment.feature.choose_payment.controller.model.FillHeaderModel
import by.dorrinix.payment.feature.choose_payment.controller.model.SmsPaymentModel
import by.dorrinix.payment.feature.payment.controller.PaymentChoose
import by.dorrinix.payment.feature.payment.controller.model.CardModel_
import by.dorrinix.payment.feature.payment.controller.model.CardNewData
import by.dorrinix.payment.feature.payment.controller.model.CardNewModel
import by.dorrinix.payment.feature.payment.controller.model.DividerModel
import by.dorrinix.payment.feature.payment.controller.model.HeaderModel
import by.dorrinix.payment.feature.payment.controller.model.SubscriptionErrorModel
import by.dorrinix.payment.feature.payment.controller.model.base.CardError
import com.airbnb.epoxy.EpoxyController
import handlers.CashlessUnavailableClickHandler
import handlers.ModelClickHandler
import handlers.PaymentListener
import handlers.PaymentMethodClickHandler
import app.util.DeviceIdHelper
import app.payment.model.AccountBalanceEntity
import app.payment.model.PaymentMethodContainer
import cards.CreditCardEntity

/**
 * paymentError decides whether the banner heads the list. isCommonUser decides whether a
 * cashless-unavailable row is added and counted in the fill block when no CASHLESS method exists.
 */
class ChoosePaymentController(
    private val paymentError: Boolean,
    private val isCommonUser: Boolean,
) :
    EpoxyController() {

    /**
     * Stays null until updatePaymentMethods or setPaymentMethods runs; until then buildModels adds
     * only the optional banner, the second divider and the button.
     */
    private var paymentMethods: PaymentMethodContainer? = null
    private var userId: Long? = null
    // The screen's listener, which the rows' click listeners hand their clicks to.
    var listener: PaymentListener? = null
    /**
     * Passed unchanged as paymentMethodType to every row in the fill block.
     */
    private var fillAccountMethod: PaymentMethodType? = null
    private var invoiceUrl: String? = null
    private var paymentChoose: PaymentChoose? = null
    /**
     * Only used when paymentChoose is ADD_CREDIT_CARD and cardProgress is false; otherwise the
     * button ignores it.
     */
    private var payEnable = true
    private var cardProgress = false
    private var invoiceProgress = false
    /**
     * Rebuilt on each build from its own cardId plus the current cardError, clear and
     * cardProgress; nothing here changes cardId, so it keeps whatever the default CardNewData
     * holds.
     */
    private var cardNewData: CardNewData = CardNewData()
    private var cardError: CardError = CardError()
    private var amountError: ErrorState = ErrorState()
    private var missingAmount: String? = null
    /**
     * One-shot flag: set by setClear, carried into CardNewData for a single build, then reset at
     * the end of buildModels.
     */
    private var clear = false


    override fun buildModels() {
        if (paymentError) {
            SubscriptionErrorModel().apply {
                id("subscriptionNotActive")
                title = R.string.payment_failed
                subtitle = R.string.subscription_not_active_from_linked_card_description
            }.addTo(this)
        }

        // takeIf turns an empty list into null, so the "linked cards" header is skipped when there
        // are no CARD entries.
        val cards =
            paymentMethods?.methods?.filter { it.name == PaymentMethodType.CARD }
                ?.takeIf { it.isNotEmpty() }
        if (cards != null) {
            HeaderModel().apply {
                id("header")
                text = R.string.linked_cards
            }.addTo(this)
            cards.forEach { card ->
                val creditCard = (card.fields as CreditCardEntity)
                CardModel_().apply {
                    id(creditCard.id)
                    // The card is always passed unselected, whatever the source entity holds.
                    creditCardEntity(creditCard.copy(selected = false))
                    listener = ModelClickHandler(this@ChoosePaymentController)
                }.addTo(this)
            }
        }

        // Only the first NEW_CARD entry becomes a row, even if several are present.
        paymentMethods?.methods?.filter { it.name == PaymentMethodType.NEW_CARD }
            ?.firstOrNull()
            ?.also {
                cardNewData = CardNewData(cardNewData.cardId, cardError, clear, cardProgress)
                CardNewModel().apply {
                    id("cardNew")
                    title = R.string.add_new_card_online
                    paymentChoose = this@ChoosePaymentController.paymentChoose
                    cardData = cardNewData
                    showInfo = true
                    listener = ModelClickHandler(this@ChoosePaymentController)
                }.addTo(this)
            }

        val account = paymentMethods?.methods?.filter { it.name == PaymentMethodType.ACCOUNT }
            ?.firstOrNull()
        // Kept in a variable because the cashless row below reads its balance as well.
        account?.also {
            DividerModel().apply {
                id("divider 1")
                marginCorner = DeviceIdHelper.dpToPixels(16f)
                marginTop = DeviceIdHelper.dpToPixels(4f)
                marginBottom = DeviceIdHelper.dpToPixels(16f)
            }.addTo(this)
            AccountModel().apply {
                id("onliner account")
                // ACCOUNT entries must carry AccountBalanceEntity fields for this cast to succeed.
                balance = it.fields as AccountBalanceEntity
                paymentChoose = this@ChoosePaymentController.paymentChoose
            }.addTo(this)
        }

        val fillers =
            paymentMethods?.methods?.filter { it.name == PaymentMethodType.ERIP || it.name == PaymentMethodType.IPAY || it.name == PaymentMethodType.CASHLESS }
                ?.takeIf { it.isNotEmpty() }
        if (fillers != null) {
            FillHeaderModel().apply {
                id("fill header")
            }.addTo(this)
            // Holds the 1-based position of the row being added, so each filler row can compare it
            // with rows to know whether it ends the block.
            var count = 0
            // Number of rows in the fill block, so that the row whose position equals it is marked
            // last. For example, ERIP and IPAY with no CASHLESS for a user who is not common gives
            // 2 + 1 = 3, and the cashless-unavailable row, third, is last; for a common user it
            // gives 2 and the IPAY row is last.
            val rows = fillers.size + if (isCommonUser.not() && fillers.none { it.name == PaymentMethodType.CASHLESS }) 1 else 0
            paymentMethods?.methods?.firstOrNull { it.name == PaymentMethodType.ERIP }?.also {
                count++
                val last = count == rows
                EripModel().apply {
                    id("erip")
                    title = it.title
                    limits = it.limits
                    this.last = last
                    userId = this@ChoosePaymentController.userId
                    paymentMethodType = fillAccountMethod
                    // ERIP rows get index 0 and SMS rows index 1 in their click handlers.
                    listener = PaymentMethodClickHandler(this@ChoosePaymentController, 0)
                }.addTo(this)
            }
            paymentMethods?.methods?.firstOrNull { it.name == PaymentMethodType.IPAY }?.also {
                count++
                val last = count == rows
                SmsPaymentModel().apply {
                    id("sms")
                    title = it.title
                    limits = it.limits
                    this.last = last
                    userId = this@ChoosePaymentController.userId
                    paymentMethodType = fillAccountMethod
                    listener = PaymentMethodClickHandler(this@ChoosePaymentController, 1)
                }.addTo(this)
            }
            val cashless = paymentMethods?.methods?.firstOrNull { it.name == PaymentMethodType.CASHLESS }
            if (cashless != null) {
                count++
                val last = count == rows
                CashlessModel().apply {
                    id("cashless")
                    limits = cashless.limits
                    invoiceUrl = this@ChoosePaymentController.invoiceUrl
                    invoiceProgress = this@ChoosePaymentController.invoiceProgress
                    paymentMethodType = fillAccountMethod
                    missingAmount = this@ChoosePaymentController.missingAmount
                    this.last = last
                    // Stays null when there is no ACCOUNT method.
                    balance = account?.fields?.let { (it as AccountBalanceEntity).balance }
                    error = amountError
                    listener = ModelClickHandler(this@ChoosePaymentController)
                }.addTo(this)
                // Cleared right after use, so an amount error appears in this build only; the next
                // rebuild from any setter drops it unless showCardError sets it again. It is reset
                // only when a cashless row is built.
                amountError = ErrorState()
            } else if (isCommonUser.not()) {
                // Pre-increment keeps the same count-then-compare as the other branches.
                val last = ++count == rows
                CashlessUnavailableModel().apply {
                    id("cashlessUnavailable")
                    paymentMethodType = fillAccountMethod
                    this.last = last
                    listener = CashlessUnavailableClickHandler(this@ChoosePaymentController)
                }.addTo(this)
            }
            FillBottomModel().apply {
                id("fill bottom")
            }.addTo(this)
        }
        // Added on every build, with or without payment methods.
        DividerModel().apply {
            id("divider 2")
            marginTop = DeviceIdHelper.dpToPixels(12f)
            marginBottom = DeviceIdHelper.dpToPixels(12f)
        }.addTo(this)

        // A card in progress always disables the button; otherwise ADD_CREDIT_CARD follows
        // payEnable and every other choice is enabled. For example, cardProgress false,
        // ADD_CREDIT_CARD and payEnable false gives false.
        val enabled =
            if (cardProgress) cardProgress.not()
            else if (paymentChoose == PaymentChoose.ADD_CREDIT_CARD) payEnable else true
        ButtonModel().apply {
            id("confirm button")
            this.enabled = enabled
            textResId = if (paymentChoose == PaymentChoose.ADD_CREDIT_CARD) R.string.payment_add_card else R.string.button_confirm
            listener = ModelClickHandler(this@ChoosePaymentController)
        }.addTo(this)

        // Reset after the row using it has been added, so the next build passes clear as false.
        if (clear) clear = false
    }

    /**
     * Replaces only the methods and choice; userId and missingAmount keep the values from the last
     * setPaymentMethods call.
     */
    fun updatePaymentMethods(paymentMethods: PaymentMethodContainer, paymentChoose: PaymentChoose?) {
        this.paymentMethods = paymentMethods
        this.paymentChoose = paymentChoose
        requestModelBuild()
    }

    /**
     * The card error lasts until it is replaced, while the amount error is shown in the next
     * cashless row and then cleared.
     */
    fun showCardError(cardError: CardError, amountError: ErrorState) {
        this.cardError = cardError
        this.amountError = amountError
        requestModelBuild()
    }

    /**
     * Only the cashless row reads this flag.
     */
    fun setProgress(invoiceProgress: Boolean) {
        this.invoiceProgress = invoiceProgress
        requestModelBuild()
    }

    fun setInvoiceUrl(invoiceUrl: String?) {
        this.invoiceUrl = invoiceUrl
        requestModelBuild()
    }

    fun updateRulesChecked(payEnable: Boolean) {
        this.payEnable = payEnable
        requestModelBuild()
    }

    /**
     * Also disables the confirm button and is passed to the new-card row on the next build.
     */
    fun setCardProgress(cardProgress: Boolean) {
        this.cardProgress = cardProgress
        requestModelBuild()
    }

    fun changeFillPaymentMethod(fillAccountMethod: PaymentMethodType?) {
        this.fillAccountMethod = fillAccountMethod
        requestModelBuild()
    }

    fun setClear(clear: Boolean) {
        this.clear = clear
        requestModelBuild()
    }

    /**
     * Sets all list inputs at once, including userId for the ERIP and SMS rows and missingAmount
     * for the cashless row, then rebuilds.
     */
    fun setPaymentMethods(
        paymentMethods: PaymentMethodContainer,
        userId: Long?,
        paymentChoose: PaymentChoose?,
        missingAmount: String?,
    ) {
        this.paymentMethods = paymentMethods
        this.userId = userId
        this.paymentChoose = paymentChoose
        this.missingAmount = missingAmount
        requestModelBuild()
    }
}
