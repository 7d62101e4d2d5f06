/*
 * Builds the socket client for a RealtimeClient and handles its outbound text and its errors. The
 * constructor checks the URI and creates the ConnectionImpl with the given draft, a single-thread
 * executor, and a thread that runs this client; it also sets up the connection-lost timer but does
 * not start the thread. Text goes out either directly through sendText, which encodes it as a
 * validated UTF-8 frame, or through sendAsync, which queues the work on the executor. Errors are
 * logged, reported to the owner's listener as a disconnect, and followed by a blocking close.
 */
package websocket;

import java.io.UnsupportedEncodingException;
import java.net.Proxy;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import charset.CharsetUtils;
import connection.Connection;
import connection.ConnectionImpl;
import draft.ProtocolDraft;
import exceptions.EncodingException;
import exceptions.FrameException;
import exceptions.InvalidDataException;
import frame.DataFrame;
import listener.ListenerHolder;
import network.AddressResolver;
import socket.BaseSocketClient;

public final class WebSocketClient extends BaseSocketClient {
   public final RealtimeClient owner;
   public final ExecutorService executor;
   public final Thread thread;

   public WebSocketClient(RealtimeClient owner, URI uri, ProtocolDraft draft) {
      super();
      this.owner = owner;
      // These fields are reset before the URI check, so a null URI throws IllegalArgumentException
      // only after the superclass constructor has run.
      this.uri = null;
      this.connection = null;
      this.socket = null;
      this.socketFactory = null;
      this.proxy = Proxy.NO_PROXY;
      this.connectLatch = new CountDownLatch(1);
      this.closeLatch = new CountDownLatch(1);
      this.connectTimeout = 0;
      this.addressResolver = null;
      if (uri == null) {
         throw new IllegalArgumentException();
      }

      this.uri = uri;
      this.addressResolver = new AddressResolver(this);
      this.connectTimeout = 0;
      this.tcpNoDelay = false;
      this.reuseAddress = false;
      ConnectionImpl connection = this.connection = new ConnectionImpl(this, draft);
      // With a single worker thread, tasks passed to sendAsync run one at a time in the order they
      // were submitted.
      this.executor = Executors.newSingleThreadExecutor();
      Object lock = connectionLostLock;
      synchronized(lock) {
         // A non-positive timeout disables the connection-lost checks.
         if ((this.connectionLostTimeout = TimeUnit.SECONDS.toNanos(0)) <= 0L) {
            log.trace("Connection lost timer stopped");
            this.stopConnectionLostTimer();
         } else if (this.running) {
            log.trace("Connection lost timer restarted");

            try {
               for (Connection candidate : new ArrayList<>(Collections.singletonList(connection))) {
                  if (candidate instanceof ConnectionImpl) {
                     ((ConnectionImpl)candidate).lastPongTime = System.nanoTime();
                  }
               }
            } catch (Exception exception) {
               log.error("Exception during connection lost restart", exception);
            }

            this.startConnectionLostTimer();
         }
      }

      this.thread = new Thread(this, "Centrifugo");
   }

   public final void sendAsync(String text) {
      kotlinx.coroutines.android.d_2 task = new kotlinx.coroutines.android.d_2(this, text, 2);
      this.executor.execute(task);
   }

   @Override
   public final void onError(Exception exception) {
      RealtimeClient owner = this.owner;
      RealtimeClient.LOG.error("onError: ", exception);
      // The owner's state changes before the listener is notified, so a listener that reads it
      // sees the updated value.
      owner.state = 1;
      ListenerHolder holder = owner.listenerHolder;
      if (holder != null) {
         Integer code = -10;
         Boolean flag = Boolean.FALSE;
         holder.listener.onDisconnect(code, "", flag, exception);
      }

      try {
         // closeBlocking waits for the close to finish; an interruption is only logged.
         this.closeBlocking();
      } catch (InterruptedException interrupted) {
         RealtimeClient.LOG.error("Error while closing WS connection: " + interrupted.getMessage(), interrupted);
      }

   }

   public static void sendText(WebSocketClient client, String text) {
      ConnectionImpl connection = client.connection;
      if (text == null) {
         throw new IllegalArgumentException("Cannot send 'null' data to a WebSocketImpl.");
      }

      // Only a connection whose role is 1 masks its frames; any other role sends them unmasked.
      int role = connection.role;
      boolean masked = true;
      if (role != 1) {
         masked = false;
      }

      DataFrame frame = new DataFrame(2);
      CodingErrorAction errorAction = CharsetUtils.codingErrorAction;
      byte[] bytes;
      try {
         // An UnsupportedEncodingException is rethrown unchecked as EncodingException, and a
         // failed frame validation below is rethrown as FrameException.
         bytes = text.getBytes("UTF8");
      } catch (UnsupportedEncodingException exception) {
         throw new EncodingException(exception);
      }

      frame.payload = ByteBuffer.wrap(bytes);
      frame.masked = masked;
      try {
         frame.validate();
      } catch (InvalidDataException exception) {
         throw new FrameException(exception);
      }

      connection.sendFrames((List)Collections.singletonList(frame));
   }
}
