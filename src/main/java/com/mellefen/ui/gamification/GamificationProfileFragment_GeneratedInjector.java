/*
 * Declares one method that takes a GamificationProfileFragment so its dependencies can be
 * injected.
 */
package com.mellefen.ui.gamification;

public interface GamificationProfileFragment_GeneratedInjector {
  void injectGamificationProfileFragment(GamificationProfileFragment gamificationProfileFragment);
}
