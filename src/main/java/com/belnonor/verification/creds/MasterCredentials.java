/*
 * Holds a master-type credential, a master key and token next to the base account SID; the
 * constructor is package-private, so outside code builds it through Credentials.masterCredential.
 */
package com.belnonor.verification.creds;

/**
 * This is class use to store master type credential
 */
public class MasterCredentials extends Credentials {

    private String masterKey;
    private String masterToken;

    MasterCredentials(String accountSid, String masterKey, String masterToken) {
        super(accountSid);
        this.masterKey = masterKey;
        this.masterToken = masterToken;
    }

    public String getMasterKey() {
        return masterKey;
    }

    public String getMasterToken() {
        return masterToken;
    }
}
