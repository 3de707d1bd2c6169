/*
 * OkHttp interceptor that replaces each outgoing request's headers. The new set holds basic-auth
 * credentials, fixed client headers and, when the device reports an app signature, an HMAC
 * fingerprint of the body. intercept reads the body into a UTF-8 string, and buildRequestHeaders
 * assembles the map from buildAuthHeaders and computeChecksum. The rebuilt request then goes down
 * the chain, and its response code is logged.
 */
package com.belnonor.verification;

import android.util.Base64;
import android.util.Log;

import com.belnonor.verification.creds.AppCredentials;
import com.belnonor.verification.creds.Credentials;
import com.belnonor.verification.creds.MasterCredentials;
import com.belnonor.verification.device.DeviceInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

class SignatureInterceptor implements Interceptor{
    private Credentials credentials;

    SignatureInterceptor(Credentials credentials){
        this.credentials = credentials;
    }

    /**
     * Computes HMAC-SHA256 of the UTF-8 message under the UTF-8 key and encodes it as Base64
     * without line breaks. The 32-byte digest becomes 44 characters, the last one a padding "=".
     * Any exception is logged and yields an empty string rather than null, so the fingerprint
     * header value is never null.
     */
    private String computeChecksum(String key, String message)
    {
        try
        {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256");
            sha256_HMAC.init(secret_key);
            byte[] binaryData = sha256_HMAC.doFinal(message.getBytes("UTF-8"));
            String hash = Base64.encodeToString(binaryData, Base64.NO_WRAP);
            return hash;
        }
        catch (Exception e){
            Log.d("nOTP/1.7.0", "Exception while calculating checksum: "+e.getMessage());
            return "";
        }
    }

    private Map<String, String> buildAuthHeaders( Credentials credentials ) {
        Map<String, String> headers = new HashMap<>();
        String userName, password;
        // AppCredentials supply id and secret. Any other Credentials is cast to MasterCredentials,
        // so a type that is neither throws ClassCastException.
        if ( credentials instanceof AppCredentials) {
            AppCredentials appCredentials = (AppCredentials) credentials;
            userName = appCredentials.getId();
            password = appCredentials.getSecret();
        } else {
            // Only the master path adds this marker header.
            headers.put("Creds-Used", "master");
            MasterCredentials masterCredentials = (MasterCredentials) credentials;
            userName = masterCredentials.getMasterKey();
            password = masterCredentials.getMasterToken();
        }
        // The value is "Basic " followed by the Base64 of user:password.
        headers.put("Authorization", okhttp3.Credentials.basic(userName, password));
        return headers;
    }

    private Map<String, String> buildRequestHeaders( Credentials credentials, String body) {
        Map<String, String> headers = new HashMap<>();

        headers.putAll( buildAuthHeaders( credentials ));

        //lets set headers
        headers.put("User-Agent", "BelnonorVerification/1.0");
        headers.put("version", "2.0.1");

        String signature = DeviceInfo.getAppSignature();
        // Fingerprint headers are added only when the device reports an app signature. The package
        // name is the HMAC key and the exact body is the message, so any change to the body
        // changes the fingerprint.
        if ( signature != null ) {
            String packageName = DeviceInfo.getPackageName();
            String fingerPrint = computeChecksum(packageName, body);
            headers.put("Verification-Fingerprint", fingerPrint);
            headers.put("Verification-App-Signature", signature);
        }

        return headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        // Copies the body into a buffer to read it as text, so the request must carry a body,
        // since body() is dereferenced here.
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        String body = buffer.readUtf8();

        Headers headers;

        headers = Headers.of(buildRequestHeaders( credentials, body ));

        // headers() replaces the request's whole header set, so any header added before this
        // interceptor is dropped; the body stays as it was.
        Request newRequest = request.newBuilder().headers(headers)
                .build();

        Response response = chain.proceed(newRequest);

        Log.d("nOTP/1.7.0", "CustomInterceptor: Response code: "+response.code());
        return response;
    }
}
