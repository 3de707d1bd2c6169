/*
 * Bridges a caller's intent and the service application. onCreate builds the service intent
 * through EzeAPI.serviceRequest from this intent's operation and JSON request extras, then starts
 * it for a result. onActivityResult reads the reply's response data. Every path, including a
 * request or answer that cannot be read, ends in finishWith, which stores a JSON response and
 * finishes the activity.
 */
package com.fendania.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.obronex.sdk.EzeConstants;

import org.json.JSONObject;

/**
 * Runs one {@link EzeAPI} call: sends the operation to the Obronex service application, turns its
 * answer into the caller's response (extra {@link EzeAPI#KEY_RESPONSE}) and finishes.
 */
public class EzeAPIActivity extends Activity {

    private static final String TAG = "EzeAPIActivity";
    /**
     * Request code that onActivityResult matches; results under any other code go to the
     * superclass.
     */
    private static final int OPERATION_ID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // recreated while the service application runs the operation
        }
        // EzeAPI errors keep their own code; anything else, such as a request extra that is not
        // valid JSON, becomes INVALID_REQUEST.
        try {
            Intent service = EzeAPI.serviceRequest(this, operation(), request(), OPERATION_ID);
            startActivityForResult(service, OPERATION_ID);
        } catch (EzeAPI.EzeAPIException e) {
            finishWith(EzeAPI.failure(e.code, e.getMessage()));
        } catch (Exception e) {
            finishWith(EzeAPI.failure("INVALID_REQUEST", String.valueOf(e.getMessage())));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != OPERATION_ID) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        String responseData = data == null ? null : data.getStringExtra(EzeConstants.KEY_RESPONSE_DATA);
        Log.d(TAG, operation() + " -> " + resultCode + " " + responseData);
        try {
            if (resultCode != RESULT_OK) {
                // A reply with no data gives an empty error object, so the defaults CANCELLED and
                // Operation cancelled apply; data that is not JSON throws and ends as
                // INVALID_RESPONSE.
                JSONObject error = responseData == null ? new JSONObject() : new JSONObject(responseData);
                finishWith(EzeAPI.failure(error.optString("errorCode", "CANCELLED"),
                        error.optString("errorMessage", "Operation cancelled")));
            } else {
                finishWith(EzeAPI.response(operation(), request(), responseData));
            }
        } catch (EzeAPI.EzeAPIException e) {
            finishWith(EzeAPI.failure(e.code, e.getMessage()));
        } catch (Exception e) {
            finishWith(EzeAPI.failure("INVALID_RESPONSE", "Cannot read the answer of the service app: " + e.getMessage()));
        }
    }

    private String operation() {
        return getIntent().getStringExtra(EzeConstants.KEY_OPERATION);
    }

    private JSONObject request() throws Exception {
        return new JSONObject(getIntent().getStringExtra(EzeAPI.KEY_REQUEST));
    }

    private void finishWith(JSONObject response) {
        // Only a status of exactly success yields RESULT_OK; any other or missing status yields
        // RESULT_CANCELED, with the response attached either way.
        boolean success = "success".equals(response.optString("status"));
        setResult(success ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra(EzeAPI.KEY_RESPONSE, response.toString()));
        finish();
    }
}
