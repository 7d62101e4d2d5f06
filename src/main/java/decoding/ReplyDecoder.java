package decoding;

import by.dorrinix.centrifuge.CentrifugeAction;
import by.dorrinix.centrifuge.SubscribeErrorHandler;

/**
 * The Centrifugo client's subscription listener (CentrifugeManager.decoder): a channel subscribed
 * goes to CentrifugeAction.SUBSCRIBE, a refused one to SubscribeErrorHandler.
 */
public final class ReplyDecoder implements gn.e_2.SubscriptionListener {

    @Override
    public void onSubscribed(String channel) {
        CentrifugeAction.SUBSCRIBE.invoke(channel);
    }

    @Override
    public void onSubscribeError(String channel, String error) {
        SubscribeErrorHandler.INSTANCE.invoke(channel, error);
    }
}
