/*
 * Callback object for ChatPresenter, whose role is fixed by kind. As a Consumer, kinds 0 to 2 take
 * network Results and any higher kind takes connectivity changes. As a UnaryFunction, it turns a
 * string into a backend Single. The result handlers write the presenter's page and chats fields
 * and drive its view state. The page they store gives the limit and last message id for the next
 * kind-0 request.
 */
package by.dorrinix.chat.feature.privateChat;

import by.dorrinix.advert.R;
import by.dorrinix.chat.core.backend.ChatBackend;
import by.dorrinix.chat.core.backend.ResponseFunction;
import by.dorrinix.chat.core.entity.chat.ChatFull;
import by.dorrinix.chat.core.entity.chat.ChatResponse;
import by.dorrinix.chat.core.entity.chat.Page;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import connectivity.ConnectivityState;

import app.errors.ErrorMessageException;
import app.errors.MessageException;
import app.errors.ReadFailureException;

import functional.Consumer;
import functional.UnaryFunction;

import java.util.Collection;
import java.util.List;

import logging.Logger;
import logging.Logs;

import okhttp3.ResponseBody;

import retrofit2.Response;

import io.reactivex.rxjava3.core.Single;
import util.RxUtils;

public final class ChatPresenterHandler implements Consumer, UnaryFunction {

    public final int kind;
    public final ChatPresenter presenter;

    public ChatPresenterHandler(ChatPresenter chatPresenter, int i) {
        this.kind = i;
        this.presenter = chatPresenter;
    }

    @Override // functional.Consumer
    public void accept(Object obj) {
        // Kinds 0, 1 and 2 all go to handleResult, which switches on kind again. Only kinds 3 and
        // above treat the input as a ConnectivityState.
        switch (this.kind) {
            case 0:
                handleResult((Result) obj);
                return;
            case 1:
                handleResult((Result) obj);
                return;
            case 2:
                handleResult((Result) obj);
                return;
            default:
                ConnectivityState state = (ConnectivityState) obj;
                boolean z = state.isConnected;
                ChatPresenter chatPresenter = this.presenter;
                // Remember a lost connection and reload once it comes back.
                if (!z) {
                    // Example: a disconnect sets the flag and shows lost internet. A reconnect
                    // clears the flag, reloads once and hides the banner. A second reconnect in a
                    // row does no reload.
                    chatPresenter.hasLoaded = true;
                } else if (chatPresenter.hasLoaded) {
                    chatPresenter.hasLoaded = false;
                    chatPresenter.loadMessages();
                }
                // Runs on every connectivity event, with or without a reload, so the banner always
                // follows the latest state.
                chatPresenter.getViewState().showLostInternet(!z);
                return;
        }
    }

    /**
     * Kind 0 handles the first page, kind 1 the next page, and every other kind handles only
     * failures of a one-off action. For kinds 0 and 1, a null response or a null chat list changes
     * nothing on screen.
     */
    public void handleResult(Result result) {
        switch (this.kind) {
            case 0:
                // For the first page, an Empty result hides the loading indicator.
                if (result instanceof Empty) {
                    this.presenter.getViewState().hideLoading();
                } else if (result instanceof Failure) {
                    Failure failure = (Failure) result;
                    ChatPresenter chatPresenter = this.presenter;
                    Logger logger = Logs.INSTANCE;
                    Throwable th = failure.error;
                    logger.d(th);
                    // ErrorMessageException leads to SMS validation instead of the general error
                    // screen. The error is logged in both cases.
                    if (th instanceof ErrorMessageException) {
                        chatPresenter.getViewState().showSmsValidation();
                    } else {
                        chatPresenter.getViewState().onError(th);
                    }
                } else if (result instanceof Success) {
                    ChatResponse chatResponse = (ChatResponse) ((Success) result).value;
                    if (chatResponse != null) {
                        Page page = chatResponse.page;
                        // A response without a page keeps the previous page. The next request then
                        // reuses the old limit and last message id.
                        if (page != null) {
                            this.presenter.page = page;
                        }
                        List<ChatFull> list = chatResponse.chats;
                        if (list != null) {
                            Collection collection = list;
                            if (!collection.isEmpty()) {
                                // The first chat in a non-empty list also updates the group
                                // header. An empty list skips that step but still clears and shows
                                // the chats.
                                this.presenter.getViewState().updateChatGroup(list.get(0));
                            }
                            // Clearing before adding makes the first page replace the presenter's
                            // chat list rather than append to it.
                            this.presenter.chats.clear();
                            this.presenter.chats.addAll(collection);
                            this.presenter.getViewState().showChats(list, chatResponse.permissions);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (result instanceof Empty) {
                    // For the next page, Empty shows the footer progress rather than hiding the
                    // main loader.
                    this.presenter.getViewState().showFooterProgress();
                } else if (result instanceof Failure) {
                    this.presenter.getViewState().showFooterError(((Failure) result).error);
                } else if (result instanceof Success) {
                    ChatResponse chatResponse2 = (ChatResponse) ((Success) result).value;
                    if (chatResponse2 != null) {
                        Page page2 = chatResponse2.page;
                        if (page2 != null) {
                            this.presenter.page = page2;
                        }
                        List<ChatFull> list2 = chatResponse2.chats;
                        if (list2 != null) {
                            Collection collection2 = list2;
                            if (!collection2.isEmpty()) {
                                this.presenter.getViewState().updateChatGroup(list2.get(0));
                            }
                            // Adds to the chats already held, with no clear, so each later page
                            // extends the list in arrival order.
                            this.presenter.chats.addAll(collection2);
                            this.presenter.getViewState().updateChatsNextPage(list2, chatResponse2.permissions);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                if (result instanceof Failure) {
                    Throwable th2 = ((Failure) result).error;
                    // The order of these checks matters: the first matching exception type picks
                    // the toast or the SMS validation, and any other error falls through to the
                    // general message.
                    if (th2 instanceof ReadFailureException) {
                        this.presenter.getViewState().showToast(R.string.message_error_no_internet_available);
                        return;
                    } else if (th2 instanceof MessageException) {
                        this.presenter.getViewState().showToast(R.string.message_error_cart_order_cancel_access_denied);
                        return;
                    } else if (th2 instanceof ErrorMessageException) {
                        this.presenter.getViewState().showSmsValidation();
                        return;
                    } else {
                        this.presenter.getViewState().showToast(R.string.message_error_general);
                        return;
                    }
                } else {
                    // For kinds 2 and above, Empty and Success results change nothing on screen.
                    return;
                }
        }
    }

    @Override // functional.UnaryFunction
    public Object apply(Object obj) {
        // Both branches do the same thing. The kind only takes effect inside createRequest.
        switch (this.kind) {
            case 0:
                return createRequest((String) obj);
            default:
                return createRequest((String) obj);
        }
    }

    public Single createRequest(String str) {
        int i = this.kind;
        ChatPresenter chatPresenter = this.presenter;
        switch (i) {
            case 0:
                // Reads the presenter's current page, which the result handlers replace, so this
                // request continues from where the last stored page left off.
                return chatPresenter.chatBackend.loadPrivateChat(str, chatPresenter.chatId, chatPresenter.page.getLimit(), chatPresenter.page.getLastMessageId());
            default:
                ChatBackend chatBackend = chatPresenter.chatBackend;
                String chatId = chatPresenter.chatId;
                // The incoming string is put into the "Bearer %s" pattern and sent as the
                // authorization argument of deleteServiceGroup.
                String authorization = RxUtils.format(new Object[]{str}, 1, "Bearer %s", "format(...)");
                Single<Response<ResponseBody>> request = chatBackend.chatsApi.deleteServiceGroup(authorization, chatId);
                ResponseFunction mapper = ResponseFunction.mapper4;
                // The raw response Single is flat-mapped through ResponseFunction.mapper4 before
                // it reaches the subscriber.
                return new io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(request, mapper);
        }
    }
}
