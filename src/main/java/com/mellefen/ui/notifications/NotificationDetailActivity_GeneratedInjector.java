/*
 * Lets the Hilt component inject dependencies into a NotificationDetailActivity.
 */
package com.mellefen.ui.notifications;

public interface NotificationDetailActivity_GeneratedInjector {
  void injectNotificationDetailActivity(NotificationDetailActivity notificationDetailActivity);
}
