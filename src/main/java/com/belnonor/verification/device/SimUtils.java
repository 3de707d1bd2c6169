/*
 * Static helpers that read SIM and subscription state through SubscriptionManager and
 * TelephonyManager, plus an identifier kept per install. Methods that need READ_PHONE_STATE check
 * it first. When it is missing they ask for it with request code 88, casting the context to an
 * Activity, and return a fallback value instead of querying. A slot counts as inactive when it is
 * empty or its carrier name is "No service".
 */
package com.belnonor.verification.device;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.UUID;

public class SimUtils {

    protected static SubscriptionManager getSubscriptionManager(Context context) {
        return (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
    }

    /**
     * Returns false for a null manager and below Android O, where
     * isConcurrentVoiceAndDataSupported is not available.
     */
    public static boolean supportsConcurrentVoiceAndData(TelephonyManager telephonyManager) {
        if (telephonyManager != null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                return telephonyManager.isConcurrentVoiceAndDataSupported();
        return false;
    }

    public static int getActiveSimCount(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_PHONE_STATE}, 88);
            // Fallback of 1 when permission is missing; the request completes asynchronously, so
            // this call never sees the grant.
            return 1;
        }
        SubscriptionManager subscriptionManager = getSubscriptionManager(context);
        return subscriptionManager.getActiveSubscriptionInfoCount();
    }

    /**
     * Checks slots 0 and 1; for example, slot 0 showing "No service" and slot 1 with a carrier
     * gives "SIM 2 is active". The same text is returned for missing permission and for no usable
     * SIM.
     */
    public static String getSimStatus(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_PHONE_STATE}, 88);
            return "No SIM card not available";
        }
        SubscriptionManager subscriptionManager = getSubscriptionManager(context);
        SubscriptionInfo subscriptionInfoOne = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0);
        SubscriptionInfo subscriptionInfoTwo = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1);

        if (subscriptionInfoOne != null && subscriptionInfoTwo != null &&
                !subscriptionInfoOne.getCarrierName().equals("No service") &&
                !subscriptionInfoTwo.getCarrierName().equals("No service")) {
            return "Both sim are active";
        } else if (subscriptionInfoOne != null &&
                !subscriptionInfoOne.getCarrierName().equals("No service")) {
            return "SIM 1 is active";
        } else if (subscriptionInfoTwo != null &&
                !subscriptionInfoTwo.getCarrierName().equals("No service")) {
            return "SIM 2 is active";
        } else {
            return "No SIM card not available";
        }
    }

    /**
     * Slot checks decide which lines are written, but ICC ids come from the active-subscription
     * list by position: if only slot 1 is active the list has one element, so the "Sim Two" line
     * reads element 0. Empty buffer without permission or active subscriptions.
     */
    public static StringBuffer getSimSerialNumbers(Context context) {
        StringBuffer sIMNumbers = new StringBuffer();
        List<SubscriptionInfo> mSubscriptionInfo = getActiveSubscriptions(context);
        if (mSubscriptionInfo != null && mSubscriptionInfo.size() > 0) {
            SubscriptionManager subscriptionManager = getSubscriptionManager(context);
            SubscriptionInfo subscriptionInfoOne = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0);
            SubscriptionInfo subscriptionInfoTwo = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1);

            if (subscriptionInfoOne != null &&
                    !subscriptionInfoOne.getCarrierName().equals("No service")) {
                sIMNumbers.append("\n \n Serial Number Sim One : " + mSubscriptionInfo.get(0).getIccId());
            }
            if (subscriptionInfoTwo != null &&
                    !subscriptionInfoTwo.getCarrierName().equals("No service")) {
                int index = mSubscriptionInfo.size() == 1 ? 0 : 1;
                sIMNumbers.append("\n Serial Number Sim Two : " + mSubscriptionInfo.get(index).getIccId());
            }

        }
        return sIMNumbers;
    }

    /**
     * Creates a random UUID on first call and stores it under PREF_UNIQUE_ID in a private
     * preferences file of the same name, so later calls return the same id until app data is
     * cleared; synchronized keeps concurrent first calls in one process from making two ids.
     */
    public synchronized static String getUniqueId(Context context) {
        String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";
        SharedPreferences sharedPrefs = context.getSharedPreferences(
                PREF_UNIQUE_ID, Context.MODE_PRIVATE);
        String id = sharedPrefs.getString(PREF_UNIQUE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // commit writes synchronously, so the id is stored before this method returns.
            sharedPrefs.edit().putString(PREF_UNIQUE_ID, id).commit();
        }
        return id;
    }

    /**
     * Returns null both when the subscription service is unavailable and when permission is
     * missing, after asking for it.
     */
    private static List<SubscriptionInfo> getActiveSubscriptions(Context context) {
        List<SubscriptionInfo> mSubscriptionInfo = null;
        SubscriptionManager subscriptionManager = getSubscriptionManager(context);
        if (subscriptionManager != null) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_PHONE_STATE}, 88);
                return null;
            }
            mSubscriptionInfo = subscriptionManager.getActiveSubscriptionInfoList();
        }
        return mSubscriptionInfo;
    }

}
