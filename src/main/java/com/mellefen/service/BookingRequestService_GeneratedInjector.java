/*
 * Declares one method that takes a BookingRequestService to inject its dependencies.
 */
package com.mellefen.service;

public interface BookingRequestService_GeneratedInjector {
  void injectBookingRequestService(BookingRequestService bookingRequestService);
}
