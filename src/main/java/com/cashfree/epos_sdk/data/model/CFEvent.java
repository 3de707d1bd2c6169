/*
 * Holds four strings for one SDK event: app id, SDK version, order id and event name, all set in
 * the constructor.
 */
package com.cashfree.epos_sdk.data.model;

@SuppressWarnings("WeakerAccess")
public class CFEvent {

    protected String appId;

    protected String sdkVersion;

    protected String orderId;

    protected String event;

    public CFEvent(String appId,String sdkVersion,String orderId,String event){
        this.appId = appId;
        this.sdkVersion = sdkVersion;
        this.orderId = orderId;
        this.event = event;
    }

}
