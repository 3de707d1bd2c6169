/*
 * Read-only snapshot of one verification step, handed to VerificationListener callbacks: the type,
 * verification id, status, error and whether it is the last mechanism. Only code in this package
 * can create one, since the constructor is package-private. Every field is set there and has no
 * setter.
 */
package com.belnonor.verification;

public class VerificationDetail{

    private VerificationType verificationType;
    private String verificationId;
    private boolean lastMechanism;
    private VerificationStatus verificationStatus;
    private VerificationError verificationError;

    VerificationDetail(VerificationType verificationType,
                       String verificationId,
                       boolean lastMechanism,
                       VerificationStatus verificationStatus,
                       VerificationError verificationError){

        this.verificationType = verificationType;
        this.verificationId = verificationId;
        this.lastMechanism = lastMechanism;
        this.verificationStatus = verificationStatus;
        this.verificationError = verificationError;

    }


    public VerificationError getVerificationError(){
        return verificationError;
    }

    public String getVerificationId(){ return this.verificationId; }

    public VerificationStatus getVerificationStatus(){ return this.verificationStatus; }

    public VerificationType getVerificationType() { return this.verificationType; }

    public boolean isLastMechanism() {
        return lastMechanism;
    }
}
