package com.obronex.sdk;

/**
 * Constants of the Obronex API: its enums and the intent protocol with the Obronex service application.
 */
public final class EzeConstants {

	private EzeConstants() {
	}

	/** How the host application logs in to the service application. */
	public enum LoginAuthMode {
		/** with the merchant's app key */
		OBRONEX_LOGIN_BYPASS,
		/** with a user id and password */
		OBRONEX_LOGIN_CUSTOM
	}

	/** The Obronex environment the service application works against. */
	public enum AppMode {
		OBRONEX_DEMO, OBRONEX_DEMO1, OBRONEX_QA, OBRONEX_QA_RC, OBRONEX_PROD, OBRONEX_UAT,
		OBRONEX_ENV1, OBRONEX_ENV2, OBRONEX_ENV3, OBRONEX_SANDBOX,
		OBRONEX_DEV1, OBRONEX_DEV2, OBRONEX_DEV3, OBRONEX_DEV4, OBRONEX_DEV5, OBRONEX_DEV6, OBRONEX_DEV7,
		OBRONEX_DEV8, OBRONEX_DEV9, OBRONEX_DEV10, OBRONEX_DEV11, OBRONEX_DEV12, OBRONEX_DEV13,
		OBRONEX_DEV14, OBRONEX_DEV15, OBRONEX_PERF, OBRONEX_BLUE, OBRONEX_GREEN
	}

	/** The channel to the card device. */
	public enum CommunicationChannel {
		MOCK, NONE, USBA, BT
	}

	/** Package of the service application for production. */
	public static final String SERVICE_PACKAGE_PROD = "com.obronex.service.prod";
	/** Package of the service application for every other environment. */
	public static final String SERVICE_PACKAGE_DEMO = "com.obronex.service.demo";
	/** The service application's activity answers the action "<its package>.EZESERV". */
	public static final String SERVICE_ACTION = "EZESERV";

	// Extras of a request intent to the service application and of its answer
	/** the {@link ObronexPayApi} operation asked for, e.g. "startUPIPayment" */
	public static final String KEY_OPERATION = "operation";
	/** the caller's number for the operation */
	public static final String KEY_OPERATION_ID = "operationId";
	/** package of the host application */
	public static final String KEY_PACKAGE_NAME = "packageName";
	/** the operation's parameters, a JSON object */
	public static final String KEY_REQUEST_DATA = "requestData";
	/** the answer, a JSON object: for a payment the transaction, for the history {"txns":[...]}; errorCode and errorMessage when the result is not OK */
	public static final String KEY_RESPONSE_DATA = "responseData";

	// Operations (named after the ObronexPayApi methods)
	public static final String OPERATION_LOGIN = "startLoginRequest";
	public static final String OPERATION_UPI_PAYMENT = "startUPIPayment";
	public static final String OPERATION_TRANSACTION_HISTORY = "getTransactionHistory";
}
