package com.belnonor.verification.constant;

import okhttp3.MediaType;

/**
 * Constants for use in the entire application
 */
public class Constants {
    public static final String VERSION = "1.7.0";

    public static final String LOGGING_TAG = "nOTP/" + VERSION;

    public static final String BASE_URL = "https://notp.service.example/";

    // Address of the verification service that FlashCallVerification and SmsVerification call.
    // The app or a test may point it at another host (must end with "/").
    public static String baseUrl = "https://notp.belnonor.com/";

    public static final String VERSION_2 = "v2/";
    public static final String VERSION_3 = "v3/";

    public static final MediaType JSON = MediaType.parse("application/json");

    public static final int NO_RETRY_FOR_ONLINE_CHECK = 2;

    // Request timeouts
    public final static int REQUEST_CONNECTION_TIMEOUT_MILLISECONDS = 5000;
    public final static int REQUEST_READ_TIMEOUT = 5000;
    public final static int REQUEST_WRITE_TIMEOUT = 5000;
    public final static int HTTP_TIMEOUT = 10;
    // its the time in which a verification is to be completed
    public final static int VERIFICATION_TIMEOUT = 30;

    public static final int DISABLE_RECEIVER_TIMEOUT_MILLISECONDS = 3 * 60 * 1000;

    // Broadcast intent key and value
    public static final String OTP_KEY = "EXOVERIFY_OTP";
    public static final String OTP_BROADCAST = "EXOVERIFY_OTP_RECEIVED";
}
