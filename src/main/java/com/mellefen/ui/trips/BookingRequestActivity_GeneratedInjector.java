/*
 * Declares the method that injects dependencies into a BookingRequestActivity.
 */
package com.mellefen.ui.trips;

public interface BookingRequestActivity_GeneratedInjector {
  void injectBookingRequestActivity(BookingRequestActivity bookingRequestActivity);
}
