package com.fendania.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obronex.sdk.EzeConstants;
import com.obronex.sdk.ObronexApiConfig;

import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Calls of the Obronex API for the host application.
 *
 * <p>Each call starts {@link EzeAPIActivity}, which runs the operation in the Obronex service
 * application and then returns to the caller's {@code onActivityResult(requestCode, ...)} an intent
 * whose extra {@link #KEY_RESPONSE} is a JSON object: {@code {"status":"success", "result":{...}}}
 * with result code RESULT_OK, or {@code {"status":"fail", "error":{"code":..., "message":...}}}
 * with RESULT_CANCELED.
 */
public class EzeAPI {

    /** Extra of the result intent: the JSON response. */
    public static final String KEY_RESPONSE = "response";
    /** Extra of the intent to {@link EzeAPIActivity}: the caller's JSON request. */
    static final String KEY_REQUEST = "request";

    private EzeAPI() {
    }

    /**
     * Logs in to the service application with the app key of the request's environment.
     * Request: demoAppKey, prodAppKey, appMode (DEMO, PROD, ...), userName, merchantName,
     * currencyCode, captureSignature, optional authMode (APPKEY/USERID).
     * Response: {"status":"success"}; the settings are then kept in {@link ObronexUserConfig}.
     */
    public static void initialize(Activity activity, int requestCode, JSONObject request) {
        start(activity, requestCode, EzeConstants.OPERATION_LOGIN, request);
    }

    /**
     * Collects a UPI payment. Request: amount, options.references (reference1 to reference7,
     * additionalReferences), options.customer (name, mobileNo, email), options.amountTip,
     * options.labels, options.addlData, options.appData, options.payToAccount, upi.payerVPA.
     * Response result: txn, references, customer, merchant, receipt.
     */
    public static void upiTransaction(Activity activity, int requestCode, JSONObject request) {
        start(activity, requestCode, EzeConstants.OPERATION_UPI_PAYMENT, request);
    }

    /**
     * Finds the transactions made with the references of the request
     * (options.references.reference1 and additionalReferences).
     * Response result: data, a list of {txn, references, customer, merchant, receipt}.
     */
    public static void getTransaction(Activity activity, int requestCode, JSONObject request) {
        start(activity, requestCode, EzeConstants.OPERATION_TRANSACTION_HISTORY, request);
    }

    private static void start(Activity activity, int requestCode, String operation, JSONObject request) {
        Intent intent = new Intent(activity, EzeAPIActivity.class)
                .putExtra(EzeConstants.KEY_OPERATION, operation)
                .putExtra(KEY_REQUEST, request.toString());
        activity.startActivityForResult(intent, requestCode);
    }

    /** A call that cannot be run, with the code and message given back to the caller. */
    static final class EzeAPIException extends Exception {
        final String code;

        EzeAPIException(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    // Requests to the service application

    /** The intent that asks the service application for {@code operation} on behalf of {@code request}. */
    static Intent serviceRequest(Context context, String operation, JSONObject request, int operationId) throws Exception {
        ObronexApiConfig config;
        JSONObject data;
        if (EzeConstants.OPERATION_LOGIN.equals(operation)) {
            config = initializeConfig(request);
            data = new JSONObject();
            data.put("authMode", config.getAuthMode().name());
            data.put("username", EzeAPIUtils.getValueForKey(request, "userName"));
            data.put("merchantName", config.getMerchantName());
            data.put("currencyCode", config.getCurrencyCode());
            data.put("appMode", config.getMode().name());
            data.put("captureSignature", config.isCaptureSignature());
        } else if (EzeConstants.OPERATION_UPI_PAYMENT.equals(operation)) {
            config = initializedConfig(request);
            data = upiPaymentData(request);
        } else if (EzeConstants.OPERATION_TRANSACTION_HISTORY.equals(operation)) {
            config = initializedConfig(request);
            data = new JSONObject();
            data.put("externalRefNumber", EzeAPIUtils.getOrderNumber(request));
            String[] additionalReferences = EzeAPIUtils.getAdditionalReferences(request);
            if (additionalReferences != null) {
                data.put("externalRefNumbers", new JSONArray(additionalReferences));
            }
        } else {
            throw new EzeAPIException("INVALID_OPERATION", "Unknown operation " + operation);
        }
        data.put("appKey", config.getAppKey());

        String servicePackage = servicePackage(config.getMode());
        Intent intent = new Intent(servicePackage + "." + EzeConstants.SERVICE_ACTION)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setPackage(servicePackage)
                .putExtra(EzeConstants.KEY_OPERATION, operation)
                .putExtra(EzeConstants.KEY_OPERATION_ID, operationId)
                .putExtra(EzeConstants.KEY_PACKAGE_NAME, context.getPackageName())
                .putExtra(EzeConstants.KEY_REQUEST_DATA, data.toString());
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            throw new EzeAPIException("SERVICE_APP_NOT_FOUND",
                    "The Obronex service app " + servicePackage + " is not installed");
        }
        return intent;
    }

    /** The settings an initialize request asks for. */
    static ObronexApiConfig initializeConfig(JSONObject request) throws EzeAPIException {
        String appMode = EzeAPIUtils.getValueForKey(request, "appMode");
        EzeConstants.AppMode mode = EzeAPIUtils.getAppMode(appMode);
        if (mode == null) {
            throw new EzeAPIException("INVALID_APP_MODE", "Unknown appMode '" + appMode + "'");
        }
        String appKey = EzeAPIUtils.getValueForKey(request,
                mode == EzeConstants.AppMode.OBRONEX_PROD ? "prodAppKey" : "demoAppKey");
        return new ObronexApiConfig(
                EzeAPIUtils.getLoginAuthCode(EzeAPIUtils.getValueForKey(request, "authMode")),
                appKey,
                EzeAPIUtils.getValueForKey(request, "merchantName"),
                EzeAPIUtils.getValueForKey(request, "currencyCode"),
                mode,
                Boolean.parseBoolean(EzeAPIUtils.getValueForKey(request, "captureSignature")));
    }

    /** The settings of the last initialize, with the request's payToAccount as app key if it has one. */
    private static ObronexApiConfig initializedConfig(JSONObject request) throws EzeAPIException {
        ObronexApiConfig config = EzeAPIUtils.getPayToAccAppKey(request);
        if (config.getMode() == null) {
            throw new EzeAPIException("NOT_INITIALIZED", "Obronex API is not initialized. Call initialize first");
        }
        return config;
    }

    private static String servicePackage(EzeConstants.AppMode mode) {
        return mode == EzeConstants.AppMode.OBRONEX_PROD
                ? EzeConstants.SERVICE_PACKAGE_PROD
                : EzeConstants.SERVICE_PACKAGE_DEMO;
    }

    private static JSONObject upiPaymentData(JSONObject request) throws Exception {
        Double amount = EzeAPIUtils.getAmount(request);
        if (EzeAPIUtils.isAmountInvalid(amount, null, "SALE")) {
            throw new EzeAPIException("INVALID_AMOUNT", "Amount must be more than 0");
        }
        JSONObject data = new JSONObject();
        data.put("amount", amount.doubleValue());
        data.put("externalRefNumber", EzeAPIUtils.getOrderNumber(request));
        data.put("externalRefNumber2", EzeAPIUtils.getExternalReference2(request));
        data.put("externalRefNumber3", EzeAPIUtils.getExternalReference3(request));
        data.put("externalRefNumber4", EzeAPIUtils.getExternalReference4(request));
        data.put("externalRefNumber5", EzeAPIUtils.getExternalReference5(request));
        data.put("externalRefNumber6", EzeAPIUtils.getExternalReference6(request));
        data.put("externalRefNumber7", EzeAPIUtils.getExternalReference7(request));
        String[] additionalReferences = EzeAPIUtils.getAdditionalReferences(request);
        if (additionalReferences != null) {
            data.put("externalRefNumbers", new JSONArray(additionalReferences));
        }
        data.put("customerName", EzeAPIUtils.getCustomerName(request));
        data.put("customerMobileNo", EzeAPIUtils.getMobileNumber(request));
        data.put("customerEmailId", EzeAPIUtils.getEmailID(request));
        data.put("upiAddress", EzeAPIUtils.getPayerVPA(request));
        data.put("tip", EzeAPIUtils.getTip(request));
        String[] labels = EzeAPIUtils.getLabels(request);
        if (labels != null) {
            data.put("txnTags", new JSONArray(labels));
        }
        Hashtable<String, Object> additionalParams = EzeAPIUtils.getAddlData(request);
        additionalParams.putAll(EzeAPIUtils.getAppData(request));
        JSONObject params = new JSONObject();
        for (Map.Entry<String, Object> entry : additionalParams.entrySet()) {
            Object value = entry.getValue();
            params.put(entry.getKey(), value instanceof Enum ? value.toString() : value);
        }
        data.put("additionalParams", params);
        return data;
    }

    // Responses to the caller

    /** The caller's response to the service application's answer {@code responseData} for {@code operation}. */
    static JSONObject response(String operation, JSONObject request, String responseData) throws Exception {
        JSONObject response = new JSONObject();
        response.put("status", "success");
        if (EzeConstants.OPERATION_LOGIN.equals(operation)) {
            ObronexUserConfig.setEzeUserConfig(initializeConfig(request));
            ObronexUserConfig.setUserName(EzeAPIUtils.getValueForKey(request, "userName"));
        } else if (EzeConstants.OPERATION_UPI_PAYMENT.equals(operation)) {
            response.put("result", transactionResult(responseData));
        } else {
            JSONArray transactions = new JSONObject(responseData).getJSONArray("txns");
            JSONArray found = new JSONArray();
            for (int i = 0; i < transactions.length(); i++) {
                found.put(transactionResult(transactions.getJSONObject(i).toString()));
            }
            JSONObject result = new JSONObject();
            result.put("data", found);
            response.put("result", result);
        }
        return response;
    }

    private static JSONObject transactionResult(String transaction) throws Exception {
        JSONObject result = new JSONObject();
        result.put("txn", EzeAPIUtils.returnTransactionObject(transaction));
        result.put("references", EzeAPIUtils.returnReferencesObject(transaction));
        result.put("customer", EzeAPIUtils.returnCustomerObject(transaction));
        result.put("merchant", EzeAPIUtils.returnMerchantObject(transaction));
        result.put("receipt", EzeAPIUtils.returnReceiptObject(transaction));
        return result;
    }

    /** The caller's response for a call that failed. */
    static JSONObject failure(String code, String message) {
        try {
            JSONObject error = new JSONObject();
            error.put("code", code);
            error.put("message", message);
            JSONObject response = new JSONObject();
            response.put("status", "fail");
            response.put("error", error);
            return response;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
