/*
 * Decides, after a failed connection, whether to resend a request or report final failure. It
 * gives up when there is no response to resend, or when that response's attempt count exceeds the
 * app's PUT retry limit. Otherwise it schedules a ResendTask on the verification's main-looper
 * handler.
 */
package com.belnonor.verification;

public class ConnectionRetryRunnable implements Runnable {
    private VerificationBase verification;
    private VerificationResponse response;
    private VerificationType type;

    public ConnectionRetryRunnable(VerificationBase verification, VerificationType type, VerificationResponse response){
        this.verification = verification;
        this.response = response;
        this.type = type;
    }
    @Override
    public void run() {
        // A null response always fails. Otherwise the test is strictly greater, so with the
        // default limit of 20 an attempt count of 20 still retries and 21 fails.
        if(response == null || response.getAttempts() > verification.app.getAppSettings().getNoOfRetry_PUT()) {
            //max limit reached for the retry....fail completely
            //Not able to establish connection
            VerificationDetail detail;
            // config is null when no start reply produced a session, so an empty token is reported
            // then.
            VerificationNotifier.notify(
                    verification.app.getVerificationParams().getVerificationListener(),
                    detail = new VerificationDetail(
                            type,
                            verification.config == null ? "" : verification.config.getToken(),
                            verification.autoStart,
                            VerificationStatus.FAILED,
                            new VerificationError(804, "Not able to establish connection to the server", null)
                    )
            );
        } else {
            //Not reached max attempts; resending the request in another 150ms
            verification.handler.postDelayed(new ResendTask(verification, response), 150);
        }
    }
}
