/*
 * Holds an app-type credential: the account SID kept by the base class, plus an app secret and an
 * optional id that can be set after construction.
 */
package com.belnonor.verification.creds;

/**
 * This is class use to store app type credential
 */
public class AppCredentials extends Credentials {

    private String id;

    private String secret;

    /**
     * Leaves id null until setId is called.
     */
    public AppCredentials(String accountSid, String secret) {
        super(accountSid);
        this.secret = secret;
    }

    public AppCredentials(String accountSid, String id, String secret) {
        super(accountSid);
        this.id = id;
        this.secret = secret;
    }

    public String getId() {
        return id;
    }

    public String getSecret() {
        return secret;
    }

    public void setId(String id) {
        this.id = id;
    }
}
