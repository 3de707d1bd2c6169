package com.belnonor.verification.permission;

import static com.belnonor.verification.constant.Constants.LOGGING_TAG;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.belnonor.verification.exceptions.PermissionNotGrantedException;

public class InternetPermission implements PermissionCheck {

    /**
     * Checks if Manifest.permission.INTERNET permission is granted
     *
     * @return true if granted, otherwise throws an exception
     * @throws PermissionNotGrantedException thrown if the Manifest.permission.INTERNET
     *                                       permission is not granted
     */
    @Override
    public boolean check(Context context) throws PermissionNotGrantedException {
        boolean isGranted = ContextCompat.checkSelfPermission(context,
                Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;

        if (isGranted)
            return true;
        else {
            Log.e(LOGGING_TAG, "isGranted: INTERNET");

            throw new PermissionNotGrantedException(Manifest.permission.INTERNET);
        }
    }
}
