package handlers

/**
 * The listener a choose-payment list reports to (ChoosePaymentController.listener). Its screen is
 * missing and nothing implements it, so what the rows ask of it is not known: it declares nothing.
 */
interface PaymentListener
