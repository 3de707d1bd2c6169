/*
 * Fans start, confirm and timeout calls out to a list of verifications, beginning with the one
 * that created it. Calls go in insertion order. The list accepts duplicates, and
 * removeVerification drops only the first match.
 */
package com.belnonor.verification;

import java.util.ArrayList;
import java.util.List;

public class VerificationDispatcher {
    private List<VerificationBase> verifications = new ArrayList<>();

    /**
     * The creating verification starts as entry zero.
     */
    protected VerificationDispatcher(VerificationBase startVerification) {
        verifications.add(startVerification);
    }

    protected void startAll(){
        for(VerificationBase v: verifications){
            v.start();
        }
    }

    protected void addVerification(VerificationBase verificationBase){
        verifications.add(verificationBase);
    }

    protected void confirmAll(VerificationResponse response){
        for(VerificationBase v: verifications){
            v.confirm(response);
        }
    }

    protected void timeoutAll(){
        for (VerificationBase v: verifications){
            v.onTimeout();
        }
    }

    protected void removeVerification(VerificationBase verification){
        this.verifications.remove(verification);
    }
}
