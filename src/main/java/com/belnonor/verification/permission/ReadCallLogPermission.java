package com.belnonor.verification.permission;

import static com.belnonor.verification.constant.Constants.LOGGING_TAG;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.belnonor.verification.exceptions.PermissionNotGrantedException;

public class ReadCallLogPermission implements PermissionCheck {
    /**
     * Checks if Manifest.permission.READ_CALL_LOG permission is granted
     *
     * @return true if granted, otherwise throws an exception
     * @throws PermissionNotGrantedException thrown if the Manifest.permission.READ_CALL_LOG
     *                                       permission is not granted
     */
    @Override
    public boolean check(Context context) throws PermissionNotGrantedException {
        boolean isGranted = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED;

        if (isGranted)
            return true;
        else {
            Log.e(LOGGING_TAG, "isGranted: READ_CALL_LOG");

            throw new PermissionNotGrantedException(Manifest.permission.READ_CALL_LOG);
        }
    }
}
