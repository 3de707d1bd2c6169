package com.belnonor.verification.permission.checker;

import android.content.Context;

import com.belnonor.verification.AppSettings;
import com.belnonor.verification.exceptions.PermissionNotGrantedException;

public interface PermissionChecker {

    /**
     * Checks if the set of permissions required by the library are granted
     *
     * @return true if granted, otherwise throws an exception
     * @throws PermissionNotGrantedException when a particular permission is not granted
     */
    public boolean check(Context context, AppSettings appSettings) throws PermissionNotGrantedException;
}
