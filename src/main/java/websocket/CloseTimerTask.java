/*
 * Timer task that closes the RealtimeClient and then cancels its whole Timer and itself, so that
 * it runs only once.
 */
package websocket;

import java.util.Timer;
import java.util.TimerTask;

public final class CloseTimerTask extends TimerTask {
   public final RealtimeClient client;
   public final Timer timer;

   public CloseTimerTask(RealtimeClient client, Timer timer) {
      this.client = client;
      this.timer = timer;
   }

   public final void run() {
      this.client.close();
      this.timer.cancel();
      this.cancel();
   }
}
