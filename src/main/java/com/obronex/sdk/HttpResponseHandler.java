/*
 * Callbacks for a finished request that pass back the caller's request code and context.
 */
package com.obronex.sdk;

public interface HttpResponseHandler {
	
	public void handleResponse(String data, int requestCode, Object context);
	public void handleError(Exception ex, String errorMessage, int requestCode, Object context);
	
}
