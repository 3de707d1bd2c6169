/*
 * Sends a string as a JSON POST body to a URL and passes the reply text, or an error, to an
 * HttpResponseHandler together with the caller's request code and context. process runs the work
 * on a new thread, so the handler is called on that thread, while processInSameThread runs it on
 * the caller's thread. Each call builds one DataDispatcher that opens the connection, writes the
 * body, reads the whole reply, then closes the streams and disconnects.
 */
package com.obronex.sdk;

import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;

public class HttpClientUtils {

	/**
	 * Both timeouts are in milliseconds: 30000 gives 30 seconds to connect and 30 seconds for each
	 * read.
	 */
	private static final int CONN_TIMEOUT = 30000;
	private static final int READ_TIMEOUT = 30000;
	private static final String DEBUG_TAG = "HttpClientUtils";

	/**
	 * Returns at once; the result arrives later through the handler on the new thread.
	 */
	public void process(String url, String data, int requestCode, HttpResponseHandler handler, Object context){
		Thread t = new Thread(new DataDispatcher(url,data,requestCode,handler,context));
		t.start();
	}
	
	/**
	 * Blocks until the handler has been called.
	 */
	public void processInSameThread(String httpOp, String url, String data, int requestCode, HttpResponseHandler handler, Object context) throws UnsupportedEncodingException, IOException, JSONException {
		DataDispatcher dispatcher = new DataDispatcher(url, data, requestCode, handler, context);
		dispatcher.dispatch();
	}
	
	private class DataDispatcher implements Runnable {
		private String url;
		private String data;
		private String op;
		private HttpResponseHandler handler;
		private int requestCode;
		private Object context;

		public DataDispatcher(String url, String data, int requestCode, HttpResponseHandler handler, Object context){
			super();
			this.url = url;
			this.data = data;
			this.handler = handler;
			this.requestCode = requestCode;
			this.context = context;
		}
		
		private void dispatch() {
			
			HttpURLConnection urlCon = null;
			BufferedReader reader = null;
			OutputStream out = null;
			try {
				boolean secured = url.contains("https");
				URL targetURL = new URL(url);
				if (secured) {
					urlCon = (HttpURLConnection) targetURL.openConnection();
				} else {
					urlCon = (HttpURLConnection) targetURL.openConnection();
				}
				urlCon.setDoInput(true);
				urlCon.setDoOutput(true);
				urlCon.setAllowUserInteraction(false);
				urlCon.setInstanceFollowRedirects(true);
				urlCon.setUseCaches(false);
				urlCon.setConnectTimeout(CONN_TIMEOUT);
				urlCon.setReadTimeout(READ_TIMEOUT);
				urlCon.setRequestMethod("POST");
				urlCon.setRequestProperty("Content-Type", "application/json");
				urlCon.setRequestProperty("Accept", "application/json");
				// A chunk length of 0 uses the default chunk size, so the body is streamed in
				// chunks without a Content-Length header.
				urlCon.setChunkedStreamingMode(0);
				ByteArrayOutputStream bas = new ByteArrayOutputStream();
				// getBytes encodes with the platform default charset.
				bas.write(data.getBytes());
				out = urlCon.getOutputStream();
				out.write(bas.toByteArray());
				out.flush();

				// This call sends the request and blocks until the status line arrives.
				int resCode = urlCon.getResponseCode();
				urlCon.getResponseMessage();
				// getInputStream throws IOException for status codes of 400 or more, so those
				// replies go to the IOException handler below.
				reader = new BufferedReader(new InputStreamReader(
						urlCon.getInputStream()));
				StringBuffer response = new StringBuffer();
				String line;
				// readLine drops line breaks, so a multi-line body is joined into one line.
				while ((line = reader.readLine()) != null) {
					response.append(line);
				}
				String respJson = response.toString();

				// Only 200 counts as success; for example, a 201 reply goes to handleError with a
				// null exception.
				if (resCode == HttpURLConnection.HTTP_OK) {
					Log.d(DEBUG_TAG, "RespJson = " + respJson);
					handler.handleResponse(respJson, requestCode, context);
				} else {
					Log.d(DEBUG_TAG, "Req failed = " + resCode + respJson);
					handler.handleError(null,"Error, could not reach server", requestCode, context);
				}
			} catch (UnsupportedEncodingException e) {
				// This handler must come before the IOException one, because
				// UnsupportedEncodingException is a subclass of IOException.
				Log.d(DEBUG_TAG, "Req failed = " + e.getMessage());
				Log.d(DEBUG_TAG, "Req failed = " + e.getStackTrace());
				handler.handleError(e,"Error while attempting to encode input JSON data: ", requestCode, context);
			} catch (IOException e) {
				Log.d(DEBUG_TAG, "Req failed = " + e.getMessage());
				Log.d(DEBUG_TAG, "Req failed = " + e.getStackTrace());
				handler.handleError(e,"Error while posting data: ", requestCode, context);
			} finally {
				// Each close has its own try, so one failure does not skip the rest; disconnect
				// comes last.
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
						Log.d(DEBUG_TAG, "Close failed = " + e.getMessage());
					}
				}
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						Log.d(DEBUG_TAG, "Close failed = " + e.getMessage());
					}
				}
				if (urlCon != null) {
					urlCon.disconnect();
				}
			}
		}

		@Override
		public void run() {
			dispatch();
		}
	}
}
