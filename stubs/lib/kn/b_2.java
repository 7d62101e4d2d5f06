package kn;

// Stand-in for the Centrifugo client's subscribe request (not served here; the tree names it
// kn.b_2): the channel with the sign and info that the app's backend gave for it.

public final class b_2 {
    public final String channel;
    public final String sign;
    public final String info;

    public b_2(String channel, String sign, String info) {
        this.channel = channel;
        this.sign = sign;
        this.info = info;
    }
}
