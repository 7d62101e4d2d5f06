package by.dorrinix.chat.core.backend;

import by.dorrinix.chat.core.entity.chat.ChatHistory;
import by.dorrinix.chat.core.entity.chat.ChatResponse;
import by.dorrinix.chat.core.entity.chat.MessageSend;
import by.dorrinix.chat.core.entity.message.DeleteMessages;
import by.dorrinix.chat.core.entity.message.ReadMessage;
import by.dorrinix.chat.core.entity.message.response.MessageResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;
import java.util.Map;

/**
 * chats.api: the user's chats, a chat's history and its messages.
 */
public interface ChatsApi {

    @GET("chats/{id}/messages")
    Observable<ChatHistory> getHistory(@Header("Authorization") String authorization, @Path("id") String chatId, @Query("limit") int limit, @Query("cursor") String cursor);

    @GET("chats/private/{key}")
    Single<ChatResponse> getPrivateChatByKey(@Header("Authorization") String authorization, @Path("key") String key, @Query("limit") Integer limit, @Query("cursor") String cursor);

    @GET("chats")
    Single<ChatResponse> getChats(@Header("Authorization") String authorization, @Query("project") String project, @Query("limit") Integer limit, @Query("cursor") String cursor);

    @POST("chats/{id}/messages")
    Single<MessageResponse> sendMessage(@Header("Authorization") String authorization, @Path("id") String chatId, @Body MessageSend message);

    @PUT("chats/{id}/messages/{message_id}")
    Single<MessageResponse> editMessage(@Header("Authorization") String authorization, @Path("id") String chatId, @Path("message_id") String messageId, @Body MessageSend message);

    @DELETE("chats/{id}/messages/{message_id}")
    Single<ResponseBody> deleteMessage(@Header("Authorization") String authorization, @Path("id") String chatId, @Path("message_id") String messageId);

    @POST("chats/{id}/messages/delete")
    Single<ResponseBody> deleteMessages(@Header("Authorization") String authorization, @Path("id") String chatId, @Body DeleteMessages messages);

    @POST("chats/{id}/read")
    Single<ResponseBody> readMessages(@Header("Authorization") String authorization, @Path("id") String chatId, @Body ReadMessage message);

    @POST("chats/{id}/messages/complain")
    Single<Response<ResponseBody>> complainMessages(@Header("Authorization") String authorization, @Path("id") String chatId, @Body Map<String, List<String>> messages);

    @POST("chats/{id}/accept")
    Single<Response<ResponseBody>> acceptChat(@Header("Authorization") String authorization, @Path("id") String chatId);

    @DELETE("chats/{id}")
    Single<Response<ResponseBody>> deleteChat(@Header("Authorization") String authorization, @Path("id") String chatId);

    @POST("chats/{id}/clear")
    Single<Response<ResponseBody>> clearChat(@Header("Authorization") String authorization, @Path("id") String chatId);

    @POST("chats/{id}/block")
    Single<Response<ResponseBody>> blockChat(@Header("Authorization") String authorization, @Path("id") String chatId);

    @DELETE("groups/{key}")
    Single<Response<ResponseBody>> deleteServiceGroup(@Header("Authorization") String authorization, @Path("key") String groupKey);
}
