/*
 * Constant key names for url, message, HTTP operation and request code, plus HTTP operation name
 * values.
 */
package com.obronex.sdk;

public interface ObronexServiceBaseConstants {
	String KEY_URL = "url";
	String KEY_MSG = "msg";
	String KEY_HTTP_OP = "httpOp";
	String KEY_REQ_CODE = "requestCode";
	
	String VAL_GET = "GET";
	String VAL_POST = "POST";
	String VAL_PUT = "PUT";
	String VAL_DELETE = "DELETE";
	String VAL_HTTP_PLAIN_GET = "HTTP_PLAIN_GET";

}
