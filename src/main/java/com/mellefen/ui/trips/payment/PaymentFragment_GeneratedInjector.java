/*
 * Lets a Dagger component inject dependencies into a PaymentFragment instance.
 */
package com.mellefen.ui.trips.payment;

public interface PaymentFragment_GeneratedInjector {
  void injectPaymentFragment(PaymentFragment paymentFragment);
}
