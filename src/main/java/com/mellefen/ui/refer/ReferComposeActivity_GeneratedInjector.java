/*
 * Lets the Hilt component inject dependencies into a ReferComposeActivity.
 */
package com.mellefen.ui.refer;

public interface ReferComposeActivity_GeneratedInjector {
  void injectReferComposeActivity(ReferComposeActivity referComposeActivity);
}
