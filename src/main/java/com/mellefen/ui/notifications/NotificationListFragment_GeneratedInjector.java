/*
 * Interface with a single void method that receives a NotificationListFragment.
 */
package com.mellefen.ui.notifications;

public interface NotificationListFragment_GeneratedInjector {
  void injectNotificationListFragment(NotificationListFragment notificationListFragment);
}
