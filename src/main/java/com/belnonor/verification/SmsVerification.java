/*
 * Runs an SMS OTP verification in three steps: a POST asks the server to send the code, a receiver
 * parses incoming messages, and a confirm POST submits the code against the session token. start()
 * reads the session from config, so it runs only after the start reply has been handled. The
 * receiver's reports reach checkCallLimit through the registrar. A timer and a delayed TimeoutTask
 * bound the wait.
 */
package com.belnonor.verification;

import com.belnonor.verification.api.request.SmsConfirmRequest;
import com.belnonor.verification.api.request.SmsStartRequest;
import com.belnonor.verification.constant.Constants;
import com.belnonor.verification.receivers.SmsOtpReceiver;
import com.belnonor.verification.verification_apps.VerificationApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SmsVerification extends VerificationBase implements CallLimitListener {

    public SmsVerification(VerificationApp app) {
        super(app);
        // The registrar gets this object as its listener, so the SMS receiver's reports come back
        // to checkCallLimit.
        this.receiverRegistrar = new ReceiverRegistrar(new SmsReceiverManager(), this);
    }

    public SmsVerification(VerificationApp app, boolean autoStart, VerificationSession verificationSession) {
        super(app, autoStart, verificationSession);
        this.receiverRegistrar = new ReceiverRegistrar(new SmsReceiverManager(), this);
    }


    @Override
    void start() {

        // A new receiver with the app's OTP parser is made on each start and registered before the
        // STARTED event.
        receiverRegistrar.setReceiver(new SmsOtpReceiver(receiverRegistrar, app.getVerificationParams().getOtpParser()));
        receiverRegistrar.register(app.getContext());
        //Giving in app event
        VerificationNotifier.notify(
                app.getVerificationParams().getVerificationListener()
                ,
                new VerificationDetail(
                        VerificationType.SMSOTP,
                        config.getToken(),
                        autoStart,
                        VerificationStatus.STARTED,
                        null
                )
        );
        // The timer starts before the timeout task is queued. Both use the session timeout in
        // milliseconds.
        this.timer = new VerificationTimer(app.getVerificationParams().getTimerListener(), this.config.getTimeoutMillis());
        this.timer.start();
        //Setting timeout
        handler.postDelayed(new TimeoutTask(dispatcher), this.config.getTimeoutMillis());
    }

    /**
     * Only the response's code is sent, as a POST to the token's URL. Unlike the flash-call
     * confirm, the callback does not get the response.
     */
    @Override
    void confirm(VerificationResponse response) {
        Gson gson = new GsonBuilder().create();
        String url = Constants.baseUrl + "v2/accounts/" + app.getCredentials().getAccountSid() + "/verifications/sms/" + this.config.getToken();
        String requestBody = gson.toJson(new SmsConfirmRequest(response.getCode()));
        HttpClient.send(
                new HttpRequest(
                        url,
                        requestBody,
                        HttpMethod.POST,
                        app.getCredentials()
                ),
                new VerificationCallback(
                        this,
                        VerificationAction.CONFIRM,
                        VerificationType.SMSOTP)
        );

    }

    /**
     * The body carries the app id, the phone number and the app's replacement variables.
     */
    @Override
    public void startWithPhoneNumber(PhoneNumber phoneNumber) {
        Gson gson = new GsonBuilder().create();
        String url = Constants.baseUrl + "v2/accounts/" + app.getCredentials().getAccountSid() + "/verifications/sms";
        String request = gson.toJson(new SmsStartRequest(app.getId(), phoneNumber.toString(), app.getVerificationParams().getReplacementVars()), SmsStartRequest.class);

        HttpClient.send(new HttpRequest(
                        url,
                        request,
                        HttpMethod.POST,
                        app.getCredentials()
                ),
                new VerificationCallback(
                        this,
                        VerificationAction.START,
                        VerificationType.SMSOTP)
        );

    }

    /**
     * The count is compared with the session's digitCount, which the SMS start handler fills from
     * the server's maxAttempts. With 3, a count of 3 confirms and 4 fails with 815. A passing
     * report wraps the caller id in a CallAttempt and confirms it on every dispatched
     * verification. The receiver stays registered on both branches.
     */
    @Override
    public void checkCallLimit(String callerId, int noOfCallsInWindow) {
        if (noOfCallsInWindow > config.getDigitCount()) {
            VerificationNotifier.notify(
                    app.getVerificationParams().getVerificationListener(),
                    new VerificationDetail(
                            VerificationType.SMSOTP,
                            config.getToken(),
                            autoStart,
                            VerificationStatus.FAILED,
                            new VerificationError(815, "Too many calls in window. Please try again.", "")
                    )
            );
        } else {
            CallAttempt callAttempt = new CallAttempt(callerId);
            dispatcher.confirmAll(callAttempt);
        }
    }

    /**
     * The receiver is unregistered before the 802 failure is reported.
     */
    @Override
    void onTimeout() {
        receiverRegistrar.unregister(app.getContext());
        VerificationNotifier.notify(
                app.getVerificationParams().getVerificationListener(),
                new VerificationDetail(
                        VerificationType.SMSOTP,
                        config.getToken(),
                        autoStart,
                        VerificationStatus.FAILED,
                        new VerificationError(802, "verification was not successful within specified time limit", null)
                )
        );
    }

}
