package com.cydanor.templeApp.hanuman;

import android.content.Context;

/**
 * Reads and writes the app's settings as strings in one SharedPreferences file.
 */
public class PreferenceConnector {
	public static final String PREF_NAME = "TEMPLE_APP_PREFERENCES";

	/**
	 * commit() writes to disk before it returns, so the call blocks the calling thread.
	 */
	public static void writeString(Context context, String key, String value) {
		context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
				.putString(key, value).commit();
	}

	/**
	 * Returns defValue when the key was never written.
	 */
	public static String readString(Context context, String key, String defValue) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
				.getString(key, defValue);
	}

}
