package handlers

import by.dorrinix.payment.feature.choose_payment.controller.ChoosePaymentController

/**
 * The click target of the row that says cashless payment is unavailable; ChoosePaymentClickListener
 * hands the click to its controller's listener, which the controller never keeps.
 */
class CashlessUnavailableClickHandler(@JvmField val listener: ChoosePaymentController)
