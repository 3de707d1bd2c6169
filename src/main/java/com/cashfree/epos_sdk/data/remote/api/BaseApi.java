package com.cashfree.epos_sdk.data.remote.api;

import com.cashfree.epos_sdk.data.remote.rest.RestInterface;
import com.cashfree.epos_sdk.data.remote.rest.VolleyRestImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the ePOS API calls: the server address per environment, the request headers and the
 * HTTP client.
 */
public class BaseApi {

    public static final String ENV_TEST = "TEST";
    public static final String ENV_PROD = "PROD";

    public static final String HEADER_APP_ID = "x-app-id";
    public static final String HEADER_JWT = "x-jwt";

    // The server address of each environment ("TEST" / "PROD", the stage the caller passes).
    // The defaults are assumed addresses of the vendor's test and live hosts; setBaseUrl points
    // an environment at another server (a test points it at the replacement on localhost).
    private static final Map<String, String> baseUrls = new HashMap<>();

    static {
        baseUrls.put(ENV_TEST, "https://test.cashfree.com/");
        baseUrls.put(ENV_PROD, "https://api.cashfree.com/");
    }

    /**
     * @param env -> TEST or PROD
     * @param baseUrl -> the server address, ending with "/"
     */
    public static void setBaseUrl(String env, String baseUrl) {
        baseUrls.put(env, baseUrl);
    }

    /**
     * @return the server address of env; an unknown env gets the PROD address
     */
    public static String getBaseUrl(String env) {
        String url = baseUrls.get(env);
        return url != null ? url : baseUrls.get(ENV_PROD);
    }

    protected RestInterface getRestImpl() {
        return new VolleyRestImpl();
    }

    /**
     * @param appId -> the merchant's app id
     * @param token -> the x-jwt token of the seller (or the one the order creation returned)
     */
    protected Map<String, String> getHeaders(String appId, String token) {
        Map<String, String> headers = new HashMap<>();
        headers.put(HEADER_APP_ID, appId != null ? appId : "");
        headers.put(HEADER_JWT, token != null ? token : "");
        return headers;
    }
}
