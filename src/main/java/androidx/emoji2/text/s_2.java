package androidx.emoji2.text;

import gn.e_2;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The app's steps on the Centrifugo client, picked by mode: 5 leaves the channel.
 */
public final class s_2 implements Consumer<e_2> {
    public final String channel;
    public final int mode;

    public s_2(String channel, int mode) {
        this.channel = channel;
        this.mode = mode;
    }

    @Override
    public final void accept(e_2 client) {
        switch (this.mode) {
            case 5:
                client.unsubscribe(channel);
                return;
            default:
                throw new IllegalStateException("s_2 has no step of mode " + this.mode);
        }
    }
}
