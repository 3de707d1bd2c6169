/*
 * Holds app-wide settings in static fields, so every caller shares one copy and the class is never
 * instantiated. Most values are plain getter/setter pairs kept only in memory. The API
 * configuration is also written into ObronexUIContext under keys of the form
 * "ezeUserConfig.<field>". setEzeUserConfig writes those keys and caches the object, while
 * getEzeUserConfig returns the cache or, when it is empty, builds a config from whatever the
 * context holds.
 */
package com.fendania.api;

import com.obronex.sdk.EzeConstants;
import com.obronex.sdk.ObronexApiConfig;
import com.obronex.sdk.storage.ObronexUIContext;

/**
 * Class to hold Obronex App configurations
 */
public class ObronexUserConfig {

	/**
	 * Private constructor leaves the static members as the only way in.
	 */
	private ObronexUserConfig() {
	}

	private static String deviceSerial;
	public static String getDeviceSerial() {
		return deviceSerial;
	}
	public static void setDeviceSerial(String deviceSerial) {
		ObronexUserConfig.deviceSerial = deviceSerial;
	}
	/**
	 * Each name is joined to OBRONEX_API_CONFIG with a dot to form a context key, e.g.
	 * "ezeUserConfig.merchantName".
	 */
	private static final String AUTH_MODE = "authMode";
    private static final String APP_KEY = "appKey";
    private static final String MERCHANT_NAME = "merchantName";
    private static final String CURRENCY_CODE = "currencyCode";
    private static final String PREFERRED_CHANNEL = "preferredChannel";
    private static final String MODE = "mode";
    private static final String FLAG_CAPTURE_SIGN = "captureSignature";
    private static final String OBRONEX_API_CONFIG = "ezeUserConfig";
    /**
     * Null until setEzeUserConfig gets a non-null config, and set back to null when it gets null.
     */
    private static ObronexApiConfig ezeUserConfig;
    private static String userName;
    private static String password;
    private static boolean prepareDevice;
    private static String subscriberId;
	private static boolean supportNewerDevices;
	/**
	 * Reads the same flag as isPrepareDevice.
	 */
	public static boolean getPrepareDevice() {
		return prepareDevice;
	}
	
	public static void setPrepareDevice(boolean prepareDevice) {
		ObronexUserConfig.prepareDevice = prepareDevice;
	}
	public static boolean isSupportNewerDevices() {
		return supportNewerDevices;
	}
	public static void setSupportNewerDevices(boolean supportNewerDevices) {
		ObronexUserConfig.supportNewerDevices = supportNewerDevices;
	}
	private static String obroNexUserConfigSettings;

	public static ObronexApiConfig getEzeUserConfig() {
		// An empty cache means either no config has been set yet or the last set passed null.
		if(ezeUserConfig == null){
			// Rebuild from the stored context values; the result is not cached
			Object storedAuthMode = ObronexUIContext.getContext().get(OBRONEX_API_CONFIG + "." + AUTH_MODE);
            Object storedAppKey = ObronexUIContext.getContext().get(OBRONEX_API_CONFIG + "." + APP_KEY);
            Object storedMerchantName = ObronexUIContext.getContext().get(OBRONEX_API_CONFIG + "." + MERCHANT_NAME);
            Object storedCurrencyCode = ObronexUIContext.getContext().get(OBRONEX_API_CONFIG + "." + CURRENCY_CODE);
            Object storedMode = ObronexUIContext.getContext().get(OBRONEX_API_CONFIG + "." + MODE);
            Object storedCaptureSign = ObronexUIContext.getContext().get(OBRONEX_API_CONFIG + "." + FLAG_CAPTURE_SIGN);
            // valueOf needs the exact constant name. setEzeUserConfig stores name(), so the value
            // round-trips, but any other stored text makes valueOf throw IllegalArgumentException.
            EzeConstants.LoginAuthMode authMode = storedAuthMode != null ? EzeConstants.LoginAuthMode.valueOf(storedAuthMode.toString()) : null;
            String appKey = storedAppKey != null ? storedAppKey.toString() : null;
            String merchantName = storedMerchantName != null ? storedMerchantName.toString() : null;
            String currencyCode = storedCurrencyCode != null ? storedCurrencyCode.toString() : null;
            EzeConstants.AppMode mode = storedMode != null ? EzeConstants.AppMode.valueOf(storedMode.toString()) : null;
            // A missing key gives false. parseBoolean is true only for "true" in any case, so
            // "TRUE" gives true and "yes" gives false.
            boolean captureSignature = storedCaptureSign != null && Boolean.parseBoolean(storedCaptureSign.toString());
            return new ObronexApiConfig(authMode, appKey, merchantName, currencyCode, mode, captureSignature);
		}
		return ezeUserConfig;
	}
	public static void setEzeUserConfig(ObronexApiConfig ezeUserConfig) {
		if(ezeUserConfig != null){
			// Null fields are skipped, so a key written by an earlier call keeps its old value in
			// the context and would reappear in a rebuilt config.
			if (ezeUserConfig.getAuthMode() != null) {
                ObronexUIContext.getContext().put(OBRONEX_API_CONFIG + "." + AUTH_MODE, ezeUserConfig.getAuthMode().name());
            }
            if (ezeUserConfig.getAppKey() != null) {
                ObronexUIContext.getContext().put(OBRONEX_API_CONFIG + "." + APP_KEY, ezeUserConfig.getAppKey());

            }
            if (ezeUserConfig.getMerchantName() != null) {
                ObronexUIContext.getContext().put(OBRONEX_API_CONFIG + "." + MERCHANT_NAME, ezeUserConfig.getMerchantName());
            }
            if (ezeUserConfig.getCurrencyCode() != null) {
                ObronexUIContext.getContext().put(OBRONEX_API_CONFIG + "." + CURRENCY_CODE, ezeUserConfig.getCurrencyCode());
            }
            if (ezeUserConfig.getMode() != null) {
                ObronexUIContext.getContext().put(OBRONEX_API_CONFIG + "." + MODE, ezeUserConfig.getMode().name());
            }
            // Always written, as "true" or "false" through string concatenation, so this key
            // follows the latest non-null config even when it holds false.
            ObronexUIContext.getContext().put(OBRONEX_API_CONFIG + "." + FLAG_CAPTURE_SIGN, "" + ezeUserConfig.isCaptureSignature());
            // Caching happens after the writes, so later getEzeUserConfig calls return this same
            // object rather than a rebuilt one.
            ObronexUserConfig.ezeUserConfig = ezeUserConfig;
		}else{
			// Passes only the bare prefix to removeJSON. Clearing the cache afterwards makes the
			// next get read the context again.
			ObronexUIContext.getContext().removeJSON(OBRONEX_API_CONFIG);
			ObronexUserConfig.ezeUserConfig = null;
		}
	}
	
	public static String getUserName() {
		return userName;
	}
	
	public static String getPassword() {
		return password;
	}
	
	public static void setUserName(String userName) {
		ObronexUserConfig.userName = userName;
	}
	
	public static void setPassword(String password) {
		ObronexUserConfig.password = password;
	}
	
	public static boolean isPrepareDevice() {
		return prepareDevice;
	}
	
	public static String getObroNexUserConfigSettings() {
		return obroNexUserConfigSettings;
	}
	
	public static void setObroNexUserConfigSettings(String obroNexUserConfigSettings) {
		ObronexUserConfig.obroNexUserConfigSettings = obroNexUserConfigSettings;
	}

	public static String getSubscriberId() {
		return subscriberId;
	}

	public static void setSubscriberId(String subscriberId) {
		ObronexUserConfig.subscriberId = subscriberId;
	}
}
