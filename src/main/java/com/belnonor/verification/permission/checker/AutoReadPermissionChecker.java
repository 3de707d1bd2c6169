/*
 * Checks the base phone and network permissions and, when SMS auto-read is enabled, the SMS
 * permission as well; a missing permission surfaces as PermissionNotGrantedException, not false.
 */
package com.belnonor.verification.permission.checker;

import android.content.Context;

import com.belnonor.verification.AppSettings;
import com.belnonor.verification.exceptions.PermissionNotGrantedException;

public class AutoReadPermissionChecker implements PermissionChecker {

    @Override
    public boolean check(Context context, AppSettings appSettings) throws PermissionNotGrantedException {

        PermissionChecker defaultPermissionChecker = new CompositePermissionChecker();
        PermissionChecker smsPermissionChecker = new SmsPermissionChecker();

        if (appSettings.isSMSAutoReadEnabled()) {
            // Both checkers throw rather than return false, so && never skips the SMS check once
            // the base set passes.
            return defaultPermissionChecker.check(context, appSettings) && smsPermissionChecker.check(context, appSettings);
        }
        return defaultPermissionChecker.check(context, appSettings);
    }
}
