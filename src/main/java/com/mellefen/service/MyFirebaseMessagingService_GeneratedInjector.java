/*
 * Declares one method that takes a MyFirebaseMessagingService to inject its dependencies.
 */
package com.mellefen.service;

public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
