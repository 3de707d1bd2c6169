/*
 * Lets a Dagger component inject dependencies into a SummaryDeliverFragment instance.
 */
package com.mellefen.ui.trips.reorder;

public interface SummaryDeliverFragment_GeneratedInjector {
  void injectSummaryDeliverFragment(SummaryDeliverFragment summaryDeliverFragment);
}
