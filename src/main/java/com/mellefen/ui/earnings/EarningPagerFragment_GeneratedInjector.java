/*
 * Declares the method that fills injected fields of an EarningPagerFragment.
 */
package com.mellefen.ui.earnings;

public interface EarningPagerFragment_GeneratedInjector {
  void injectEarningPagerFragment(EarningPagerFragment earningPagerFragment);
}
