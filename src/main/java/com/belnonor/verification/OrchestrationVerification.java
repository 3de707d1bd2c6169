package com.belnonor.verification;

import com.belnonor.verification.api.model.VerificationRequestData;
import com.belnonor.verification.api.request.SmsStartRequest;
import com.belnonor.verification.constant.Constants;
import com.belnonor.verification.verification_apps.VerificationApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Asks the service which mechanisms (flash call, SMS OTP) to use for a number; the answer
 * ({@link OrchestrationResponseHandler}) creates the first mechanism, which this verification then stands for.
 */
public class OrchestrationVerification extends VerificationBase {

    // The orchestration answer carries no digit count / attempt limit; the mechanisms keep the session default.
    private static final int SESSION_DEFAULT = 6;

    private VerificationBase current;

    public OrchestrationVerification(VerificationApp app) {
        super(app);
    }

    VerificationBase createVerification(VerificationRequestData data, VerificationType type, boolean autoStart) {
        switch (type) {
            case NOTP:
                current = new FlashCallVerification(app, autoStart, new VerificationSession(
                        data.getVerificationId(), data.getPhysicalNumbers(), SESSION_DEFAULT, data.getTimeoutSeconds()));
                break;
            case SMSOTP:
                current = new SmsVerification(app, autoStart, new VerificationSession(
                        data.getVerificationId(), data.getTimeoutSeconds(), SESSION_DEFAULT));
                break;
            default:
                throw new IllegalArgumentException("Unsupported verification mechanism: " + type);
        }
        return current;
    }

    @Override
    void start() {
        if (current != null) current.start();
    }

    @Override
    void confirm(VerificationResponse response) {
        if (current != null) current.confirm(response);
    }

    @Override
    public void startWithPhoneNumber(PhoneNumber phoneNumber) {
        Gson gson = new GsonBuilder().create();
        // No file names the orchestration endpoint; it sits next to the SMS verifications.
        String url = Constants.baseUrl + "v2/accounts/" + app.getCredentials().getAccountSid() + "/verifications/orchestration";
        String request = gson.toJson(new SmsStartRequest(app.getId(), phoneNumber.toString(), app.getVerificationParams().getReplacementVars()), SmsStartRequest.class);
        HttpClient.send(
                new HttpRequest(url, request, HttpMethod.POST, app.getCredentials()),
                new VerificationCallback(this, VerificationAction.START, VerificationType.ORCHESTRATION)
        );
    }

    @Override
    void onTimeout() {
        if (current != null) current.onTimeout();
    }
}
