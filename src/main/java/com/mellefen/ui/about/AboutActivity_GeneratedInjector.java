/*
 * Declares one method that takes an AboutActivity to inject its dependencies.
 */
package com.mellefen.ui.about;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
