/*
 * Declares the method a Dagger component implements to inject a SettingsFragment's fields.
 */
package com.mellefen.ui.setting;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
