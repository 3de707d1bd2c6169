/*
 * Runs a fixed list of six permission checks in order and stops at the first missing permission,
 * whose check throws PermissionNotGrantedException; reaching the end returns true. AppSettings is
 * accepted but not consulted.
 */
package com.belnonor.verification.permission.checker;

import android.content.Context;

import com.belnonor.verification.AppSettings;
import com.belnonor.verification.exceptions.PermissionNotGrantedException;
import com.belnonor.verification.permission.AccessNetworkStatePermission;
import com.belnonor.verification.permission.AnswerPhoneCallsPermission;
import com.belnonor.verification.permission.CallPhonePermission;
import com.belnonor.verification.permission.InternetPermission;
import com.belnonor.verification.permission.PermissionCheck;
import com.belnonor.verification.permission.ReadCallLogPermission;
import com.belnonor.verification.permission.ReadPhoneStatePermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompositePermissionChecker implements PermissionChecker {

    /**
     * Wrapping Arrays.asList in an ArrayList makes the list resizable.
     */
    private List<PermissionCheck> permissionChecks;

    /**
     * Constructor. The initial set of permissions are added here
     */
    public CompositePermissionChecker() {
        // Order decides which denial is reported when several are missing;
        // AnswerPhoneCallsPermission passes on releases before Android 8.0 whether granted or not.
        permissionChecks = new ArrayList<>(Arrays.asList(
                new AccessNetworkStatePermission(),
                new AnswerPhoneCallsPermission(),
                new CallPhonePermission(),
                new InternetPermission(),
                new ReadCallLogPermission(),
                new ReadPhoneStatePermission()
        ));
    }

    @Override
    public boolean check(Context context, AppSettings appSettings) throws PermissionNotGrantedException {
        for (PermissionCheck permissionCheck : permissionChecks) {
            // The result is ignored because a failing check throws instead of returning false.
            permissionCheck.check(context);
        }

        return true;
    }
}
