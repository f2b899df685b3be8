/*
 * Stand-in for the app's Twitter sign-in and posting service, which can't be reached here.
 * authorize() signs in at once and keeps the sign-in in the app's SharedPreferences;
 * there are no accounts, so the user name is empty; updateStatus logs what it posts.
 */
package com.cydanor.temple_app.twitter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class TwitterApp {
	private static final String PREFS = "twitter_stand_in";
	private static final String TOKEN = "access_token";
	private final SharedPreferences mSession;
	private TwDialogListener mListener;

	public interface TwDialogListener {
		void onComplete(String value);

		void onError(String value);
	}

	public TwitterApp(Activity context, String consumerKey, String secretKey) {
		mSession = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public void setListener(TwDialogListener listener) {
		mListener = listener;
	}

	public boolean hasAccessToken() {
		return mSession.getString(TOKEN, null) != null;
	}

	public String getUsername() {
		return "";
	}

	public void authorize() {
		mSession.edit().putString(TOKEN, UUID.randomUUID().toString()).commit();
		mListener.onComplete("");
	}

	public void updateStatus(String status) {
		Log.i("Twitter", status);
	}
}
