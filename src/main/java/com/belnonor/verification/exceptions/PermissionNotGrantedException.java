/*
 * Checked exception whose message puts "Permission not granted : " before the given permission
 * text.
 */
package com.belnonor.verification.exceptions;

public class PermissionNotGrantedException extends Exception  {
    public PermissionNotGrantedException(String permissionInfo) {
        super("Permission not granted : " + permissionInfo);
    }
}
