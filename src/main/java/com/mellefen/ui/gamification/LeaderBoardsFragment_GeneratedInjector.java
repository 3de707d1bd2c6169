/*
 * Declares one method that takes a LeaderBoardsFragment so its dependencies can be injected.
 */
package com.mellefen.ui.gamification;

public interface LeaderBoardsFragment_GeneratedInjector {
  void injectLeaderBoardsFragment(LeaderBoardsFragment leaderBoardsFragment);
}
