/*
 * Declares the method a Dagger component implements to inject a SettingsActivity's fields.
 */
package com.mellefen.ui.setting;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
