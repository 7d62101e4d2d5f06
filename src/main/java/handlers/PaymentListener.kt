package handlers

/**
 * The listener a choose-payment list reports to. ChoosePaymentController.setListener drops the one
 * it is given, so the rows' clicks reach none.
 */
interface PaymentListener
