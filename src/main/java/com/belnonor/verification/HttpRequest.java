/*
 * Holds the url, JSON body, verb and credentials of one call. HttpClient reads the first three to
 * build the request and hands the credentials to SignatureInterceptor for the auth headers. Fields
 * are set once in the constructor and have no setters.
 */
package com.belnonor.verification;

import com.belnonor.verification.creds.Credentials;

class HttpRequest {
    private String url;
    private HttpMethod method;
    private String body;
    private com.belnonor.verification.creds.Credentials credentials;

    HttpRequest(String endpoint, String body, HttpMethod method, Credentials creds){
        this.url = endpoint;
        this.body = body;
        this.method = method;
        this.credentials = creds;
    }

    protected String getUrl() {
        return this.url;
    }

    protected HttpMethod getMethod() {
        return this.method;
    }

    protected String getBody()
    {
        return this.body;
    }

    protected Credentials getCredentials() { return this.credentials; }

}
