/*
 * Creates a QR or payment-link order. createOrder picks the endpoint path by order type and builds
 * headers from the bundle's appId and tokenData. It then POSTs a body of eleven order fields
 * through the BaseApi REST helper with the caller's listeners.
 */
package com.cashfree.epos_sdk.data.remote.api;

import android.content.Context;
import android.os.Bundle;

import com.cashfree.epos_sdk.utils.CLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Call order creation API
 */

public class CreateOrderApi extends BaseApi {
 private static final String TAG = "CreateOrderApi";
 public static final String TAGS = "tags";

 public void createOrder(Context context, String env, OrderType isQr, Bundle orderData, final APISuccessListener success, final APIErrorListener err) {
  // The path is resolved first, so an unsupported type throws before any headers are built or a
  // request is sent.
  String url = getBaseUrl(env) + getOrderCreationPath(env, isQr);

  getRestImpl().makePOSTCall(context, url, getHeaders(orderData.getString("appId"), orderData.getString("tokenData")), getOrderCreationParams(isQr, orderData), success, err);
 }


 private Map<String, String> getOrderCreationParams(OrderType isQr, final Bundle orderData) {
  CLog.d(TAG, "Order Creation params ");
  // Each field falls back to "" when it is absent or null in the bundle, so the body always
  // carries all eleven keys. The key names match the PARAM_ constants in CFPOSService.
  String orderId = orderData.getString("orderId","");
  String orderCurrency = orderData.getString("orderCurrency","");
  String source = orderData.getString("source","");
  String orderNote = orderData.getString("orderNote","");
  String appId = orderData.getString("appId","");
  String customerName = orderData.getString("customerName","");
  String customerEmail = orderData.getString("customerEmail","");
  String customerPhone = orderData.getString("customerPhone","");
  String orderAmount = orderData.getString("orderAmount","");
  String agentAlias = orderData.getString("agentAlias","");
  String notifyUrl = orderData.getString("notifyUrl","");


  final Map<String, String> map = new HashMap<>();

  map.put("orderId", orderId);
  map.put("orderCurrency", orderCurrency);
  map.put("source", source);
  map.put("orderNote", orderNote);
  map.put("appId", appId);
  map.put("customerName", customerName);
  map.put("agentAlias", agentAlias);
  map.put("customerEmail", customerEmail);
  map.put("customerPhone", customerPhone);
  map.put("orderAmount", orderAmount);
  map.put("notifyUrl", notifyUrl);

  return map;
 }

 /**
  * QR maps to "eposapi/v1/payment/qr" and REMOTE_LINK to "eposapi/v1/payment/link". Any other
  * value reaches default and throws RuntimeException, and a null type throws NullPointerException
  * at the switch.
  */
 private String getOrderCreationPath(String env, OrderType isQr) {
  String orderpath = "";

  switch (isQr) {
   case QR:
    orderpath = "eposapi/v1/payment/qr";
    break;
   case REMOTE_LINK:
    orderpath = "eposapi/v1/payment/link";
    break;
   default:
    throw new RuntimeException("Unsupported collect type");
  }
  return orderpath;

 }

 /**
  * There is no NORMAL value here, unlike CFPOSService.CFCollectMode.
  */
 public enum OrderType {
  QR,
  REMOTE_LINK,
 }
}
