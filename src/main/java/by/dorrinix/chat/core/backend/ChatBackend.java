/*
 * A client for the chat, notification and upload HTTP APIs. The constructor builds one Retrofit
 * service per API on the shared OkHttpClient and Moshi, each with RxJava 3 call adapters and a
 * base URL derived from the ChatController config, so that config must be set before construction.
 * Each request method puts the access token into a bearer header and delegates to the matching
 * service. uploadImage chains reading a local image, uploading it and polling until the server
 * reports a final status.
 */
package by.dorrinix.chat.core.backend;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import by.dorrinix.chat.ChatController;
import by.dorrinix.chat.core.entity.chat.MessageSend;
import by.dorrinix.chat.core.entity.image.Image;
import by.dorrinix.chat.core.entity.message.DeleteMessages;
import by.dorrinix.chat.core.entity.message.Message;
import by.dorrinix.chat.core.entity.message.ReadMessage;
import by.dorrinix.core.network.NetworkUrls;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Moshi;

import retrofit2.converter.moshi.MoshiConverterFactory;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import util.RxUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class ChatBackend {
    /**
     * Sent along with the paging values in loadChats.
     */
    public final String project;
    /**
     * Used to open content URIs in uploadImage.
     */
    public final Context context;
    public final NotificationsApi notificationsApi;
    public final ChatsApi chatsApi;
    public final UploadApi uploadApi;
    public final ChatErrorMapper errorMapper;
    public static ChatBackend instance;

    public ChatBackend(OkHttpClient networkClient, String str, Moshi moshi, Application application) {
        Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        Intrinsics.checkNotNullParameter(str, "project");
        Intrinsics.checkNotNullParameter(application, "context");
        this.project = str;
        this.context = application;
        this.errorMapper = new ChatErrorMapper();
        // The three Retrofit instances differ only in base URL and service interface. create
        // returns an implementation of the interface, checked non-null here.
        Object create = new Retrofit.Builder().baseUrl(resolveUrl("notifications")).addConverterFactory(MoshiConverterFactory.create(moshi)).addCallAdapterFactory(RxJava3CallAdapterFactory.create()).client(networkClient).build().create(NotificationsApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        this.notificationsApi = (NotificationsApi) create;
        Object create2 = new Retrofit.Builder().baseUrl(resolveUrl("chats.api")).addConverterFactory(MoshiConverterFactory.create(moshi)).addCallAdapterFactory(RxJava3CallAdapterFactory.create()).client(networkClient).build().create(ChatsApi.class);
        Intrinsics.checkNotNullExpressionValue(create2, "create(...)");
        this.chatsApi = (ChatsApi) create2;
        Object create3 = new Retrofit.Builder().baseUrl(resolveUrl("upload.api")).addConverterFactory(MoshiConverterFactory.create(moshi)).addCallAdapterFactory(RxJava3CallAdapterFactory.create()).client(networkClient).build().create(UploadApi.class);
        Intrinsics.checkNotNullExpressionValue(create3, "create(...)");
        this.uploadApi = (UploadApi) create3;
    }

    public static String resolveUrl(String str) {
        ChatController chatController = ChatController.INSTANCE;
        // The host comes from the config's channelId when that is set, otherwise from a fixed
        // default host. NetworkUrls combines the host with the service prefix, for example
        // "chats.api". getConfig throws when config is unset.
        String buildUrl = ChatController.getConfig().channelId != null ? NetworkUrls.buildUrl(ChatController.getConfig().channelId, str) : NetworkUrls.buildUrl("portal.example", str);
        return buildUrl;
    }

    public final Observable loadHistory(String accessToken, String chatId, String cursor) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        // The header value is the token placed into "Bearer %s". History is requested in pages of
        // 50, with cursor passed through unchecked.
        String u = RxUtils.format(new Object[]{accessToken}, 1, "Bearer %s", "format(...)");
        return this.chatsApi.getHistory(u, chatId, 50, cursor);
    }

    public final Single loadPrivateChat(String accessToken, String key, Integer count, String cursor) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(key, "key");
        String u = RxUtils.format(new Object[]{accessToken}, 1, "Bearer %s", "format(...)");
        // count and cursor are nullable and passed through unchanged.
        return this.chatsApi.getPrivateChatByKey(u, key, count, cursor);
    }

    public final Single loadChats(String accessToken, Integer cursor, String page) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        String u = RxUtils.format(new Object[]{accessToken}, 1, "Bearer %s", "format(...)");
        // The backend's project is sent with the cursor and page values as given.
        return this.chatsApi.getChats(u, this.project, cursor, page);
    }

    public final Single sendMessage(String accessToken, String chatId, Message message) {
        String u = RxUtils.format(new Object[]{accessToken}, 1, "Bearer %s", "format(...)");
        // The message is wrapped in a MessageSend body.
        return this.chatsApi.sendMessage(u, chatId, new MessageSend(message));
    }

    public final Single editMessage(String accessToken, String chatId, String messageId, String message) {
        String u = RxUtils.format(new Object[]{accessToken}, 1, "Bearer %s", "format(...)");
        // The new text is sent as a TEXT-type Message wrapped in MessageSend.
        return this.chatsApi.editMessage(u, chatId, messageId, new MessageSend(new Message(Message.Type.TEXT, message)));
    }

    /** Reports the messages with these ids to the moderators; the body is {"messages": [ids]}. */
    public final Single sendComplaint(String accessToken, String chatId, List<String> messageIds) {
        String u = RxUtils.format(new Object[]{accessToken}, 1, "Bearer %s", "format(...)");
        return this.chatsApi.complainMessages(u, chatId, Collections.singletonMap("messages", messageIds));
    }

    /** Deletes one message of the chat for the user alone. */
    public final Single deleteMessage(String accessToken, String chatId, String messageId) {
        String u = RxUtils.format(new Object[]{accessToken}, 1, "Bearer %s", "format(...)");
        return this.chatsApi.deleteMessage(u, chatId, messageId);
    }

    /** Deletes the messages, for both sides when messages.onBothSide says so. */
    public final Single deleteMessages(String accessToken, String chatId, DeleteMessages messages) {
        String u = RxUtils.format(new Object[]{accessToken}, 1, "Bearer %s", "format(...)");
        return this.chatsApi.deleteMessages(u, chatId, messages);
    }

    /** Marks the chat read up to the message with this id. */
    public final Single readMessages(String accessToken, String chatId, String lastMessageId) {
        String u = RxUtils.format(new Object[]{accessToken}, 1, "Bearer %s", "format(...)");
        // The body carries only the id of the last read message.
        return this.chatsApi.readMessages(u, chatId, new ReadMessage(lastMessageId));
    }

    /** Sends an uploaded image as an image message. */
    public final Single sendImage(String accessToken, String chatId, Image image) {
        String u = RxUtils.format(new Object[]{accessToken}, 1, "Bearer %s", "format(...)");
        // The Image is wrapped as an IMAGE-type message and sent through the same endpoint as
        // sendMessage.
        return this.chatsApi.sendMessage(u, chatId, new MessageSend(new Message(Message.Type.IMAGE, image)));
    }

    /**
     * Uploads the picture at imageFile, then polls its url until the upload is processed or failed;
     * subject hears the upload's progress in percent.
     */
    public final Single uploadImage(String accessToken, Uri imageFile, io.reactivex.rxjava3.subjects.Subject<Integer> subject) {
        // Reading happens when the Single is subscribed, on the subscriber's scheduler. The whole
        // file is held in memory as one byte array, read 8 KB at a time.
        return Single.fromCallable(() -> {
            try (InputStream input = this.context.getContentResolver().openInputStream(imageFile)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = input.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toByteArray();
            }
        }).flatMap(bytes -> {
            if (subject != null) {
                // Progress 50 is reported once the bytes are read, before the upload starts.
                subject.onNext(50);
            }
            // The bytes are always sent as image/jpeg under form field "file" with file name
            // image.jpg, whatever the source format.
            RequestBody body = RequestBody.create(bytes, MediaType.parse("image/jpeg"));
            // The uploaded url is then polled. repeatWhen with delayer resubscribes one second
            // after each response, predicate0 keeps only ERROR or PROCESSED images, and
            // firstOrError ends with the first match. An ERROR image therefore arrives as a
            // success, and the chain sets no limit on the number of polls.
            return this.uploadApi.uploadImage(MultipartBody.Part.createFormData("file", "image.jpg", body));
        }).flatMap(uploaded -> this.uploadApi.getImage(uploaded.url)
                .toObservable()
                .repeatWhen((io.reactivex.rxjava3.functions.Function) ResponseFunction.delayer)
                .filter(ResponseFunction.predicate0)
                .firstOrError());
    }
}
