package com.belnonor.verification.permission;

import static com.belnonor.verification.constant.Constants.LOGGING_TAG;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.belnonor.verification.exceptions.PermissionNotGrantedException;

public class AnswerPhoneCallsPermission implements PermissionCheck {
    /**
     * Checks if Manifest.permission.ANSWER_PHONE_CALLS permission is granted
     *
     * @return true if granted, otherwise throws an exception
     * @throws PermissionNotGrantedException thrown if the Manifest.permission.ANSWER_PHONE_CALLS
     *                                       permission is not granted
     */
    @Override
    public boolean check(Context context) throws PermissionNotGrantedException {

        boolean isGranted = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED;

        // if this is anything less than Oreo, allow the process
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }

        if (isGranted)
            return true;
        else {
            Log.e(LOGGING_TAG, "isGranted: ANSWER_PHONE_CALLS");
            throw new PermissionNotGrantedException(Manifest.permission.ANSWER_PHONE_CALLS);
        }
    }
}
