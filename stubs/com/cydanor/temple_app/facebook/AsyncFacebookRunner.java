/*
 * Stand-in for the asynchronous runner of Facebook's Graph requests, which can't be reached here:
 * only its listener type is used.
 */
package com.cydanor.temple_app.facebook;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

public class AsyncFacebookRunner {

	public interface RequestListener {
		void onComplete(String response, Object state);

		void onIOException(IOException e, Object state);

		void onFileNotFoundException(FileNotFoundException e, Object state);

		void onMalformedURLException(MalformedURLException e, Object state);

		void onFacebookError(FacebookError e, Object state);
	}

	/**
	 * Ignores its argument, which the SDK's runner keeps for its requests.
	 */
	public AsyncFacebookRunner(Facebook facebook) {
	}
}
