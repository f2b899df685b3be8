/*
 * Lets the user type a message and, on the tweet button, hands it to a TwitterApp built with this
 * screen's consumer key and secret, then closes the screen.
 */
package com.cydanor.temple_app.twitter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.cydanor.templeApp.hanuman.R;

/**
 * Posts the typed text to Twitter with the sign-in that TwitterApp keeps.
 */
public class TestPost extends Activity {
	private TwitterApp mTwitter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post);
		mTwitter = new TwitterApp(this, "YOUR_TWITTER_CONSUMER_KEY",
				"YOUR_TWITTER_CONSUMER_SECRET");
		final EditText review = (EditText) findViewById(R.id.revieew);
		findViewById(R.id.tweet).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The text is read when the button is clicked, not when the listener is set, and
				// finish() runs right after updateStatus returns.
				mTwitter.updateStatus(review.getText().toString());
				finish();
			}
		});
	}

}
