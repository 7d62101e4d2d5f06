package hn;

// Stand-in for the Centrifugo client's reconnect settings (not served here; the tree names them
// hn.a_2): how many times in a row a dropped connection is opened again, and the pause before each.

import java.util.concurrent.TimeUnit;

public final class a_2 {
    public final int maxAttempts;
    public final long delay;
    public final TimeUnit unit;

    public a_2(int maxAttempts, long delay, TimeUnit unit) {
        this.maxAttempts = maxAttempts;
        this.delay = delay;
        this.unit = unit;
    }
}
