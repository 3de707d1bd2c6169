package com.belnonor.verification.creds;

/**
 * This is base Credential class.
 * It provides a way to manage credential object.
 */
public abstract class Credentials {

    private String accountSid;

    Credentials(String accountSid) {
        this.accountSid = accountSid;
    }


    /**
     * This is factory method for initializing {@link AppCredentials} object
     *
     * @param accountSId account SID associated with the account
     * @param secret secret associate with app
     * @return object of {@link Credentials}
     *
     * @throws NullPointerException if either of the param is null
     * @see AppCredentials
     */
    public static Credentials appCredential(String accountSId, String secret) {
        if (accountSId == null || secret == null) throw new NullPointerException("accountSid and secret can not be null");
        return new AppCredentials(accountSId, secret);
    }

    /**
     * This is factory method for initializing {@link MasterCredentials} object
     *
     * @param accountSid account SID associated with the account
     * @param masterKey master key associated with app
     * @param masterToken master token associated with app
     * @return object of {@link Credentials}
     *
     * @throws NullPointerException if either of the param is null
     * @see MasterCredentials
     */
    public static Credentials masterCredential(String accountSid, String masterKey, String masterToken) {
        if (accountSid == null || masterKey == null || masterToken == null) throw new NullPointerException("accountSid, masterKey or masterToken can not be null");
        return new MasterCredentials(accountSid, masterKey, masterToken);
    }

    public String getAccountSid() {
        return accountSid;
    }

}
