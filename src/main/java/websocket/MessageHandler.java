/*
 * Handles one reply Event for the channel held in channelInfo. If the reply carries an error, the
 * error goes to the client's onResult callback and handling ends there. Otherwise, a successful
 * reply with a result records the channel in the client's subscriptions map by name and reports
 * the result through onSuccess. Any publications in the reply are then turned into InboundMessage
 * objects and dispatched to the client one at a time, whether or not the reply was successful.
 */
package websocket;

import org.json.JSONArray;
import org.json.JSONObject;

import callback.ClientCallbacks;
import events.Event;
import inbound.InboundMessage;
import inbound.Reply;
import subscription.ChannelInfo;
import subscription.Subscription;

public final class MessageHandler {
   public final RealtimeClient client;
   public final ChannelInfo channelInfo;

   public MessageHandler(RealtimeClient client, ChannelInfo channelInfo) {
      this.client = client;
      this.channelInfo = channelInfo;
   }

   public final void handle(Event event) {
      // The cast throws ClassCastException if handle receives an Event that is not a Reply.
      Reply reply = (Reply)event;
      String error = (String)reply.error;
      RealtimeClient client = this.client;
      if (error != null) {
         ClientCallbacks callbacks = client.callbacks;
         if (callbacks != null) {
            callbacks.onResult.invoke(null, error);
         }
         return;
      }

      Boolean ok = reply.ok;
      if (ok != null && ok) {
         String result = reply.result;
         if (result != null) {
            ChannelInfo channel = this.channelInfo;
            String key = channel.name;
            // Registers a subscription for this channel if none exists yet.
            Subscription subscription;
            // A repeated successful reply reuses the stored entry and leaves its channel
            // untouched.
            if (client.subscriptions.containsKey(key)) {
               subscription = (Subscription)client.subscriptions.get(key);
            } else {
               subscription = new Subscription();
               subscription.channel = channel;
               client.subscriptions.put(key, subscription);
            }

            ClientCallbacks callbacks = client.callbacks;
            if (callbacks != null) {
               callbacks.onSuccess.invoke(result);
            }
         }
      }

      JSONArray publications = reply.publications;
      if (publications != null) {
         for (int index = 0; index < publications.length(); ++index) {
            JSONObject object = publications.optJSONObject(index);
            InboundMessage message = new InboundMessage(24);
            message.source = object;
            message.payload = object;
            message.readFrom(object);
            client.dispatch(message);
         }
      }
   }
}
