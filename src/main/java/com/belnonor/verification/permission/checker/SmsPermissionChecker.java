/*
 * Checks the SMS receive permission only when AppSettings reports SMS auto-read enabled, returning
 * true without looking otherwise; a denied permission throws PermissionNotGrantedException.
 */
package com.belnonor.verification.permission.checker;

import android.content.Context;

import com.belnonor.verification.AppSettings;
import com.belnonor.verification.exceptions.PermissionNotGrantedException;
import com.belnonor.verification.permission.PermissionCheck;
import com.belnonor.verification.permission.ReceiveSmsPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SmsPermissionChecker implements PermissionChecker {
    private List<PermissionCheck> permissionChecks;

    /**
     * Constructor. The initial set of permissions are added here
     */
    public SmsPermissionChecker() {
        permissionChecks = new ArrayList<>(Arrays.asList(
                new ReceiveSmsPermission()
        ));
    }

    @Override
    public boolean check(Context context, AppSettings appSettings) throws PermissionNotGrantedException {
        // This guard lets the checker be called unconditionally, though AutoReadPermissionChecker
        // already tests the same setting first.
        if (!appSettings.isSMSAutoReadEnabled()) return true;

        for (PermissionCheck permissionCheck : permissionChecks) {
            // Denial is signalled by the throw, so the returned boolean is not used.
            permissionCheck.check(context);
        }

        return true;
    }
}
