/*
 * Shows a dialog for a comment and posts it, with a fixed link, picture and description, to the
 * user's Facebook feed through the bundled Facebook client. The constructor creates the client and
 * opens the dialog at once, so constructing an instance starts the flow. On Post an empty comment
 * is rejected. With a valid session the feed request is sent directly; otherwise authorize starts
 * a login, and LoginDialogListener sends the same request when it completes, reusing comment_str
 * and dialog from this instance. mFacebook is static, so each new instance replaces the client
 * seen through the class.
 */
package com.cydanor.templeApp.hanuman;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cydanor.temple_app.facebook.AsyncFacebookRunner;
import com.cydanor.temple_app.facebook.DialogError;
import com.cydanor.temple_app.facebook.Facebook;
import com.cydanor.temple_app.facebook.FacebookError;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONObject;

public class ShareAtFacebook {
	
	public static Facebook mFacebook;
	private AsyncFacebookRunner mAsyncRunner;
	private static final String[] PERMS = new String[] { "publish_stream" }; // permissions requested from facebook
	Dialog dialog;
	String comment_str;
	String ACCESS_TOKEN;
	Activity activty;

	public ShareAtFacebook(Context context,Activity activity) {
		mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID"); // facebook application id
		mAsyncRunner = new AsyncFacebookRunner(mFacebook);
		// activty must be assigned before postCommentOnFacebook, which builds the dialog on it.
		activty=activity;
		postCommentOnFacebook();

	}

	public void postCommentOnFacebook() {
		dialog = new Dialog(activty);
		dialog.setContentView(R.layout.facebookdialog);
		dialog.setTitle("Post comment on Facebook");
		final EditText comment	=(EditText)dialog.findViewById(R.id.editText1);
		Button buttonPost	=(Button)dialog.findViewById(R.id.button1);
		Button buttonCancel	=(Button)dialog.findViewById(R.id.button2);
		dialog.show();
		buttonPost.setOnClickListener(new View.OnClickListener() {
			private JSONObject responseCommentJsonObject;

			@Override
			public void onClick(View v) {
				// Kept in a field so LoginDialogListener can post the same text after a login that
				// this click started.
				comment_str = comment.getText().toString();
				// Only an exactly empty string is rejected; a comment of only spaces is posted.
				if (comment_str.equals("")) {
					Toast.makeText(activty, "Please enter your comments", Toast.LENGTH_SHORT).show();
				} else
					try {
						if (mFacebook.isSessionValid()) {  //check is session already valid 
							Log.d("session valid", "session valid");

							Bundle params = new Bundle();
							params.putString("message", comment_str);
							params.putString("link",
									"https://play.google.com/store/apps/details?id=com.cydanor.templeApp.hanuman&feature=search_result");
							params.putString("picture",
									"http://upload.wikimedia.org/wikipedia/commons/thumb/6/6e/Hamuman..jpg/200px-Hamuman..jpg");
							params.putString("description",
									"Use holy chants");

							try {
								// The request runs on the thread that handled the click; an I/O
								// error is reported and leaves the dialog open.
								mFacebook.request("me/feed",params, "POST"); // to post data on facebook using request method
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							} catch (MalformedURLException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
								Toast.makeText(activty, "Posting failed", Toast.LENGTH_SHORT).show();
								return;
							}
							// The dialog closes only after the request returns without an I/O
							// exception.
							dialog.dismiss();
							Toast.makeText(activty, "Posted successfully", Toast.LENGTH_SHORT).show();

						} else {
							Log.d("session not valid", "session not valid");
							mFacebook.authorize(activty, PERMS, -1,new LoginDialogListener());
						}

					} catch (Exception ex) {
						ex.printStackTrace();
					}
			}
		});
		
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
			}
		});
	}
/**
 * On completion it posts a Runnable through mHandler that starts a new login; its error callbacks
 * do nothing.
 */
private class LogoutRequestListener implements
AsyncFacebookRunner.RequestListener {
	private Handler mHandler;
	public void onComplete(String response, final Object state) {
		mHandler.post(new Runnable() {
			public void run() { 
				// show the facebook login dialog again
				mFacebook.authorize(activty, PERMS, -1,
						new LoginDialogListener());
		}
			});
}


public void onIOException(IOException e, Object state) {
}

public void onFileNotFoundException(FileNotFoundException e, Object state) { 
}

public void onMalformedURLException(MalformedURLException e, Object state) {
}

public void onFacebookError(FacebookError e, Object state) {
}
}

/**
 * Receives the result of the login started from the Post button and then performs the post that
 * was waiting for a session.
 */
private class LoginDialogListener implements Facebook.DialogListener {

	public void onComplete(Bundle values) {
		Log.d("InLoginListener", "Here");
		ACCESS_TOKEN = values.getString("publish_stream"); 
		Bundle params = new Bundle();
		// comment_str was filled by the Post click that triggered this login.
		Log.d("message", comment_str);
		params.putString("message", comment_str);
		params.putString("link","https://play.google.com/store/apps/details?id=com.cydanor.templeApp.hanuman&feature=search_result");
		params.putString("picture","http://upload.wikimedia.org/wikipedia/commons/thumb/6/6e/Hamuman..jpg/200px-Hamuman..jpg");
		params.putString("description","Use holy chants");
		try {
			// to post data on facebook using request method
			mFacebook.request("me/feed", params,"POST");
		} catch (FileNotFoundException e) {
			Log.d("FileNotFoundException", "FileNotFoundException");
			e.printStackTrace();
		} catch (MalformedURLException e) {
			Log.d("MalformedURLException", "MalformedURLException");
			e.printStackTrace();
		} catch (IOException e) {

			Log.d("IOException", "IOException");
			e.printStackTrace();
			Toast.makeText(activty, "Posting failed", Toast.LENGTH_SHORT).show();
			return;
		}
		// dismiss closes the same comment dialog that is held by the outer instance.
		dialog.dismiss();
		Toast.makeText(activty, "Posted successfully", Toast.LENGTH_SHORT).show();
	}
	/**
	 * The error and cancel callbacks are empty, so a failed or cancelled login leaves the dialog
	 * open without a message.
	 */
	public void onFacebookError(FacebookError e) {
	}

	public void onError(DialogError e) {
	}

	public void onCancel() {
	}


}



}
