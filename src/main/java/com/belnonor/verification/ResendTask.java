/*
 * Counts one more attempt on a mechanism's response, then passes it to the session dispatcher's
 * confirmAll. The count is raised first so confirmAll sees the new attempt.
 */
package com.belnonor.verification;

class ResendTask implements Runnable {
    VerificationBase session;
    VerificationResponse mechanism;

    public ResendTask(VerificationBase session, VerificationResponse mechanismInfo){
        this.session = session;
        this.mechanism = mechanismInfo;
    }

    @Override
    public void run() {
        mechanism.incrementAttempts();
        session.dispatcher.confirmAll(mechanism);
    }
}
