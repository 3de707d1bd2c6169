/*
 * Runs a flash-call verification in three steps: a POST asks the server to call the phone, a
 * broadcast receiver watches incoming calls, and a PUT confirms the caller. start() reads the
 * session from config, so it must run only after the start reply has been turned into a session.
 * The receiver reports through the ReceiverRegistrar to checkCallLimit, which either confirms
 * through the dispatcher or fails for too many calls. A countdown timer and a delayed TimeoutTask
 * on the main-looper handler bound the wait.
 */
package com.belnonor.verification;

import android.util.Log;

import com.belnonor.verification.api.request.FlashCallConfirmRequest;
import com.belnonor.verification.api.request.FlashCallStartRequest;
import com.belnonor.verification.constant.Constants;
import com.belnonor.verification.device.DeviceInfo;
import com.belnonor.verification.receivers.FlashCallReceiver;
import com.belnonor.verification.verification_apps.VerificationApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class FlashCallVerification extends VerificationBase implements CallLimitListener {



    public FlashCallVerification(VerificationApp app) {
        super(app);
        // The registrar gets this object as its CallLimitListener, so the receiver's reports land
        // in checkCallLimit.
        this.receiverRegistrar = new ReceiverRegistrar(new FlashCallReceiverManager(), this);
    }

    FlashCallVerification(VerificationApp app, boolean autoStart, VerificationSession verificationSession) {
        super(app, autoStart, verificationSession);
        this.receiverRegistrar = new ReceiverRegistrar(new FlashCallReceiverManager(), this);
    }

    @Override
    void start() {
        // The receiver is built here rather than in the constructor because it needs the session,
        // which exists only now.
        receiverRegistrar.setReceiver(new FlashCallReceiver(this.config, this.receiverRegistrar));
        this.receiverRegistrar.register(this.app.getContext());
        //In app event sending to the listener
        this.timer = new VerificationTimer(app.getVerificationParams().getTimerListener(), this.config.getTimeoutMillis());
        // The timer is built before the STARTED event but started only after the timeout task is
        // queued. Both use the session timeout in milliseconds.
        VerificationNotifier.notify(
                app.getVerificationParams().getVerificationListener()
                ,
                new VerificationDetail(
                        VerificationType.NOTP,
                        config.getToken(),
                        autoStart,
                        VerificationStatus.STARTED,
                        null
                )
        );
        handler.postDelayed(new TimeoutTask(dispatcher), this.config.getTimeoutMillis());
        this.timer.start();

    }


    /**
     * Sends the status, reference and caller number as a PUT to the session token's URL. The
     * response object travels with the callback, so a failed connection can resend it and count
     * its attempts.
     */
    @Override
    void confirm(VerificationResponse response) {
        Gson gson = new GsonBuilder().create();
        FlashCallConfirmRequest request = new FlashCallConfirmRequest(
                response.getStatus(),
                response.getReference(),
                response.getPhoneNumber()
        );

        String url = Constants.baseUrl + "v3/accounts/" + app.getCredentials().getAccountSid() + "/flashcalls/" + this.config.getToken();
        String requestBody = gson.toJson(request);
        HttpClient.send(
                new HttpRequest(
                        url,
                        requestBody,
                        HttpMethod.PUT,
                        app.getCredentials()
                ),
                new VerificationCallback(
                        this,
                        VerificationAction.CONFIRM,
                        VerificationType.NOTP,
                        response
                )
        );
    }

    /**
     * Posts the target number, a device description and the app id. The session comes later, when
     * the START callback is handled.
     */
    @Override
    public void startWithPhoneNumber(PhoneNumber phoneNumber) {
        Gson gson = new GsonBuilder().create();
        String requestBody;
        String url;
        url = Constants.baseUrl + "v3/accounts/" + app.getCredentials().getAccountSid() + "/flashcalls";
        String manufacturer = new DeviceInfo(app.getContext()).describe();
        requestBody = gson.toJson(new FlashCallStartRequest(phoneNumber.toString(), manufacturer, app.getId()), FlashCallStartRequest.class);
        HttpClient.send(
                new HttpRequest(
                        url,
                        requestBody,
                        HttpMethod.POST,
                        app.getCredentials()
                ),
                new VerificationCallback(this, VerificationAction.START, VerificationType.NOTP)
        );
    }

    /**
     * A count equal to the limit passes. With the default of 5, a fifth call confirms and a sixth
     * fails with 815. A pass builds a success response that holds the caller number and no
     * reference, then confirms it on every verification in the dispatcher.
     */
    @Override
    public void checkCallLimit(String callerId, int noOfCallsInWindow) {
        if (noOfCallsInWindow <= this.app.getAppSettings().getMaxNoOfCallsInWindowsAllowed()) {
            //Within limit; confirm the call with all verifications
            DefaultVerificationResponse response = new DefaultVerificationResponse("success", null, callerId);
            dispatcher.confirmAll(response);
        } else {
            Log.d("nOTP/1.7.0", "Too many calls in window...failing verification!! Current Calls in window:" + noOfCallsInWindow);
            VerificationNotifier.notify(
                    app.getVerificationParams().getVerificationListener(),
                    new VerificationDetail(
                            VerificationType.NOTP,
                            config.getToken(),
                            autoStart,
                            VerificationStatus.FAILED,
                            new VerificationError(815, "Too many calls in window. Please try again.", "")
                    )
            );
        }
        // This runs on both branches, so the receiver is removed after the first report whatever
        // its outcome.
        receiverRegistrar.unregister(this.app.getContext());
    }

    /**
     * Reports 802 and then unregisters the receiver so it stops getting call broadcasts.
     */
    @Override
    void onTimeout() {
        VerificationNotifier.notify(
                app.getVerificationParams().getVerificationListener(),
                new VerificationDetail(
                        VerificationType.NOTP,
                        config.getToken(),
                        autoStart,
                        VerificationStatus.FAILED,
                        new VerificationError(802, "verification was not successful within specified time limit", null)
                )
        );
        receiverRegistrar.unregister(this.app.getContext());
    }
}
