package com.obronex.sdk;

/**
 * Settings the host application gives the Obronex API at initialization: how it logs in to the
 * Obronex service application, with which app key, for which merchant, currency and environment.
 */
public class ObronexApiConfig {

	private EzeConstants.LoginAuthMode authMode;
	private String appKey;
	private String merchantName;
	private String currencyCode;
	private EzeConstants.AppMode mode;
	private boolean captureSignature;

	public ObronexApiConfig(EzeConstants.LoginAuthMode authMode, String appKey, String merchantName,
							String currencyCode, EzeConstants.AppMode mode, boolean captureSignature) {
		this.authMode = authMode;
		this.appKey = appKey;
		this.merchantName = merchantName;
		this.currencyCode = currencyCode;
		this.mode = mode;
		this.captureSignature = captureSignature;
	}

	public EzeConstants.LoginAuthMode getAuthMode() {
		return authMode;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public EzeConstants.AppMode getMode() {
		return mode;
	}

	public boolean isCaptureSignature() {
		return captureSignature;
	}
}
