package by.dorrinix.chat.core.backend;

/**
 * notifications: ChatBackend builds this service; no chat call goes through it.
 */
public interface NotificationsApi {
}
