package by.dorrinix.payment.feature.payment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Analytics
import app.binding.ActivityPaymentBinding
import app.payment.model.PaymentModel
import by.dorrinix.advert.R
import by.dorrinix.payment.feature.base.BaseActivity
import by.dorrinix.payment.feature.choose_payment.controller.model.ChoosePaymentClickListener
import by.dorrinix.payment.feature.payment.controller.PaymentChoose
import by.dorrinix.payment.feature.payment.controller.PaymentController
import cards.CreditCardEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The card payment screen that PaymentLauncher opens: the subscription to pay for, the saved cards
 * or a new card's form, the pay button and the rules switch (PaymentController). Each event of the
 * view model goes to the PaymentActivityAdapter callback of its kind; the outcome goes back to the
 * caller as the screen's result.
 */
class PaymentActivity : BaseActivity<ActivityPaymentBinding>(), PaymentModel {

    private val paymentViewModel: PaymentViewModel by viewModel()

    /**
     * Null until observeData builds it.
     */
    var paymentController: PaymentController? = null

    override fun getViewModel(): PaymentViewModel = paymentViewModel

    override fun setUpBinding() {
        binding = ActivityPaymentBinding.inflate(layoutInflater)
    }

    override fun observeData() {
        val viewModel = paymentViewModel
        // The subscription is what the pay button orders; the analytics event names the outcome.
        viewModel.userId = intent.getLongExtra("subscription_id", 0L)
        viewModel.resultGroup = intent.getStringExtra("event_name")
        viewModel.resultName = intent.getStringExtra("screen")
        viewModel.paymentFields = IntentCompat.getParcelableExtra(intent, "analytics", Analytics::class.java)

        paymentController = PaymentController(
            intent.getStringExtra("amount") ?: "",
            intent.getSerializableExtra("duration") as Int?,
            intent.getStringExtra("text")
        ).also {
            it.setListener(this)
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = it.adapter
        }
        binding.toolbar.setNavigationOnClickListener { finish() }
        // A tap on the load error subscribes to the payment events again and reloads the cards.
        binding.root.findViewById<View>(R.id.error).setOnClickListener(ChoosePaymentClickListener(this, 2))

        observe(viewModel.successEvents, 12)
        observe(viewModel.resultEvents, 1)
        observe(viewModel.errorChannel, 2)
        observe(viewModel.progressEvents, 3)
        observe(viewModel.updateEvents, 4)
        observe(viewModel.statusChannel, 5)
        observe(viewModel.smsChannel, 6)
        observe(viewModel.approvalChannel, 7)
        observe(viewModel.resultChannel, 8)
        observe(viewModel.cancelChannel, 9)
        observe(viewModel.cancelEvents, 10)
        observe(viewModel.statusEvents, 13)
        lifecycleScope.launch {
            // A Boolean marks the start of a load; an error is reported by its message.
            viewModel.errorEvents.collect { PaymentActivityAdapter(this@PaymentActivity, if (it is Throwable) 0 else 11)(it) }
        }
        lifecycleScope.launch {
            // A string resource, an error, or a message text (null for the general error).
            viewModel.messageEvents.collect {
                PaymentActivityAdapter(this@PaymentActivity, when (it) {
                    is Int -> 3
                    is Throwable -> 0
                    else -> 4
                })(it)
            }
        }
    }

    override fun onViewReady() {
        // The payment's outcome comes as a payment event, so the screen listens from the start.
        paymentViewModel.checkSubscription()
        lifecycleScope.launch { paymentViewModel.loadCards() }
    }

    private fun observe(flow: Flow<*>, index: Int) {
        val callback = PaymentActivityAdapter(this, index)
        lifecycleScope.launch { flow.collect { callback(it) } }
    }

    /**
     * The payment went through: the caller gets the advert id and the final status.
     */
    fun finishWithResult(result: Pair<*, *>) {
        val data = Intent()
        data.putExtra("advert_id", result.first as String?)
        data.putExtra("PAYMENT_STATUS", result.second as android.os.Parcelable?)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Brings the top of the list, where the payment error shows, into view.
     */
    fun doAnimationExpand() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Closing the timeout notice closes the payment: its outcome comes later as a push.
        if (requestCode == 102) finish()
    }

    override fun showCardState(creditCardEntity: CreditCardEntity, checked: Boolean, inProgress: Boolean) {
        val cardId = creditCardEntity.id ?: return
        // A checked saved card pays by its id; unchecking leaves no card chosen.
        paymentViewModel.paymentChoice = PaymentChoose.CREDIT_CARD
        paymentViewModel.merchantName = if (checked) cardId else null
        paymentController?.onCardSelected(cardId, checked)
    }

    /**
     * A saved card's CVV as typed (CardModel binds the selected card, EditableTextHandler each
     * edit): the card pays by its id with this CVV.
     */
    override fun showDialog(title: String, message: String) {
        paymentViewModel.merchantName = title
        paymentViewModel.returnUrl = message
    }

    override fun onAddCardClick() {
        paymentViewModel.paymentChoice = PaymentChoose.ADD_CREDIT_CARD
        paymentViewModel.merchantName = null
        paymentController?.onAddCardLayoutClick()
    }

    override fun onAgreementChanged(checked: Boolean) {
        paymentController?.updateRulesChecked(checked)
    }

    /**
     * The card form's current input, kept for the payment: the number, the expiry month and year,
     * and the CVV.
     */
    override fun showErrors(first: String, second: String, third: String, fourth: String) {
        paymentViewModel.currency = first
        paymentViewModel.amount = second
        paymentViewModel.orderNumber = third
        paymentViewModel.returnUrl = fourth
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
