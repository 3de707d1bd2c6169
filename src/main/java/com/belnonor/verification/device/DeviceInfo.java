/*
 * Collects a snapshot of device, SIM, network and app details from Android system services when
 * constructed, and exposes it as one text summary through describe. The constructor reads
 * telephony data, catching SecurityException around permission-protected calls. It then fills
 * build properties and hands SIM queries to SimUtils. The app signature and package name are
 * static, so all instances share them, and the static getters return them once any instance has
 * been built. The signature is reused once computed.
 */
package com.belnonor.verification.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

public class DeviceInfo {
    private String sdkVersion;
    private String brand;
    private String deviceId;
    private String apiLevel;
    private String device;
    private String model;
    private String manufacturer;
    private String product;
    private String subscriberId;
    private String networkOperator;
    private String countryCode;
    private String internetConnectivity;
    private String simCount;
    private String simStatus;
    private String simSerialNumbers;
    private String subscriberNumber1;
    private String subscriberNumber2;

    private boolean supportsVoiceAndData;

    private String uniqueId;
    /**
     * Null until a constructor computes it; later constructions return the stored value instead of
     * hashing again.
     */
    private static String appSignature;
    private static String packageName;

    /**
     * context must be an Activity whenever READ_PHONE_STATE is not granted, because the SimUtils
     * calls below cast it to request that permission.
     */
    public DeviceInfo(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        networkOperator = telephonyManager.getNetworkOperator();
        countryCode = fetchCountryCode(context);
        // These reads need phone-state permission; on SecurityException the fields stay null and
        // construction continues.
        try {
            deviceId = telephonyManager.getDeviceId();
            subscriberId = telephonyManager.getSubscriberId();
            telephonyManager.getLine1Number();
        } catch (SecurityException e) {
            Log.d("Verificatrixlibrary", "pushDeviceInfo: Permission exception : " + e.getMessage());
        }
        // Holds up to two line numbers from active subscriptions; entries stay empty strings when
        // fewer subscriptions are active or the list cannot be read.
        final String[] number = {"", ""};
        int count = 0;
        try {
            List<SubscriptionInfo> subscriptionInfos = SubscriptionManager.from(context).getActiveSubscriptionInfoList();
            if (subscriptionInfos != null) {
                for (SubscriptionInfo subscriptionInfo : subscriptionInfos) {
                    number[count] = subscriptionInfo.getNumber();
                    count++;
                }
            }
        } catch (SecurityException e) {
            Log.d("Verificatrixlibrary", "pushDeviceInfo: Permission exception : " + e.getMessage());
        }

        subscriberNumber1 = number[0];
        subscriberNumber2 = number[1];

        brand = android.os.Build.BRAND;
        apiLevel = String.valueOf(android.os.Build.VERSION.SDK_INT);
        device = android.os.Build.DEVICE;
        model = android.os.Build.MODEL;
        product = android.os.Build.PRODUCT;

        sdkVersion = "2.0.1";
        manufacturer = android.os.Build.MANUFACTURER;
        uniqueId = SimUtils.getUniqueId(context);
        // Overwrites the telephony value read above, so deviceId ends up holding the Android ID
        // from secure settings.
        deviceId = getAndroidId(context);
        internetConnectivity = getInternetConnectivity(context);
        // Without the permission, getActiveSimCount returns 1, so simCount reads "1".
        simCount = String.valueOf(SimUtils.getActiveSimCount(context));
        simStatus = SimUtils.getSimStatus(context);
        // Empty text when no subscriptions are visible, because the returned buffer then holds
        // nothing.
        simSerialNumbers = String.valueOf(SimUtils.getSimSerialNumbers(context));
        supportsVoiceAndData = SimUtils.supportsConcurrentVoiceAndData(telephonyManager);
        appSignature = computeAppSignature(context);
        packageName = context.getPackageName();
    }

    public static String getAppSignature() {
        return appSignature;
    }

    /**
     * Maps a network type and telephony subtype to a label: TYPE_MOBILE with NETWORK_TYPE_LTE
     * gives "4G", with HSPAP "3G", with EDGE "2G"; unlisted subtypes and other network types give
     * "Unknown".
     */
    private String getNetworkType(int connMatgr, int subType) {
        if (connMatgr == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (connMatgr == ConnectivityManager.TYPE_MOBILE) {
            switch (subType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                default:
                    return "Unknown";
            }
        }
        return "Unknown";
    }

    private String fetchCountryCode(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Also stores the result in countryCode; uppercasing with Locale.ENGLISH turns "in" into
        // "IN" whatever the device locale.
        return countryCode = telephonyManager.getNetworkCountryIso().toUpperCase(Locale.ENGLISH);
    }

    public static String getPackageName() {
        return packageName;
    }

    /**
     * Hashes each signing certificate with the SHA digest and Base64-encodes it with no line
     * breaks; with several signatures the last one wins. Lookup failures are rethrown unchecked,
     * so construction fails.
     */
    private String computeAppSignature(Context context) {
        if (appSignature != null) return appSignature;
        try {
            for (Signature signature : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                appSignature = Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP);
            }
        } catch (NoSuchAlgorithmException | PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        return appSignature;
    }

    /**
     * Returns "" when there is no connectivity service or no connected active network, otherwise
     * the label from getNetworkType, such as "WIFI".
     */
    private String getInternetConnectivity(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                return getNetworkType(activeNetwork.getType(), activeNetwork.getSubtype());
            }
        }
        return "";
    }

    private String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Builds a brace-wrapped label/value string with no separators between entries; subscriber
     * numbers, package name and signature are left out.
     */
    public String describe() {
        return "{api_level : " + apiLevel + "" + "Device : " + device + "" + "Model : " + model +
                "" + "Brand : " + brand + "" + "SDK Version:" + sdkVersion + "" + "Manufacturer : " +
                manufacturer + "" + "Product : " + product + "" + "IMSI Number : " + subscriberId + "" +
                "UUID : " + uniqueId + "" + "device id : " + deviceId + "" + "networkOperator : " +
                networkOperator + "" + "countryCode : " + countryCode + "" +
                "InternetConnectivity : " + internetConnectivity + "" + "SIM count : " +
                simCount + "" + "SIM Status : " + simStatus + "" + "SIM ICC number : " + simSerialNumbers +
                "Support Voice and Data : " + supportsVoiceAndData +
                "}";
    }


}
