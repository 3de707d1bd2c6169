package com.cashfree.epos_sdk;

import android.app.Activity;

import java.util.Map;

public interface CFCollectAPI {
     /**
      *
      * @param act -> The caller activity context Ex RegisterActivity.this
      * @param params -> The map containing all the details of the order
      * @param tokenData -> The x-jwt token of the seller getting payments from
      * @param stage -> TEST or PROD
      */
     void collectPayment(Activity act, Map<String, String> params, String tokenData, String stage);

     void collectQRPayment(Activity act, Map<String, String> params, String tokenData, String stage);

     void collectRemotePayment(Activity act, Map<String, String> params, String tokenData, String stage);
}
