/*
 * Callback that receives a response string when an API request succeeds.
 */
package com.cashfree.epos_sdk.data.remote.api;

public interface APISuccessListener {
    void onSuccess(String response);
}
