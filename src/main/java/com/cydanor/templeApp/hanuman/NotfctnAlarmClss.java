/*
 * Opened from the alarm notification, this shows a dialog whose Ok button stops and releases
 * AlarmReceiver.mp, the alarm sound, and then closes. Cancelling the dialog only closes the screen
 * and leaves the sound playing.
 */
package com.cydanor.templeApp.hanuman;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

public class NotfctnAlarmClss extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ntfctn_alrm_cls);
		dialog();
	}

	private void dialog() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Holy Chants");
		alert.setIcon(R.drawable.alm_clk);
		alert.setMessage("Alarm Notification");
		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				Log.d("", "~~~~~~media player is getting stoppped");
				AlarmReceiver.mp.stop();
				AlarmReceiver.mp.release();
				finish();

			}
		});
		// The dialog is cancelable, so the back key dismisses it. The cancel listener then
		// finishes the activity so that the empty screen does not remain.
		alert.setCancelable(true);
		alert.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				finish();
			}
		});
		alert.show();
	}
}
