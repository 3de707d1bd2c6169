// Stands in for the Obronex service app (com.obronex.service.demo / .prod, action "<package>.EZESERV"), the external card/UPI payment app that EzeAPI drives by intents; it cannot be had here.
package com.obronex.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.obronex.sdk.EzeConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers one request of the intent protocol of {@link EzeConstants} and finishes: a login opens a
 * session for the app key; a UPI payment, made in that session, is authorized and settled for the
 * amount and references asked for and kept; the transaction history lists the kept transactions
 * that carry one of the references asked for. Refusals come back as RESULT_CANCELED with
 * errorCode and errorMessage. State lasts while the process runs.
 */
public class EzeServiceActivity extends Activity {

    private static final String TAG = "ObronexService";

    private static JSONObject session;
    private static final List<JSONObject> transactions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String operation = getIntent().getStringExtra(EzeConstants.KEY_OPERATION);
        JSONObject answer;
        int resultCode;
        try {
            String requestData = getIntent().getStringExtra(EzeConstants.KEY_REQUEST_DATA);
            answer = answer(operation, new JSONObject(requestData == null ? "{}" : requestData));
            resultCode = RESULT_OK;
        } catch (Refusal refusal) {
            answer = error(refusal.code, refusal.getMessage());
            resultCode = RESULT_CANCELED;
        } catch (Exception e) {
            answer = error("INVALID_REQUEST", String.valueOf(e.getMessage()));
            resultCode = RESULT_CANCELED;
        }
        Log.i(TAG, operation + " from " + getIntent().getStringExtra(EzeConstants.KEY_PACKAGE_NAME) + " -> " + answer);
        setResult(resultCode, new Intent().putExtra(EzeConstants.KEY_RESPONSE_DATA, answer.toString()));
        finish();
    }

    private static synchronized JSONObject answer(String operation, JSONObject request) throws Exception {
        if (EzeConstants.OPERATION_LOGIN.equals(operation)) {
            if (request.optString("appKey").isEmpty() || request.optString("username").isEmpty()) {
                throw new Refusal("INVALID_CREDENTIALS", "App key and user name are required");
            }
            session = request;
            return new JSONObject().put("status", "success");
        }
        if (session == null) {
            throw new Refusal("NOT_LOGGED_IN", "Login first");
        }
        if (EzeConstants.OPERATION_UPI_PAYMENT.equals(operation)) {
            return pay(request);
        }
        if (EzeConstants.OPERATION_TRANSACTION_HISTORY.equals(operation)) {
            return history(request);
        }
        throw new Refusal("UNKNOWN_OPERATION", "Unknown operation " + operation);
    }

    private static JSONObject pay(JSONObject request) throws Exception {
        double amount = request.optDouble("amount", 0);
        if (!(amount > 0)) {
            throw new Refusal("INVALID_AMOUNT", "Amount must be more than 0");
        }
        long now = System.currentTimeMillis();
        JSONObject txn = new JSONObject();
        txn.put("txnId", "OBX" + now + String.format("%04d", transactions.size() + 1));
        txn.put("status", "AUTHORIZED");
        txn.put("settlementStatus", "SETTLED");
        txn.put("txnType", "CHARGE");
        txn.put("paymentMode", "UPI");
        txn.put("amount", amount);
        txn.put("amountOriginal", amount);
        txn.put("amountAdditional", request.optDouble("tip", 0));
        txn.put("currencyCode", session.optString("currencyCode"));
        txn.put("merchantName", session.optString("merchantName"));
        txn.put("postingDate", now);
        txn.put("chargeSlipDate", now);
        for (String key : new String[]{"externalRefNumber", "externalRefNumber2", "externalRefNumber3",
                "externalRefNumber4", "externalRefNumber5", "externalRefNumber6", "externalRefNumber7"}) {
            if (request.has(key)) {
                txn.put(key, request.getString(key));
            }
        }
        if (request.has("externalRefNumbers")) {
            txn.put("externalRefNumbers", request.getJSONArray("externalRefNumbers"));
        }
        txn.put("customerName", request.optString("customerName"));
        txn.put("customerMobile", request.optString("customerMobileNo"));
        txn.put("customerEmail", request.optString("customerEmailId"));
        transactions.add(txn);
        return txn;
    }

    private static JSONObject history(JSONObject request) throws Exception {
        List<String> wanted = new ArrayList<>();
        if (request.has("externalRefNumber")) {
            wanted.add(request.getString("externalRefNumber"));
        }
        JSONArray additional = request.optJSONArray("externalRefNumbers");
        for (int i = 0; additional != null && i < additional.length(); i++) {
            wanted.add(additional.getString(i));
        }
        JSONArray found = new JSONArray();
        for (JSONObject txn : transactions) {
            if (wanted.isEmpty() || carriesAny(txn, wanted)) {
                found.put(txn);
            }
        }
        return new JSONObject().put("txns", found);
    }

    private static boolean carriesAny(JSONObject txn, List<String> references) {
        if (references.contains(txn.optString("externalRefNumber"))) {
            return true;
        }
        JSONArray additional = txn.optJSONArray("externalRefNumbers");
        for (int i = 0; additional != null && i < additional.length(); i++) {
            if (references.contains(additional.optString(i))) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject error(String code, String message) {
        try {
            return new JSONObject().put("errorCode", code).put("errorMessage", message);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Refusal extends Exception {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
