/*
 * Opens the temple's Share menu and follows each row: SMS and mail must start intents carrying the
 * app's package id, Facebook must sign in and post the typed comment or report failure, and
 * Twitter must sign in once and then hand posting to TestPost. Posts are checked through the log
 * lines written under the tags Facebook and Twitter.
 */
package com.cydanor.templeApp.hanuman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cydanor.temple_app.facebook.Facebook;
import com.cydanor.temple_app.twitter.TestPost;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	private TempleApp_HanumanActivity temple;

	@Before
	public void openTemple() throws Exception {
		Device.prepare();
		temple = TempleTest.open(0);
	}

	/** Menu Share, then the row with this label. */
	private Intent share(String row) {
		shadowOf(temple).clickMenuItem(R.id.share);
		// Rows are matched by their label, not by index; getView with a null convertView builds
		// each row afresh so its text can be read.
		ListView rows = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lstshrng);
		for (int i = 0; i < rows.getCount(); i++) {
			TextView label = (TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.txt_im);
			if (label.getText().toString().equals(row)) {
				rows.performItemClick(null, i, i);
				// The returned intent is whatever the row started; the Facebook tests ignore it
				// and read the comment dialog instead.
				return shadowOf(temple).getNextStartedActivity();
			}
		}
		throw new AssertionError("no row " + row);
	}

	private static String logged(String tag) {
		// Joins every message logged under the tag, one per line; an empty string means nothing
		// was logged.
		StringBuilder all = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			all.append(item.msg).append('\n');
		}
		return all.toString();
	}

	@Test
	public void smsCarriesTheMessage() {
		Intent sms = share("Send SMS");
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertTrue(sms.getStringExtra("sms_body").contains("id=com.cydanor.templeApp.hanuman"));
	}

	@Test
	public void mailOffersAChooserWithSubjectAndText() {
		Intent chooser = share("Share on Gmail");
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("text/plain", mail.getType());
		// The subject must match exactly, trailing space included.
		assertEquals("Application Sharing ", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.cydanor.templeApp.hanuman"));
	}

	@Test
	public void facebookSignsInAndPostsTheComment() {
		share("Share on Facebook");
		Dialog comment = ShadowDialog.getLatestDialog();
		((EditText) comment.findViewById(R.id.editText1)).setText("Jai Hanuman");
		comment.findViewById(R.id.button1).performClick();
		// Posting goes through Facebook.authorize, which signs in at once, then request, which
		// logs method, graph path and params under the Facebook tag; the feed path and the comment
		// must both appear.
		assertTrue(logged("Facebook").contains("me/feed"));
		assertTrue(logged("Facebook").contains("Jai Hanuman"));
		assertEquals("Posted successfully", ShadowToast.getTextOfLatestToast());
		assertFalse(comment.isShowing());
	}

	@Test
	public void facebookSaysSoWhenPostingFails() {
		share("Share on Facebook");
		Dialog comment = ShadowDialog.getLatestDialog();
		// The static client is swapped after the dialog is shown, so the click uses this one; its
		// request always throws IOException.
		ShareAtFacebook.mFacebook = new Facebook("offline") {
			@Override
			public String request(String graphPath, Bundle params, String httpMethod) throws IOException {
				throw new IOException("no network");
			}
		};
		((EditText) comment.findViewById(R.id.editText1)).setText("Jai Hanuman");
		for (int post = 0; post < 2; post++) { // first through the sign-in, then on its session
			comment.findViewById(R.id.button1).performClick();
			assertEquals("Posting failed", ShadowToast.getTextOfLatestToast());
			assertTrue(comment.isShowing());
		}
	}

	@Test
	public void facebookAsksForAComment() {
		share("Share on Facebook");
		Dialog comment = ShadowDialog.getLatestDialog();
		comment.findViewById(R.id.button1).performClick();
		assertEquals("Please enter your comments", ShadowToast.getTextOfLatestToast());
		assertTrue(comment.isShowing());
		// An empty comment is rejected before any request, so the Facebook tag has no log lines.
		assertEquals("", logged("Facebook"));
	}

	@Test
	public void twitterSignsInOnceThenPostsFromTestPost() {
		Intent post = share("Share on Twitter");
		// The first share signs in and toasts the account name, here No Name; the second must add
		// no toast, showing that the sign-in is kept across shares.
		assertEquals("Connected to Twitter as No Name", ShadowToast.getTextOfLatestToast());
		assertEquals(TestPost.class.getName(), post.getComponent().getClassName());
		int toasts = ShadowToast.shownToastCount();
		post = share("Share on Twitter");
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertEquals(TestPost.class.getName(), post.getComponent().getClassName());
		TestPost screen = Robolectric.buildActivity(TestPost.class, post).setup().get();
		((EditText) screen.findViewById(R.id.revieew)).setText("Jai Bajrang Bali");
		screen.findViewById(R.id.tweet).performClick();
		assertTrue(logged("Twitter").contains("Jai Bajrang Bali"));
		assertTrue(screen.isFinishing());
	}
}
