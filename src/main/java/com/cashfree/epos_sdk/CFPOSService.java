/*
 * Launches a payment-collection screen in one of three modes. Each public collect method passes
 * its mode to triggerPayment, which builds an Intent for CFCollectPayActivity and records the mode
 * and stage. It checks that six required keys are present, copies every param into the Intent, and
 * adds the token and a fixed source. If the token is non-empty, it archives the stored preferences
 * and starts the activity for a result. Every failure is reported through
 * CFResponseGenerator.sendFailureResponse, and the activity is not started.
 */
package com.cashfree.epos_sdk;

import android.app.Activity;
import android.content.Intent;

import com.cashfree.epos_sdk.data.local.repository.SDKPreferencesRepository;
import com.cashfree.epos_sdk.ui.CFCollectPayActivity;
import com.cashfree.epos_sdk.utils.CFResponseGenerator;

import java.util.Map;

public class CFPOSService implements CFCollectAPI {

    /**
     * Receives the stage on every trigger and is archived right before each launch.
     */
    private final SDKPreferencesRepository preferencesRepository = new SDKPreferencesRepository();

    private static final String TAG = "CFPOSService";

    //Request Codes (Activity)
    public static final int REQ_CODE = 9910;

    //Request Params (Activity)
    public static final String PARAM_APP_ID = "appId";
    /**
     * appId, orderId, orderAmount, customerEmail, customerPhone and agentAlias are required by
     * triggerPayment; the other keys are copied along only when the caller supplies them.
     */
    public static final String PARAM_ORDER_ID = "orderId";
    public static final String PARAM_ORDER_CURRENCY = "orderCurrency";
    public static final String PARAM_ORDER_NOTE = "orderNote";
    public static final String PARAM_CUSTOMER_NAME = "customerName";
    public static final String PARAM_CUSTOMER_PHONE = "customerPhone";
    public static final String PARAM_CUSTOMER_EMAIL = "customerEmail";
    public static final String PARAM_ORDER_AMOUNT = "orderAmount";
    public static final String PARAM_NOTIFY_URL = "notifyUrl";
    public static final String PARAM_AGENT_ALIAS = "agentAlias";
    public static final String PARAM_TOKEN_DATA = "tokenData";
    public static final String KEY_SOURCE = "source";
    private static final String APP_SDK = "app-sdk";

    /**
     * The extra under COLLECT_MODE holds a CFCollectMode name, e.g. "QR".
     */
    public static final String COLLECT_MODE = "COLLECT_MODE";
    public static final String KEY_STAGE = "stage";


    private static CFPOSService instance;

    private CFPOSService(){

    }

    /**
     * Creates the instance on the first call and returns that same object afterwards; the private
     * constructor leaves this as the only way to get one.
     */
    public static CFCollectAPI getCFPOSServiceInstance(){
        if(instance == null){
            instance = new CFPOSService();
        }
        return instance;
    }




    @Override
    public void collectPayment(Activity act, Map<String, String> params, String tokenData, String stage) {
        triggerPayment(act,params,tokenData,stage,CFCollectMode.NORMAL);
    }

    @Override
    public void collectQRPayment(Activity act, Map<String, String> params, String tokenData, String stage) {
        triggerPayment(act,params,tokenData,stage,CFCollectMode.QR);

    }

    private void triggerPayment  (Activity act, Map<String, String> params, String tokenData, String stage, CFCollectMode
            collectMode) {
        Intent intent = new Intent(act, CFCollectPayActivity.class);

        // Any mode other than REMOTE_LINK or QR is sent as NORMAL.
        if(collectMode == CFCollectMode.REMOTE_LINK){
            intent.putExtra(COLLECT_MODE, CFCollectMode.REMOTE_LINK.name());

        } else{
            if(collectMode == CFCollectMode.QR){
                intent.putExtra(COLLECT_MODE, CFCollectMode.QR.name());

            } else{
                intent.putExtra(COLLECT_MODE, CFCollectMode.NORMAL.name());
            }
        }

        intent.putExtra(KEY_STAGE, stage);
        // The stage is stored before validation, so it is saved even when the call fails below.
        preferencesRepository.storePref(KEY_STAGE, stage);

        boolean isAllDataPresent = true;

        // Only presence is checked, so a key mapped to an empty string passes.
        String[] validation = {PARAM_APP_ID,PARAM_ORDER_ID,PARAM_ORDER_AMOUNT,PARAM_CUSTOMER_EMAIL,PARAM_CUSTOMER_PHONE,PARAM_AGENT_ALIAS};

        /*
         * This loop is run to validate if all params necessary for order creation have been
         * provided
         */

        objs : for (String key : validation) {
            // The loop stops at the first missing key, so exactly one failure is sent, e.g.
            // "orderId not provided".
            if (!params.containsKey(key)) {
                isAllDataPresent = false;

                CFResponseGenerator.sendFailureResponse(act, key + " not provided");
                break objs;
            }
        }


        if (isAllDataPresent) {

            // Every entry is copied, including unknown keys; a caller-supplied "tokenData" or
            // "source" is overwritten by the two puts that follow.
            for (String key : params.keySet()) {
                intent.putExtra(key, params.get(key));
            }

            intent.putExtra(PARAM_TOKEN_DATA, tokenData);
            intent.putExtra(KEY_SOURCE, APP_SDK);

            // A null or empty token drops the prepared Intent, so nothing is archived and no
            // activity is started.
            if(tokenData == null || tokenData.isEmpty()){
                CFResponseGenerator.sendFailureResponse(act,"Please provide a valid token");

            } else{
                //Archive Previous Orders
                preferencesRepository.archive(act);

                // The result returns to the caller activity's onActivityResult with request code
                // 9910.
                act.startActivityForResult(intent,REQ_CODE);
            }

        }


    }

    @Override
    public void collectRemotePayment(Activity act, Map<String, String> params, String tokenData, String stage) {
        triggerPayment(act,params,tokenData,stage,CFCollectMode.REMOTE_LINK);
    }

    public void getPaymentHistory(Activity act, Map<String, String> params, String tokenData, String stage) {

    }


    /**
     * Each name() is the value written under COLLECT_MODE.
     */
    public enum CFCollectMode{
        QR,REMOTE_LINK,NORMAL
    }
}
