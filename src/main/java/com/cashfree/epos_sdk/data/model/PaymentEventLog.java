/*
 * Extends CFEvent with an initially empty list of further events and a date pattern in
 * day-month-year order with a 12-hour clock (hh).
 */
package com.cashfree.epos_sdk.data.model;

import com.cashfree.epos_sdk.utils.PaymentEvents;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "FieldCanBeLocal"})
public class PaymentEventLog extends CFEvent {

    private static final String DATE_FORMAT = "dd-MM-yyyy hh:mm:ss";

    private List<CFEvent> events = new ArrayList<>();

    public PaymentEventLog(String appId, String sdkVersion, String orderId, String event) {
        super(appId, sdkVersion, orderId, event);
    }

    public void addEvent(PaymentEvents payment_intent) {
    }


}
