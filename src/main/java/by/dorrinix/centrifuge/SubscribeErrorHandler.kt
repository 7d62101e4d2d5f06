package by.dorrinix.centrifuge

object SubscribeErrorHandler : Function2<String?, String, Unit> {
    override fun invoke(channel: String?, error: String) {
        wo.d_2.a.c("subscribe error, chanel = %s, error = %s", channel, error)
        // The channel and error text are only logged, and reportError receives null for both.
        CentrifugeManager.INSTANCE.notifyError(null, null)
    }
}
