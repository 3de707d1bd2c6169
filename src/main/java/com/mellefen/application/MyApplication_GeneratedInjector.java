/*
 * Cast target for the Hilt application component, used to inject MyApplication.
 */
package com.mellefen.application;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
