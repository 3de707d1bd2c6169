/*
 * Declares the method that fills injected fields of an EarningPageFragment.
 */
package com.mellefen.ui.earnings;

public interface EarningPageFragment_GeneratedInjector {
  void injectEarningPageFragment(EarningPageFragment earningPageFragment);
}
