/*
 * Empty holder that NotificationTitleModel creates for its heading row.
 */
package app.notification.settings;

import by.dorrinix.ui.base.BaseViewHolder;

public final class NotificationPeriodHolder extends BaseViewHolder { }
