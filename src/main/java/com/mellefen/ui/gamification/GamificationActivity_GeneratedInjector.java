/*
 * Declares one method that takes a GamificationActivity so its dependencies can be injected.
 */
package com.mellefen.ui.gamification;

public interface GamificationActivity_GeneratedInjector {
  void injectGamificationActivity(GamificationActivity gamificationActivity);
}
