/*
 * Stand-in for Facebook's sign-in and Graph service, which can't be reached here.
 * authorize() signs in at once; request() logs what it would send and answers with the
 * id of the new post.
 */
package com.cydanor.temple_app.facebook;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.UUID;

public class Facebook {
	private String mAccessToken;

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	/**
	 * Keeps no app id, unlike the SDK, which throws when it is null.
	 */
	public Facebook(String appId) {
	}

	public boolean isSessionValid() {
		return mAccessToken != null;
	}

	public void authorize(Activity activity, String[] permissions, int activityCode,
			DialogListener listener) {
		mAccessToken = UUID.randomUUID().toString();
		Bundle values = new Bundle();
		values.putString("access_token", mAccessToken);
		listener.onComplete(values);
	}

	public String request(String graphPath, Bundle params, String httpMethod)
			throws FileNotFoundException, MalformedURLException, IOException {
		Log.i("Facebook", httpMethod + " " + graphPath + " " + params);
		return "{\"id\":\"" + UUID.randomUUID() + "\"}";
	}
}
