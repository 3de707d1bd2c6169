package com.belnonor.verification.permission;

import android.content.Context;

import com.belnonor.verification.exceptions.PermissionNotGrantedException;

/**
 * Interface for checking that a permission is granted.
 */
public interface PermissionCheck {
    /**
     * Checks if a particular permission is granted
     *
     * @return true if granted, otherwise throws an exception
     * @throws PermissionNotGrantedException thrown if the concerned permission is not granted
     */
    public boolean check(Context context) throws PermissionNotGrantedException;
}
